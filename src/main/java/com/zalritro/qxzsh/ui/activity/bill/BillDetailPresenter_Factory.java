/*
 * Builds BillDetailPresenter instances from a provider of the bill detail view. get() delegates to
 * provideInstance, which reads the view provider and calls the constructor. newBillDetailPresenter
 * skips the provider when a view is already in hand.
 */
package com.zalritro.qxzsh.ui.activity.bill;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillDetailPresenter_Factory implements Factory<BillDetailPresenter> {
  private final Provider<BillDetailContract.View> rootViewProvider;

  public BillDetailPresenter_Factory(Provider<BillDetailContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BillDetailPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static BillDetailPresenter provideInstance(
      Provider<BillDetailContract.View> rootViewProvider) {
    // Each call makes a new presenter; the factory keeps no instance between calls.
    return new BillDetailPresenter(rootViewProvider.get());
  }

  public static BillDetailPresenter_Factory create(
      Provider<BillDetailContract.View> rootViewProvider) {
    return new BillDetailPresenter_Factory(rootViewProvider);
  }

  public static BillDetailPresenter newBillDetailPresenter(BillDetailContract.View rootView) {
    return new BillDetailPresenter(rootView);
  }
}
