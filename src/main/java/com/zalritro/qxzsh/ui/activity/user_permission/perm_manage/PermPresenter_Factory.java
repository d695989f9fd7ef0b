/*
 * Makes PermPresenter instances by reading a PermContract.View from the stored provider and
 * passing it to the constructor. Each get call goes through provideInstance, so it builds a new
 * presenter every time. newPermPresenter takes a view directly and needs no provider.
 */
package com.zalritro.qxzsh.ui.activity.user_permission.perm_manage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermPresenter_Factory implements Factory<PermPresenter> {
  private final Provider<PermContract.View> rootViewProvider;

  public PermPresenter_Factory(Provider<PermContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PermPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static PermPresenter provideInstance(Provider<PermContract.View> rootViewProvider) {
    return new PermPresenter(rootViewProvider.get());
  }

  public static PermPresenter_Factory create(Provider<PermContract.View> rootViewProvider) {
    return new PermPresenter_Factory(rootViewProvider);
  }

  public static PermPresenter newPermPresenter(PermContract.View rootView) {
    return new PermPresenter(rootView);
  }
}
