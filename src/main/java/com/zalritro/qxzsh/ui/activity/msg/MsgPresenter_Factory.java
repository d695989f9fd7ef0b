/*
 * Supplies MsgPresenter objects. get routes through provideInstance, which takes the view from
 * rootViewProvider and constructs the presenter with it. newMsgPresenter takes the view directly.
 */
package com.zalritro.qxzsh.ui.activity.msg;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgPresenter_Factory implements Factory<MsgPresenter> {
  private final Provider<MsgContract.View> rootViewProvider;

  public MsgPresenter_Factory(Provider<MsgContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MsgPresenter get() {
    // No instance is kept, so every call yields a separate presenter built with a freshly resolved
    // view.
    return provideInstance(rootViewProvider);
  }

  public static MsgPresenter provideInstance(
      Provider<MsgContract.View> rootViewProvider) {
    return new MsgPresenter(rootViewProvider.get());
  }

  public static MsgPresenter_Factory create(
      Provider<MsgContract.View> rootViewProvider) {
    return new MsgPresenter_Factory(rootViewProvider);
  }

  public static MsgPresenter newMsgPresenter(MsgContract.View rootView) {
    return new MsgPresenter(rootView);
  }
}
