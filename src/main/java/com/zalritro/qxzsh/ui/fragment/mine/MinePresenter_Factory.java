/*
 * Dagger factory for MinePresenter that draws on a provider of the mine view. get delegates to
 * provideInstance, which fetches a view from the provider each time, so every get returns a new
 * presenter. newMinePresenter builds one from a view passed in directly, with no provider.
 */
package com.zalritro.qxzsh.ui.fragment.mine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<MineContract.View> rootViewProvider;

  public MinePresenter_Factory(Provider<MineContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MinePresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static MinePresenter provideInstance(Provider<MineContract.View> rootViewProvider) {
    return new MinePresenter(rootViewProvider.get());
  }

  public static MinePresenter_Factory create(Provider<MineContract.View> rootViewProvider) {
    return new MinePresenter_Factory(rootViewProvider);
  }

  public static MinePresenter newMinePresenter(MineContract.View rootView) {
    return new MinePresenter(rootView);
  }
}
