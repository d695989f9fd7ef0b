/*
 * Delivers a MotorManagerContract.View by fetching a MotorManagerActivity1 from activityProvider
 * and running it through MotorManagerActivityModule.provideView. get() calls provideInstance,
 * which calls proxyProvideView, and create builds a factory around a provider. Nothing is cached
 * here, so each get() goes back to the provider.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorManagerActivity1;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorManagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MotorManagerActivityModule_ProvideViewFactory
    implements Factory<MotorManagerContract.View> {
  /**
   * Set once in the constructor and read on every get().
   */
  private final Provider<MotorManagerActivity1> activityProvider;

  public MotorManagerActivityModule_ProvideViewFactory(
      Provider<MotorManagerActivity1> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MotorManagerContract.View get() {
    return provideInstance(activityProvider);
  }

  public static MotorManagerContract.View provideInstance(
      Provider<MotorManagerActivity1> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static MotorManagerActivityModule_ProvideViewFactory create(
      Provider<MotorManagerActivity1> activityProvider) {
    return new MotorManagerActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the given message when provideView returns
   * null.
   */
  public static MotorManagerContract.View proxyProvideView(MotorManagerActivity1 activity) {
    return Preconditions.checkNotNull(
        MotorManagerActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
