/*
 * Builds MoveInPresenter instances. get delegates to the static provideInstance, which resolves
 * the view from rootViewProvider and passes it to the presenter's constructor. newMoveInPresenter
 * skips the provider and uses a view the caller already has.
 */
package com.zalritro.qxzsh.ui.activity.movein;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveInPresenter_Factory implements Factory<MoveInPresenter> {
  private final Provider<MoveInContract.View> rootViewProvider;

  public MoveInPresenter_Factory(Provider<MoveInContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MoveInPresenter get() {
    // Each call resolves the view again and constructs a new presenter; nothing is cached here.
    return provideInstance(rootViewProvider);
  }

  public static MoveInPresenter provideInstance(
      Provider<MoveInContract.View> rootViewProvider) {
    return new MoveInPresenter(rootViewProvider.get());
  }

  public static MoveInPresenter_Factory create(
      Provider<MoveInContract.View> rootViewProvider) {
    return new MoveInPresenter_Factory(rootViewProvider);
  }

  public static MoveInPresenter newMoveInPresenter(MoveInContract.View rootView) {
    return new MoveInPresenter(rootView);
  }
}
