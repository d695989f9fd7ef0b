/*
 * Builds DeviceSitePresenter instances from a provider of the device-site view. get() delegates to
 * provideInstance, which reads the view provider and calls the constructor. newDeviceSitePresenter
 * takes a view directly and skips the provider.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSitePresenter_Factory implements Factory<DeviceSitePresenter> {
  private final Provider<DeviceSiteContract.View> rootViewProvider;

  public DeviceSitePresenter_Factory(Provider<DeviceSiteContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DeviceSitePresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static DeviceSitePresenter provideInstance(
      Provider<DeviceSiteContract.View> rootViewProvider) {
    // Each call makes a separate presenter; nothing is cached by this factory.
    return new DeviceSitePresenter(rootViewProvider.get());
  }

  public static DeviceSitePresenter_Factory create(
      Provider<DeviceSiteContract.View> rootViewProvider) {
    return new DeviceSitePresenter_Factory(rootViewProvider);
  }

  public static DeviceSitePresenter newDeviceSitePresenter(DeviceSiteContract.View rootView) {
    return new DeviceSitePresenter(rootView);
  }
}
