/*
 * Provides the shop-manager view contract: get() fetches the activity from the stored provider and
 * passes it through the module's provideView, then null-checks the result.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.shop_manager.ShopManagerActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopManagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopManagerActivityModule_ProvideViewFactory implements Factory<ShopManagerContract.View> {
  private final Provider<ShopManagerActivity> activityProvider;

  public ShopManagerActivityModule_ProvideViewFactory(Provider<ShopManagerActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ShopManagerContract.View get() {
    return provideInstance(activityProvider);
  }

  /**
   * Static entry that needs no factory instance; the provider is asked again on every invocation,
   * with no caching here.
   */
  public static ShopManagerContract.View provideInstance(
      Provider<ShopManagerActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static ShopManagerActivityModule_ProvideViewFactory create(
      Provider<ShopManagerActivity> activityProvider) {
    return new ShopManagerActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * Rejects a null with the given message; since provideView returns its argument, this trips only
   * on a null activity.
   */
  public static ShopManagerContract.View proxyProvideView(ShopManagerActivity activity) {
    return Preconditions.checkNotNull(
        ShopManagerActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
