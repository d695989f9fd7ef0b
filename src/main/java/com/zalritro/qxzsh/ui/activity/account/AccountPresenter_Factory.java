/*
 * Creates AccountPresenter objects for Dagger, each wrapping the view that rootViewProvider
 * returns when the call is made.
 */
package com.zalritro.qxzsh.ui.activity.account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<AccountContract.View> rootViewProvider;

  public AccountPresenter_Factory(Provider<AccountContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Delegates to provideInstance, so every call yields a new presenter built around the current
   * view.
   */
  @Override
  public AccountPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static AccountPresenter provideInstance(
      Provider<AccountContract.View> rootViewProvider) {
    return new AccountPresenter(rootViewProvider.get());
  }

  public static AccountPresenter_Factory create(
      Provider<AccountContract.View> rootViewProvider) {
    return new AccountPresenter_Factory(rootViewProvider);
  }

  /**
   * For code that already holds the view; no provider is involved.
   */
  public static AccountPresenter newAccountPresenter(AccountContract.View rootView) {
    return new AccountPresenter(rootView);
  }
}
