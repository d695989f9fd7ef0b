/*
 * Provides the tenantry view contract: get() takes the activity from the stored provider, routes
 * it through the module's provideView, and null-checks what comes back.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.tenantry.TenantryActivity;
import com.zalritro.qxzsh.ui.activity.orders.tenantry.TenantryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TenantryActivityModule_ProvideViewFactory implements Factory<TenantryContract.View> {
  private final Provider<TenantryActivity> activityProvider;

  public TenantryActivityModule_ProvideViewFactory(Provider<TenantryActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TenantryContract.View get() {
    return provideInstance(activityProvider);
  }

  /**
   * Static helper shared with get(); it fetches from the provider on each call instead of holding
   * the activity.
   */
  public static TenantryContract.View provideInstance(
      Provider<TenantryActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static TenantryActivityModule_ProvideViewFactory create(
      Provider<TenantryActivity> activityProvider) {
    return new TenantryActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * Since provideView returns its argument as-is, this null check fails only when the activity
   * passed in is null.
   */
  public static TenantryContract.View proxyProvideView(TenantryActivity activity) {
    return Preconditions.checkNotNull(
        TenantryActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
