/*
 * Creates BusinessPresenter objects: get() passes the stored view provider to provideInstance,
 * which fetches a view and constructs a new presenter every time. No instance is reused between
 * calls.
 */
package com.zalritro.qxzsh.ui.activity.access.business;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessPresenter_Factory implements Factory<BusinessPresenter> {
  private final Provider<BusinessContract.View> rootViewProvider;

  public BusinessPresenter_Factory(Provider<BusinessContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BusinessPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static BusinessPresenter provideInstance(
      Provider<BusinessContract.View> rootViewProvider) {
    return new BusinessPresenter(rootViewProvider.get());
  }

  /**
   * Wraps the provider only; the view is resolved later, on each get().
   */
  public static BusinessPresenter_Factory create(
      Provider<BusinessContract.View> rootViewProvider) {
    return new BusinessPresenter_Factory(rootViewProvider);
  }

  /**
   * Builds from a ready view without going through any provider.
   */
  public static BusinessPresenter newBusinessPresenter(BusinessContract.View rootView) {
    return new BusinessPresenter(rootView);
  }
}
