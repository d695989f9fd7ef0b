/*
 * Produces ShopIndexPresenter instances for Dagger. get runs through provideInstance, which pulls
 * a ShopIndexContract.View from the stored provider and builds a new presenter with it on every
 * call. create and newShopIndexPresenter are static entry points: one wraps a provider, the other
 * builds directly from a view.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopIndexPresenter_Factory implements Factory<ShopIndexPresenter> {
  private final Provider<ShopIndexContract.View> rootViewProvider;

  public ShopIndexPresenter_Factory(Provider<ShopIndexContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ShopIndexPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static ShopIndexPresenter provideInstance(
      Provider<ShopIndexContract.View> rootViewProvider) {
    return new ShopIndexPresenter(rootViewProvider.get());
  }

  public static ShopIndexPresenter_Factory create(
      Provider<ShopIndexContract.View> rootViewProvider) {
    return new ShopIndexPresenter_Factory(rootViewProvider);
  }

  public static ShopIndexPresenter newShopIndexPresenter(ShopIndexContract.View rootView) {
    // This path never touches a provider, so it works before any provider exists but leaves the
    // caller to supply the view.
    return new ShopIndexPresenter(rootView);
  }
}
