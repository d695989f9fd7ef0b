/*
 * Creates ShopAccountPresenter objects for Dagger around a ShopAccountContract.View taken from a
 * provider. The instance get and the static provideInstance share one path that builds a new
 * presenter per call. newShopAccountPresenter skips the provider and wraps a view the caller
 * already has.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopAccountPresenter_Factory implements Factory<ShopAccountPresenter> {
  private final Provider<ShopAccountContract.View> rootViewProvider;

  public ShopAccountPresenter_Factory(Provider<ShopAccountContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ShopAccountPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static ShopAccountPresenter provideInstance(
      Provider<ShopAccountContract.View> rootViewProvider) {
    // The view is fetched here, at build time, so each presenter gets the provider's current view
    // instead of one held by the factory.
    return new ShopAccountPresenter(rootViewProvider.get());
  }

  public static ShopAccountPresenter_Factory create(
      Provider<ShopAccountContract.View> rootViewProvider) {
    return new ShopAccountPresenter_Factory(rootViewProvider);
  }

  public static ShopAccountPresenter newShopAccountPresenter(
      ShopAccountContract.View rootView) {
    return new ShopAccountPresenter(rootView);
  }
}
