/*
 * Makes WithdrawPresenter objects for Dagger, each built around the view that rootViewProvider
 * returns at the time of the call.
 */
package com.zalritro.qxzsh.ui.activity.account.withdrawal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  private final Provider<WithdrawContract.View> rootViewProvider;

  public WithdrawPresenter_Factory(Provider<WithdrawContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Passes straight to provideInstance, so every call reads the view again and returns a fresh
   * presenter; nothing is cached.
   */
  @Override
  public WithdrawPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static WithdrawPresenter provideInstance(
      Provider<WithdrawContract.View> rootViewProvider) {
    return new WithdrawPresenter(rootViewProvider.get());
  }

  public static WithdrawPresenter_Factory create(
      Provider<WithdrawContract.View> rootViewProvider) {
    return new WithdrawPresenter_Factory(rootViewProvider);
  }

  /**
   * Lets a caller that already holds the view skip the provider.
   */
  public static WithdrawPresenter newWithdrawPresenter(WithdrawContract.View rootView) {
    return new WithdrawPresenter(rootView);
  }
}
