/*
 * Dagger factory that builds MainPresenter objects, each wrapping the MainContract.View taken from
 * the held provider.
 */
package com.zalritro.qxzsh.ui.activity.main;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * HomePage
 *
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainContract.View> rootViewProvider;

  public MainPresenter_Factory(Provider<MainContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Each get asks rootViewProvider for a view and constructs a new MainPresenter; this factory
   * keeps no instance.
   */
  @Override
  public MainPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static MainPresenter provideInstance(
      Provider<MainContract.View> rootViewProvider) {
    return new MainPresenter(rootViewProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<MainContract.View> rootViewProvider) {
    return new MainPresenter_Factory(rootViewProvider);
  }

  /**
   * Bypasses providers and wraps the supplied view directly.
   */
  public static MainPresenter newMainPresenter(MainContract.View view) {
    return new MainPresenter(view);
  }
}
