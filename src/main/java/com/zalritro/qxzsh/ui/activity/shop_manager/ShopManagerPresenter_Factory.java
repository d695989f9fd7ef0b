/*
 * Builds ShopManagerPresenter instances for Dagger around a ShopManagerContract.View. get forwards
 * to provideInstance, which takes a view from the stored provider and constructs a new presenter
 * per call. newShopManagerPresenter builds one straight from a caller's view without a provider.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopManagerPresenter_Factory implements Factory<ShopManagerPresenter> {
  private final Provider<ShopManagerContract.View> rootViewProvider;

  public ShopManagerPresenter_Factory(Provider<ShopManagerContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ShopManagerPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static ShopManagerPresenter provideInstance(
      Provider<ShopManagerContract.View> rootViewProvider) {
    // A provider that returns the same view each time still yields distinct presenters, because
    // the constructor runs on every call here.
    return new ShopManagerPresenter(rootViewProvider.get());
  }

  public static ShopManagerPresenter_Factory create(
      Provider<ShopManagerContract.View> rootViewProvider) {
    return new ShopManagerPresenter_Factory(rootViewProvider);
  }

  public static ShopManagerPresenter newShopManagerPresenter(ShopManagerContract.View rootView) {
    return new ShopManagerPresenter(rootView);
  }
}
