/*
 * Builds BankCardInfoPresenter objects from a provider of the view they drive. get() routes
 * through provideInstance, which asks the provider for a view and constructs a new presenter on
 * every call, so nothing is cached here.
 */
package com.zalritro.qxzsh.ui.activity.access.bankcard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardInfoPresenter_Factory implements Factory<BankCardInfoPresenter> {
  private final Provider<BankCardInfoContract.View> rootViewProvider;

  public BankCardInfoPresenter_Factory(Provider<BankCardInfoContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BankCardInfoPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static BankCardInfoPresenter provideInstance(
      Provider<BankCardInfoContract.View> rootViewProvider) {
    return new BankCardInfoPresenter(rootViewProvider.get());
  }

  /**
   * Keeps the provider without calling it, so the view is looked up only when get() runs.
   */
  public static BankCardInfoPresenter_Factory create(
      Provider<BankCardInfoContract.View> rootViewProvider) {
    return new BankCardInfoPresenter_Factory(rootViewProvider);
  }

  /**
   * Skips the provider and builds directly from a view the caller already holds.
   */
  public static BankCardInfoPresenter newBankCardInfoPresenter(BankCardInfoContract.View rootView) {
    return new BankCardInfoPresenter(rootView);
  }
}
