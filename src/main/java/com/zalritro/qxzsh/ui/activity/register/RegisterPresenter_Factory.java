/*
 * Produces RegisterPresenter objects: the instance method get and the static provideInstance both
 * resolve a RegisterContract.View from the provider and construct a presenter around it, and
 * newRegisterPresenter constructs one straight from a supplied view. create only wraps the
 * provider.
 */
package com.zalritro.qxzsh.ui.activity.register;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContract.View> rootViewProvider;

  public RegisterPresenter_Factory(Provider<RegisterContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RegisterPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static RegisterPresenter provideInstance(
      Provider<RegisterContract.View> rootViewProvider) {
    // The view is fetched anew for every presenter built.
    return new RegisterPresenter(rootViewProvider.get());
  }

  public static RegisterPresenter_Factory create(Provider<RegisterContract.View> rootViewProvider) {
    return new RegisterPresenter_Factory(rootViewProvider);
  }

  public static RegisterPresenter newRegisterPresenter(RegisterContract.View rootView) {
    return new RegisterPresenter(rootView);
  }
}
