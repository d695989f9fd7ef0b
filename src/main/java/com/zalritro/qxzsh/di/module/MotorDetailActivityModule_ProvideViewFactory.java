/*
 * Builds a MotorDetailContract.View per get() by pulling a MotorDetailActivity from
 * activityProvider and passing it to MotorDetailActivityModule.provideView. The chain is get(),
 * provideInstance, proxyProvideView, and create is a static shortcut for the constructor. The
 * provider is the only state held.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorDetailActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MotorDetailActivityModule_ProvideViewFactory
    implements Factory<MotorDetailContract.View> {
  private final Provider<MotorDetailActivity> activityProvider;

  public MotorDetailActivityModule_ProvideViewFactory(
      Provider<MotorDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MotorDetailContract.View get() {
    return provideInstance(activityProvider);
  }

  /**
   * Static, so a caller holding just a provider can get a view without building the factory.
   */
  public static MotorDetailContract.View provideInstance(
      Provider<MotorDetailActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static MotorDetailActivityModule_ProvideViewFactory create(
      Provider<MotorDetailActivity> activityProvider) {
    return new MotorDetailActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * A null from provideView makes checkNotNull throw a NullPointerException with this message.
   */
  public static MotorDetailContract.View proxyProvideView(MotorDetailActivity activity) {
    return Preconditions.checkNotNull(
        MotorDetailActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
