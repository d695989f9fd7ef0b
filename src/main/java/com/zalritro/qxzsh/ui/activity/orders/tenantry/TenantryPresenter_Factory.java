/*
 * Builds a TenantryPresenter around a TenantryContract.View. get goes through provideInstance,
 * which fetches the view from the stored provider and constructs a new presenter on each call;
 * newTenantryPresenter accepts the view directly.
 */
package com.zalritro.qxzsh.ui.activity.orders.tenantry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TenantryPresenter_Factory implements Factory<TenantryPresenter> {
  private final Provider<TenantryContract.View> rootViewProvider;

  public TenantryPresenter_Factory(Provider<TenantryContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public TenantryPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static TenantryPresenter provideInstance(Provider<TenantryContract.View> rootViewProvider) {
    return new TenantryPresenter(rootViewProvider.get());
  }

  public static TenantryPresenter_Factory create(Provider<TenantryContract.View> rootViewProvider) {
    return new TenantryPresenter_Factory(rootViewProvider);
  }

  /**
   * Skips the provider when the caller already has the view.
   */
  public static TenantryPresenter newTenantryPresenter(TenantryContract.View rootView) {
    return new TenantryPresenter(rootView);
  }
}
