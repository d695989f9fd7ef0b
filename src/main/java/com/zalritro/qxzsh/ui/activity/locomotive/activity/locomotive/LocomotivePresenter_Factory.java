/*
 * Builds LocomotivePresenter instances for dependency injection. get delegates to provideInstance,
 * which pulls the view from rootViewProvider and constructs a new presenter on every call. create
 * wraps a provider, and newLocomotivePresenter builds a presenter directly from a given view.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocomotivePresenter_Factory implements Factory<LocomotivePresenter> {
  private final Provider<LocomotiveContract.View> rootViewProvider;

  public LocomotivePresenter_Factory(Provider<LocomotiveContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LocomotivePresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static LocomotivePresenter provideInstance(
      Provider<LocomotiveContract.View> rootViewProvider) {
    // No caching here, so two get calls give two separate presenters.
    return new LocomotivePresenter(rootViewProvider.get());
  }

  public static LocomotivePresenter_Factory create(
      Provider<LocomotiveContract.View> rootViewProvider) {
    return new LocomotivePresenter_Factory(rootViewProvider);
  }

  public static LocomotivePresenter newLocomotivePresenter(LocomotiveContract.View mRootView) {
    return new LocomotivePresenter(mRootView);
  }
}
