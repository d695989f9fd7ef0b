/*
 * Creates ReturnCarLogPresenter objects tied to a ReturnCarLogContract.View. get delegates to
 * provideInstance, which fetches a view from the provider and builds a fresh presenter each call.
 * newReturnCarLogPresenter builds one from a view passed in directly.
 */
package com.zalritro.qxzsh.ui.activity.orders.returncar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnCarLogPresenter_Factory implements Factory<ReturnCarLogPresenter> {
  private final Provider<ReturnCarLogContract.View> rootViewProvider;

  public ReturnCarLogPresenter_Factory(Provider<ReturnCarLogContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ReturnCarLogPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static ReturnCarLogPresenter provideInstance(
      Provider<ReturnCarLogContract.View> rootViewProvider) {
    return new ReturnCarLogPresenter(rootViewProvider.get());
  }

  public static ReturnCarLogPresenter_Factory create(
      Provider<ReturnCarLogContract.View> rootViewProvider) {
    return new ReturnCarLogPresenter_Factory(rootViewProvider);
  }

  /**
   * Uses the given view as is; no provider is consulted.
   */
  public static ReturnCarLogPresenter newReturnCarLogPresenter(ReturnCarLogContract.View rootView) {
    return new ReturnCarLogPresenter(rootView);
  }
}
