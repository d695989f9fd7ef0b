/*
 * Builds PickPresenter instances for Dagger: get and provideInstance pull a PickContract.View from
 * the stored provider and pass it to the constructor, while newPickPresenter skips the provider
 * and uses a view given directly.
 */
package com.zalritro.qxzsh.ui.activity.pick;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickPresenter_Factory implements Factory<PickPresenter> {
  private final Provider<PickContract.View> rootViewProvider;

  public PickPresenter_Factory(Provider<PickContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PickPresenter get() {
    // Each get call makes a new presenter; the factory caches nothing.
    return provideInstance(rootViewProvider);
  }

  public static PickPresenter provideInstance(Provider<PickContract.View> rootViewProvider) {
    return new PickPresenter(rootViewProvider.get());
  }

  public static PickPresenter_Factory create(Provider<PickContract.View> rootViewProvider) {
    return new PickPresenter_Factory(rootViewProvider);
  }

  public static PickPresenter newPickPresenter(PickContract.View rootView) {
    return new PickPresenter(rootView);
  }
}
