/*
 * Builds FriendPayPresenter objects bound to a FriendPayContract.View. get and provideInstance
 * read the view provider and construct a new presenter on each call, while newFriendPayPresenter
 * takes a view the caller already holds.
 */
package com.zalritro.qxzsh.ui.activity.orders.friendpay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendPayPresenter_Factory implements Factory<FriendPayPresenter> {
  private final Provider<FriendPayContract.View> rootViewProvider;

  public FriendPayPresenter_Factory(Provider<FriendPayContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FriendPayPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static FriendPayPresenter provideInstance(
      Provider<FriendPayContract.View> rootViewProvider) {
    return new FriendPayPresenter(rootViewProvider.get());
  }

  public static FriendPayPresenter_Factory create(
      Provider<FriendPayContract.View> rootViewProvider) {
    return new FriendPayPresenter_Factory(rootViewProvider);
  }

  /**
   * Bypasses the provider, for code that already has the view instance.
   */
  public static FriendPayPresenter newFriendPayPresenter(FriendPayContract.View rootView) {
    return new FriendPayPresenter(rootView);
  }
}
