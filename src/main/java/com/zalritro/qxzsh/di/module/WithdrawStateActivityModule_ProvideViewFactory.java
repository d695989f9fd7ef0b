/*
 * Provides the withdraw-state view contract: get() fetches the activity from the stored provider
 * and passes it through the module's provideView, then null-checks the result.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.account.withdrawal.state.WithdrawStateActivity;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.state.WithdrawStateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawStateActivityModule_ProvideViewFactory implements Factory<WithdrawStateContract.View> {
  private final Provider<WithdrawStateActivity> activityProvider;

  public WithdrawStateActivityModule_ProvideViewFactory(
      Provider<WithdrawStateActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public WithdrawStateContract.View get() {
    return provideInstance(activityProvider);
  }

  /**
   * Static path used by get(); it asks the provider afresh each time, so the activity returned
   * depends on that provider.
   */
  public static WithdrawStateContract.View provideInstance(
      Provider<WithdrawStateActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static WithdrawStateActivityModule_ProvideViewFactory create(
      Provider<WithdrawStateActivity> activityProvider) {
    return new WithdrawStateActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * provideView hands back its argument unchanged, so this check fails only when the activity is
   * null, stopping a null view from being passed on.
   */
  public static WithdrawStateContract.View proxyProvideView(WithdrawStateActivity activity) {
    return Preconditions.checkNotNull(
        WithdrawStateActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
