/*
 * Builds AddEditShopPresenter instances for Dagger from a provider of the contract's view. get
 * delegates to the static provideInstance, which asks the provider for a view on every call, so
 * each get yields a new presenter rather than a cached one.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEditShopPresenter_Factory implements Factory<AddEditShopPresenter> {
  private final Provider<AddEditShopContract.View> rootViewProvider;

  public AddEditShopPresenter_Factory(Provider<AddEditShopContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AddEditShopPresenter get() {
    // Nothing is stored between calls: two calls to get give two distinct presenters, each
    // wrapping whatever view the provider returns at that moment.
    return provideInstance(rootViewProvider);
  }

  public static AddEditShopPresenter provideInstance(
      Provider<AddEditShopContract.View> rootViewProvider) {
    return new AddEditShopPresenter(rootViewProvider.get());
  }

  public static AddEditShopPresenter_Factory create(
      Provider<AddEditShopContract.View> rootViewProvider) {
    return new AddEditShopPresenter_Factory(rootViewProvider);
  }

  public static AddEditShopPresenter newAddEditShopPresenter(AddEditShopContract.View rootView) {
    return new AddEditShopPresenter(rootView);
  }
}
