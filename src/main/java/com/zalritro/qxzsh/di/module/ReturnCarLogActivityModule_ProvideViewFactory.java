/*
 * Supplies ReturnCarLogContract.View from a Provider of ReturnCarLogActivity. Each get goes
 * through provideInstance, which takes the activity from the provider. Then proxyProvideView calls
 * ReturnCarLogActivityModule.provideView and checks the result against null. The create method
 * builds the factory statically, and nothing but the provider is stored.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.returncar.ReturnCarLogActivity;
import com.zalritro.qxzsh.ui.activity.orders.returncar.ReturnCarLogContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReturnCarLogActivityModule_ProvideViewFactory implements Factory<ReturnCarLogContract.View> {
  /**
   * Read afresh on every get and never reassigned.
   */
  private final Provider<ReturnCarLogActivity> activityProvider;

  public ReturnCarLogActivityModule_ProvideViewFactory(Provider<ReturnCarLogActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ReturnCarLogContract.View get() {
    return provideInstance(activityProvider);
  }

  public static ReturnCarLogContract.View provideInstance(Provider<ReturnCarLogActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static ReturnCarLogActivityModule_ProvideViewFactory create(
      Provider<ReturnCarLogActivity> activityProvider) {
    return new ReturnCarLogActivityModule_ProvideViewFactory(activityProvider);
  }

  public static ReturnCarLogContract.View proxyProvideView(ReturnCarLogActivity activity) {
    // Throws NullPointerException with this message if the activity is null, instead of returning
    // null.
    return Preconditions.checkNotNull(
        ReturnCarLogActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
