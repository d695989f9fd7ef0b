/*
 * Dagger factory that builds AMapPresenter objects, each wrapping the AMapContract.View taken from
 * the held provider.
 */
package com.zalritro.qxzsh.ui.activity.map;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 地圖
 *
 */
public final class AMapPresenter_Factory implements Factory<AMapPresenter> {
  private final Provider<AMapContract.View> rootViewProvider;

  public AMapPresenter_Factory(Provider<AMapContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Each get asks rootViewProvider for a view and constructs a new AMapPresenter; this factory
   * keeps no instance.
   */
  @Override
  public AMapPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static AMapPresenter provideInstance(
      Provider<AMapContract.View> rootViewProvider) {
    return new AMapPresenter(rootViewProvider.get());
  }

  public static AMapPresenter_Factory create(
      Provider<AMapContract.View> rootViewProvider) {
    return new AMapPresenter_Factory(rootViewProvider);
  }

  /**
   * Bypasses providers and wraps the supplied view directly.
   */
  public static AMapPresenter newAMapPresenter(AMapContract.View view) {
    return new AMapPresenter(view);
  }
}
