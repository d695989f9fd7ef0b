/*
 * Produces CheckStatusPresenter objects from a provider of their view. get() delegates to
 * provideInstance, which pulls a view from the provider and constructs a fresh presenter each
 * call, so two get() calls return two distinct presenters.
 */
package com.zalritro.qxzsh.ui.activity.access.check_status;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckStatusPresenter_Factory implements Factory<CheckStatusPresenter> {
  private final Provider<CheckStatusContract.View> rootViewProvider;

  public CheckStatusPresenter_Factory(Provider<CheckStatusContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CheckStatusPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static CheckStatusPresenter provideInstance(
      Provider<CheckStatusContract.View> rootViewProvider) {
    return new CheckStatusPresenter(rootViewProvider.get());
  }

  /**
   * Stores the provider without calling it, deferring the view lookup to get().
   */
  public static CheckStatusPresenter_Factory create(
      Provider<CheckStatusContract.View> rootViewProvider) {
    return new CheckStatusPresenter_Factory(rootViewProvider);
  }

  /**
   * Bypasses the provider when the caller already has the view.
   */
  public static CheckStatusPresenter newCheckStatusPresenter(
      CheckStatusContract.View rootView) {
    return new CheckStatusPresenter(rootView);
  }
}
