/*
 * Builds a RoleManagePresenter around a RoleManageContract.View. get defers to provideInstance,
 * which pulls the view from the stored provider and constructs a new presenter on each call;
 * newRoleManagePresenter takes the view directly.
 */
package com.zalritro.qxzsh.ui.activity.person_manage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleManagePresenter_Factory implements Factory<RoleManagePresenter> {
  private final Provider<RoleManageContract.View> rootViewProvider;

  public RoleManagePresenter_Factory(Provider<RoleManageContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RoleManagePresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static RoleManagePresenter provideInstance(
      Provider<RoleManageContract.View> rootViewProvider) {
    return new RoleManagePresenter(rootViewProvider.get());
  }

  public static RoleManagePresenter_Factory create(
      Provider<RoleManageContract.View> rootViewProvider) {
    return new RoleManagePresenter_Factory(rootViewProvider);
  }

  /**
   * Bypasses the provider for callers that already have the view.
   */
  public static RoleManagePresenter newRoleManagePresenter(RoleManageContract.View rootView) {
    return new RoleManagePresenter(rootView);
  }
}
