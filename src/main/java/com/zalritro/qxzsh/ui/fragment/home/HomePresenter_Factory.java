/*
 * Dagger factory that builds HomePresenter objects from a provider of the home view. get goes
 * through provideInstance, which asks the provider for a view on every call, so each get builds a
 * new presenter. newHomePresenter skips the provider and takes the view directly.
 */
package com.zalritro.qxzsh.ui.fragment.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.View> rootViewProvider;

  public HomePresenter_Factory(Provider<HomeContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HomePresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static HomePresenter provideInstance(Provider<HomeContract.View> rootViewProvider) {
    return new HomePresenter(rootViewProvider.get());
  }

  public static HomePresenter_Factory create(Provider<HomeContract.View> rootViewProvider) {
    return new HomePresenter_Factory(rootViewProvider);
  }

  public static HomePresenter newHomePresenter(HomeContract.View rootView) {
    return new HomePresenter(rootView);
  }
}
