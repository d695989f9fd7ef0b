/*
 * Supplies the withdraw view contract: get() resolves the activity from the stored provider and
 * routes it through the module's provideView, then null-checks it.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.account.withdrawal.WithdrawActivity;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.WithdrawContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawActivityModule_ProvideViewFactory implements Factory<WithdrawContract.View> {
  private final Provider<WithdrawActivity> activityProvider;

  public WithdrawActivityModule_ProvideViewFactory(Provider<WithdrawActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public WithdrawContract.View get() {
    return provideInstance(activityProvider);
  }

  /**
   * Static, so code holding only the provider can build the view; the provider is queried on each
   * call.
   */
  public static WithdrawContract.View provideInstance(
      Provider<WithdrawActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static WithdrawActivityModule_ProvideViewFactory create(
      Provider<WithdrawActivity> activityProvider) {
    return new WithdrawActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * Fails with the given message instead of returning null; because provideView returns its
   * argument, only a null activity triggers it.
   */
  public static WithdrawContract.View proxyProvideView(WithdrawActivity activity) {
    return Preconditions.checkNotNull(
        WithdrawActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
