/*
 * Produces AddMotorcyclePresenter objects, each built around the view from an
 * AddMotorcycleContract.View provider. get routes through provideInstance, which calls the
 * provider and the constructor every time, so no presenter is kept between calls. create wraps a
 * provider, and newAddMotorcyclePresenter builds directly from a view already in hand.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMotorcyclePresenter_Factory implements Factory<AddMotorcyclePresenter> {
  private final Provider<AddMotorcycleContract.View> rootViewProvider;

  public AddMotorcyclePresenter_Factory(Provider<AddMotorcycleContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AddMotorcyclePresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static AddMotorcyclePresenter provideInstance(Provider<AddMotorcycleContract.View> rootViewProvider) {
    return new AddMotorcyclePresenter(rootViewProvider.get());
  }

  public static AddMotorcyclePresenter_Factory create(Provider<AddMotorcycleContract.View> rootViewProvider) {
    return new AddMotorcyclePresenter_Factory(rootViewProvider);
  }

  public static AddMotorcyclePresenter newAddMotorcyclePresenter(AddMotorcycleContract.View rootView) {
    return new AddMotorcyclePresenter(rootView);
  }
}
