/*
 * Supplies a PermContract.View by fetching a PermActivity from activityProvider, passing it
 * through PermActivityModule.provideView and rejecting a null result. get() calls provideInstance,
 * which calls proxyProvideView, and create builds a factory around a provider.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermActivity;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermActivityModule_ProvideViewFactory implements Factory<PermContract.View> {
  /**
   * The only state, asked again on every get(), with no result kept here.
   */
  private final Provider<PermActivity> activityProvider;

  public PermActivityModule_ProvideViewFactory(Provider<PermActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PermContract.View get() {
    return provideInstance(activityProvider);
  }

  public static PermContract.View provideInstance(Provider<PermActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static PermActivityModule_ProvideViewFactory create(
      Provider<PermActivity> activityProvider) {
    return new PermActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the message shown if provideView returns null.
   */
  public static PermContract.View proxyProvideView(PermActivity activity) {
    return Preconditions.checkNotNull(
        PermActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
