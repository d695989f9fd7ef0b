/*
 * Dagger factory for RentMoneyListPresenter. Each get() reads a view from the provider and builds
 * a new presenter through provideInstance; nothing is cached here.
 */
package com.zalritro.qxz.ui.activity.rent_money_list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentMoneyListPresenter_Factory implements Factory<RentMoneyListPresenter> {
  private final Provider<RentMoneyListContract.View> rootViewProvider;

  public RentMoneyListPresenter_Factory(Provider<RentMoneyListContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RentMoneyListPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static RentMoneyListPresenter provideInstance(
      Provider<RentMoneyListContract.View> rootViewProvider) {
    return new RentMoneyListPresenter(rootViewProvider.get());
  }

  public static RentMoneyListPresenter_Factory create(
      Provider<RentMoneyListContract.View> rootViewProvider) {
    return new RentMoneyListPresenter_Factory(rootViewProvider);
  }

  /**
   * Builds a presenter from a view that is already in hand, without going through the provider.
   */
  public static RentMoneyListPresenter newRentMoneyListPresenter(
      RentMoneyListContract.View rootView) {
    return new RentMoneyListPresenter(rootView);
  }
}
