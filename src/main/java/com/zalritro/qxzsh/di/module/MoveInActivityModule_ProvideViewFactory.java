/*
 * Supplies a MoveInContract.View by taking a MoveInActivity from activityProvider, passing it to
 * MoveInActivityModule.provideView and refusing a null result. Each get() runs provideInstance and
 * then proxyProvideView, and create wraps a provider in a new factory.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.movein.MoveInActivity;
import com.zalritro.qxzsh.ui.activity.movein.MoveInContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoveInActivityModule_ProvideViewFactory implements Factory<MoveInContract.View> {
  private final Provider<MoveInActivity> activityProvider;

  public MoveInActivityModule_ProvideViewFactory(Provider<MoveInActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MoveInContract.View get() {
    return provideInstance(activityProvider);
  }

  /**
   * Reads the provider once per call, so a provider that returns a new activity each time yields a
   * new view each time.
   */
  public static MoveInContract.View provideInstance(Provider<MoveInActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static MoveInActivityModule_ProvideViewFactory create(
      Provider<MoveInActivity> activityProvider) {
    return new MoveInActivityModule_ProvideViewFactory(activityProvider);
  }

  public static MoveInContract.View proxyProvideView(MoveInActivity activity) {
    return Preconditions.checkNotNull(
        MoveInActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
