/*
 * Builds a MotorDetailPresenter whose only constructor argument is the contract view. get defers
 * to provideInstance, which reads the view provider at call time, so each get constructs a new
 * presenter. create wraps a provider in a factory, and newMotorDetailPresenter skips providers
 * entirely.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MotorDetailPresenter_Factory implements Factory<MotorDetailPresenter> {
  private final Provider<MotorDetailContract.View> rootViewProvider;

  public MotorDetailPresenter_Factory(Provider<MotorDetailContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MotorDetailPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static MotorDetailPresenter provideInstance(Provider<MotorDetailContract.View> rootViewProvider) {
    return new MotorDetailPresenter(rootViewProvider.get());
  }

  public static MotorDetailPresenter_Factory create(Provider<MotorDetailContract.View> rootViewProvider) {
    return new MotorDetailPresenter_Factory(rootViewProvider);
  }

  public static MotorDetailPresenter newMotorDetailPresenter(MotorDetailContract.View rootView) {
    return new MotorDetailPresenter(rootView);
  }
}
