/*
 * Dagger factory that builds LoginPresenter objects, each wrapping the LoginContract.View taken
 * from the held provider.
 */
package com.zalritro.qxzsh.ui.activity.login;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Login
 *
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.View> rootViewProvider;

  public LoginPresenter_Factory(Provider<LoginContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Each get asks rootViewProvider for a view and constructs a new LoginPresenter; no instance is
   * cached here.
   */
  @Override
  public LoginPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static LoginPresenter provideInstance(
      Provider<LoginContract.View> rootViewProvider) {
    return new LoginPresenter(rootViewProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<LoginContract.View> rootViewProvider) {
    return new LoginPresenter_Factory(rootViewProvider);
  }

  /**
   * Skips providers entirely and wraps the given view directly.
   */
  public static LoginPresenter newLoginPresenter(LoginContract.View view) {
    return new LoginPresenter(view);
  }
}
