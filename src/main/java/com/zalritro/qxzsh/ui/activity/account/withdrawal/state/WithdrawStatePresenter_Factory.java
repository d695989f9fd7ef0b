/*
 * Builds WithdrawStatePresenter objects for Dagger, each wrapping the view that rootViewProvider
 * supplies when the presenter is requested.
 */
package com.zalritro.qxzsh.ui.activity.account.withdrawal.state;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawStatePresenter_Factory implements Factory<WithdrawStatePresenter> {
  private final Provider<WithdrawStateContract.View> rootViewProvider;

  public WithdrawStatePresenter_Factory(Provider<WithdrawStateContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Hands the stored provider to provideInstance, so every call gives a distinct presenter and
   * this factory keeps no instance.
   */
  @Override
  public WithdrawStatePresenter get() {
    return provideInstance(rootViewProvider);
  }

  /**
   * Reads the view from the provider at call time and passes it to the presenter's constructor.
   */
  public static WithdrawStatePresenter provideInstance(
      Provider<WithdrawStateContract.View> rootViewProvider) {
    return new WithdrawStatePresenter(rootViewProvider.get());
  }

  public static WithdrawStatePresenter_Factory create(
      Provider<WithdrawStateContract.View> rootViewProvider) {
    return new WithdrawStatePresenter_Factory(rootViewProvider);
  }

  /**
   * For callers that already have the view; no provider is consulted.
   */
  public static WithdrawStatePresenter newWithdrawStatePresenter(WithdrawStateContract.View rootView) {
    return new WithdrawStatePresenter(rootView);
  }
}
