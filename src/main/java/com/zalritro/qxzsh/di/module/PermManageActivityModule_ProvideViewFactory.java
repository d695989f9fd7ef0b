/*
 * Produces a PermManageContract.View by asking activityProvider for a PermManageActivity and
 * routing it through PermManageActivityModule.provideView. get(), provideInstance and
 * proxyProvideView run in that order, and create builds the factory from a provider. Nothing
 * beyond the provider is held, so each get() fetches afresh.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermManageActivity;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermManageActivityModule_ProvideViewFactory implements Factory<PermManageContract.View> {
  private final Provider<PermManageActivity> activityProvider;

  public PermManageActivityModule_ProvideViewFactory(Provider<PermManageActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PermManageContract.View get() {
    return provideInstance(activityProvider);
  }

  public static PermManageContract.View provideInstance(Provider<PermManageActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static PermManageActivityModule_ProvideViewFactory create(
      Provider<PermManageActivity> activityProvider) {
    return new PermManageActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * A null from provideView makes checkNotNull throw a NullPointerException with this message.
   */
  public static PermManageContract.View proxyProvideView(PermManageActivity activity) {
    return Preconditions.checkNotNull(
        PermManageActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
