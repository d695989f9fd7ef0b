/*
 * Yields RentMoneyListContract.View from a Provider of RentMoneyListActivity. The get method hands
 * the provider to provideInstance, which fetches the activity and passes it to proxyProvideView.
 * There RentMoneyListActivityModule.provideView runs and checkNotNull rejects null. The factory
 * holds only the provider, so each call reflects what the provider gives at that moment.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.rent_money_list.RentMoneyListActivity;
import com.zalritro.qxz.ui.activity.rent_money_list.RentMoneyListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RentMoneyListActivityModule_ProvideViewFactory implements Factory<RentMoneyListContract.View> {
  /**
   * Set once by the constructor. A null value would fail at the first get.
   */
  private final Provider<RentMoneyListActivity> activityProvider;

  public RentMoneyListActivityModule_ProvideViewFactory(Provider<RentMoneyListActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RentMoneyListContract.View get() {
    return provideInstance(activityProvider);
  }

  public static RentMoneyListContract.View provideInstance(Provider<RentMoneyListActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static RentMoneyListActivityModule_ProvideViewFactory create(
      Provider<RentMoneyListActivity> activityProvider) {
    return new RentMoneyListActivityModule_ProvideViewFactory(activityProvider);
  }

  public static RentMoneyListContract.View proxyProvideView(RentMoneyListActivity activity) {
    // A null result becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        RentMoneyListActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
