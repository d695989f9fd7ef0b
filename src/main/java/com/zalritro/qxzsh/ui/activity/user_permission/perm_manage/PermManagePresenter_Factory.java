/*
 * Builds PermManagePresenter objects for dependency injection by taking a view from the given
 * provider and passing it to the presenter's constructor. get delegates to provideInstance, so
 * each call reads the provider again and returns a new presenter. newPermManagePresenter skips the
 * provider when the view is already at hand.
 */
package com.zalritro.qxzsh.ui.activity.user_permission.perm_manage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermManagePresenter_Factory implements Factory<PermManagePresenter> {
  private final Provider<PermManageContract.View> rootViewProvider;

  public PermManagePresenter_Factory(Provider<PermManageContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PermManagePresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static PermManagePresenter provideInstance(
      Provider<PermManageContract.View> rootViewProvider) {
    return new PermManagePresenter(rootViewProvider.get());
  }

  public static PermManagePresenter_Factory create(
      Provider<PermManageContract.View> rootViewProvider) {
    return new PermManagePresenter_Factory(rootViewProvider);
  }

  public static PermManagePresenter newPermManagePresenter(PermManageContract.View rootView) {
    return new PermManagePresenter(rootView);
  }
}
