/*
 * Builds MapPresenter objects from a provider of MapContract.View. get delegates to
 * provideInstance, which fetches a view and calls the constructor, so each get yields a new
 * presenter.
 */
package com.zalritro.qxzsh.ui.activity.map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<MapContract.View> rootViewProvider;

  public MapPresenter_Factory(Provider<MapContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MapPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static MapPresenter provideInstance(Provider<MapContract.View> rootViewProvider) {
    return new MapPresenter(rootViewProvider.get());
  }

  public static MapPresenter_Factory create(Provider<MapContract.View> rootViewProvider) {
    return new MapPresenter_Factory(rootViewProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold a view.
   */
  public static MapPresenter newMapPresenter(MapContract.View rootView) {
    return new MapPresenter(rootView);
  }
}
