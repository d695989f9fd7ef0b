/*
 * Supplies SearchMotorPresenter objects built on a SearchMotorContract.View. get goes through
 * provideInstance, which reads the view provider and calls the constructor each time, so every get
 * returns a new presenter. create makes the factory, and newSearchMotorPresenter takes a view
 * directly.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMotorPresenter_Factory implements Factory<SearchMotorPresenter> {
  private final Provider<SearchMotorContract.View> rootViewProvider;

  public SearchMotorPresenter_Factory(Provider<SearchMotorContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SearchMotorPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static SearchMotorPresenter provideInstance(Provider<SearchMotorContract.View> rootViewProvider) {
    return new SearchMotorPresenter(rootViewProvider.get());
  }

  public static SearchMotorPresenter_Factory create(Provider<SearchMotorContract.View> rootViewProvider) {
    return new SearchMotorPresenter_Factory(rootViewProvider);
  }

  public static SearchMotorPresenter newSearchMotorPresenter(SearchMotorContract.View rootView) {
    return new SearchMotorPresenter(rootView);
  }
}
