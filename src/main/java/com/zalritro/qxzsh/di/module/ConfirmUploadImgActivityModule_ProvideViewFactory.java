/*
 * Dagger factory for ConfirmUploadImgContract.View. get() calls provideInstance, which fetches a
 * ConfirmUploadImgActivity from the provider and hands it to proxyProvideView. That calls the
 * module's provideView, which returns the activity itself, so the view and the activity are one
 * object.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.confirm.ConfirmUploadImgActivity;
import com.zalritro.qxzsh.ui.activity.orders.confirm.ConfirmUploadImgContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmUploadImgActivityModule_ProvideViewFactory implements Factory<ConfirmUploadImgContract.View> {
  /**
   * Queried anew on every get(); this factory keeps no instance.
   */
  private final Provider<ConfirmUploadImgActivity> activityProvider;

  public ConfirmUploadImgActivityModule_ProvideViewFactory(Provider<ConfirmUploadImgActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ConfirmUploadImgContract.View get() {
    return provideInstance(activityProvider);
  }

  public static ConfirmUploadImgContract.View provideInstance(Provider<ConfirmUploadImgActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static ConfirmUploadImgActivityModule_ProvideViewFactory create(
      Provider<ConfirmUploadImgActivity> activityProvider) {
    return new ConfirmUploadImgActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * Guards against null from provideView: a null throws NullPointerException with the given
   * message instead of being injected.
   */
  public static ConfirmUploadImgContract.View proxyProvideView(ConfirmUploadImgActivity activity) {
    return Preconditions.checkNotNull(
        ConfirmUploadImgActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
