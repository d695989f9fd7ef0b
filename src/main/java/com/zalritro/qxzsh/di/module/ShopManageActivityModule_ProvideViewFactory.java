/*
 * Hands Dagger the shop-index view contract: get() resolves the activity through the stored
 * provider and routes it through the module's provideView, then null-checks it.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.shop_manager.ShopIndexActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopIndexContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopManageActivityModule_ProvideViewFactory implements Factory<ShopIndexContract.View> {
  private final Provider<ShopIndexActivity> activityProvider;

  public ShopManageActivityModule_ProvideViewFactory(Provider<ShopIndexActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ShopIndexContract.View get() {
    return provideInstance(activityProvider);
  }

  /**
   * Asks the provider on each call; whether the same activity comes back depends on the provider
   * passed to create.
   */
  public static ShopIndexContract.View provideInstance(
      Provider<ShopIndexActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static ShopManageActivityModule_ProvideViewFactory create(
      Provider<ShopIndexActivity> activityProvider) {
    return new ShopManageActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * The module returns its argument unchanged, so a null here can only come from a null activity.
   */
  public static ShopIndexContract.View proxyProvideView(ShopIndexActivity activity) {
    return Preconditions.checkNotNull(
        ShopManageActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
