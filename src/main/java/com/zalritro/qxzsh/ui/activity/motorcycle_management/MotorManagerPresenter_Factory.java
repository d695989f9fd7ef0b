/*
 * Creates MotorManagerPresenter objects from a MotorManagerContract.View provider. get and
 * provideInstance call the provider and the constructor on every request, so no presenter is
 * cached here. create builds the factory around a provider, and newMotorManagerPresenter takes an
 * already obtained view.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MotorManagerPresenter_Factory implements Factory<MotorManagerPresenter> {
  private final Provider<MotorManagerContract.View> rootViewProvider;

  public MotorManagerPresenter_Factory(Provider<MotorManagerContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MotorManagerPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static MotorManagerPresenter provideInstance(Provider<MotorManagerContract.View> rootViewProvider) {
    return new MotorManagerPresenter(rootViewProvider.get());
  }

  public static MotorManagerPresenter_Factory create(Provider<MotorManagerContract.View> rootViewProvider) {
    return new MotorManagerPresenter_Factory(rootViewProvider);
  }

  public static MotorManagerPresenter newMotorManagerPresenter(MotorManagerContract.View rootView) {
    return new MotorManagerPresenter(rootView);
  }
}
