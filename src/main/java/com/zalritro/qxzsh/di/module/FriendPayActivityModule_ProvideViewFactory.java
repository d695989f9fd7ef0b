/*
 * Yields FriendPayContract.View objects from a Provider of FriendPayActivity. The get,
 * provideInstance and proxyProvideView methods form one chain: fetch the activity, bind it through
 * FriendPayActivityModule.provideView, then refuse null. The static methods let the same chain
 * start from a provider or from an activity already in hand.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.friendpay.FriendPayActivity;
import com.zalritro.qxzsh.ui.activity.orders.friendpay.FriendPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendPayActivityModule_ProvideViewFactory implements Factory<FriendPayContract.View> {
  private final Provider<FriendPayActivity> activityProvider;

  public FriendPayActivityModule_ProvideViewFactory(Provider<FriendPayActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FriendPayContract.View get() {
    return provideInstance(activityProvider);
  }

  public static FriendPayContract.View provideInstance(Provider<FriendPayActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static FriendPayActivityModule_ProvideViewFactory create(
      Provider<FriendPayActivity> activityProvider) {
    return new FriendPayActivityModule_ProvideViewFactory(activityProvider);
  }

  public static FriendPayContract.View proxyProvideView(FriendPayActivity activity) {
    // If the provider returned null, this throws with the message below rather than handing null
    // to the caller.
    return Preconditions.checkNotNull(
        FriendPayActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
