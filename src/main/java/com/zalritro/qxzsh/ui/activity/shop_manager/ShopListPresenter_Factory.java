/*
 * Makes ShopListPresenter objects for Dagger from a provider of ShopListContract.View. Both get
 * and provideInstance read a view from the provider and construct a fresh presenter each time.
 * newShopListPresenter does the same with a view passed in directly.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopListPresenter_Factory implements Factory<ShopListPresenter> {
  private final Provider<ShopListContract.View> rootViewProvider;

  public ShopListPresenter_Factory(Provider<ShopListContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ShopListPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static ShopListPresenter provideInstance(
      Provider<ShopListContract.View> rootViewProvider) {
    // Fetching the view here, not in the constructor, lets the view provider hand out a different
    // view for each presenter.
    return new ShopListPresenter(rootViewProvider.get());
  }

  public static ShopListPresenter_Factory create(
      Provider<ShopListContract.View> rootViewProvider) {
    return new ShopListPresenter_Factory(rootViewProvider);
  }

  public static ShopListPresenter newShopListPresenter(ShopListContract.View rootView) {
    return new ShopListPresenter(rootView);
  }
}
