/*
 * Creates PickShopPresenter instances for the injection graph, pulling the PickShopContract view
 * from a Provider on every get so that each call returns a new presenter.
 */
package com.zalritro.qxzsh.ui.activity.meal.selectShop;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickShopPresenter_Factory implements Factory<PickShopPresenter> {
  private final Provider<PickShopContract.View> rootViewProvider;

  public PickShopPresenter_Factory(Provider<PickShopContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PickShopPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static PickShopPresenter provideInstance(Provider<PickShopContract.View> rootViewProvider) {
    // Calls the provider once per presenter, so the view is whatever that provider currently
    // returns.
    return new PickShopPresenter(rootViewProvider.get());
  }

  public static PickShopPresenter_Factory create(
      Provider<PickShopContract.View> rootViewProvider) {
    return new PickShopPresenter_Factory(rootViewProvider);
  }

  public static PickShopPresenter newPickShopPresenter(PickShopContract.View rootView) {
    // Builds a presenter from a view the caller already holds, without going through any provider.
    return new PickShopPresenter(rootView);
  }
}
