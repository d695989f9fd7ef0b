/*
 * Produces a MsgContract.View by getting a MsgActivity from activityProvider and running it
 * through MsgActivityModule.provideView. get(), provideInstance and proxyProvideView form one
 * chain, and create is the static way to build the factory. The provider is its only state.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.msg.MsgActivity;
import com.zalritro.qxzsh.ui.activity.msg.MsgContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MsgActivityModule_ProvideViewFactory implements Factory<MsgContract.View> {
  private final Provider<MsgActivity> activityProvider;

  public MsgActivityModule_ProvideViewFactory(Provider<MsgActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MsgContract.View get() {
    return provideInstance(activityProvider);
  }

  public static MsgContract.View provideInstance(Provider<MsgActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static MsgActivityModule_ProvideViewFactory create(
      Provider<MsgActivity> activityProvider) {
    return new MsgActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * A null from provideView causes checkNotNull to throw a NullPointerException with the message
   * shown.
   */
  public static MsgContract.View proxyProvideView(MsgActivity activity) {
    return Preconditions.checkNotNull(
        MsgActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
