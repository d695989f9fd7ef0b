/*
 * Dagger factory that builds DefaultPresenter instances, either from a provider of the view or
 * from a view handed over directly.
 */
package com.zalritro.qxzsh.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPresenter_Factory implements Factory<DefaultPresenter> {
  private final Provider<DefaultContract.View> rootViewProvider;

  public DefaultPresenter_Factory(Provider<DefaultContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DefaultPresenter get() {
    // Each get call asks the provider for a view and creates a new presenter, so nothing is cached
    // here.
    return provideInstance(rootViewProvider);
  }

  public static DefaultPresenter provideInstance(Provider<DefaultContract.View> rootViewProvider) {
    return new DefaultPresenter(rootViewProvider.get());
  }

  public static DefaultPresenter_Factory create(Provider<DefaultContract.View> rootViewProvider) {
    return new DefaultPresenter_Factory(rootViewProvider);
  }

  /**
   * Skips the provider when the caller already holds the view.
   */
  public static DefaultPresenter newDefaultPresenter(DefaultContract.View rootView) {
    return new DefaultPresenter(rootView);
  }
}
