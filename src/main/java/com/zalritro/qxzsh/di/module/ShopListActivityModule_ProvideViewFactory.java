/*
 * Supplies the shop-list view contract to Dagger: each get() pulls the activity from the stored
 * provider and passes it through the module's provideView, then null-checks the result.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.shop_manager.ShopListActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopListActivityModule_ProvideViewFactory implements Factory<ShopListContract.View> {
  private final Provider<ShopListActivity> activityProvider;

  public ShopListActivityModule_ProvideViewFactory(Provider<ShopListActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ShopListContract.View get() {
    return provideInstance(activityProvider);
  }

  /**
   * Static, so a holder of only the provider can build the view without an instance; it asks the
   * provider anew on every call.
   */
  public static ShopListContract.View provideInstance(Provider<ShopListActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static ShopListActivityModule_ProvideViewFactory create(Provider<ShopListActivity> activityProvider) {
    return new ShopListActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * provideView returns its argument, so this check fails only when the activity itself is null.
   */
  public static ShopListContract.View proxyProvideView(ShopListActivity activity) {
    return Preconditions.checkNotNull(
        ShopListActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
