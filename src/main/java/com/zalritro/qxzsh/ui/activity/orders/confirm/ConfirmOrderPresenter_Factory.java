/*
 * Produces ConfirmOrderPresenter instances. get forwards to provideInstance, which obtains the
 * view from rootViewProvider and passes it to the constructor. newConfirmOrderPresenter constructs
 * one directly from a given view. Both static builders share the same constructor call, so only
 * the source of the view differs.
 */
package com.zalritro.qxzsh.ui.activity.orders.confirm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmOrderPresenter_Factory implements Factory<ConfirmOrderPresenter> {
  private final Provider<ConfirmOrderContract.View> rootViewProvider;

  public ConfirmOrderPresenter_Factory(Provider<ConfirmOrderContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ConfirmOrderPresenter get() {
    // Nothing is stored between calls, so two calls give two distinct presenters.
    return provideInstance(rootViewProvider);
  }

  public static ConfirmOrderPresenter provideInstance(
      Provider<ConfirmOrderContract.View> rootViewProvider) {
    // The view is resolved here, at construction time, not when the factory is created.
    return new ConfirmOrderPresenter(rootViewProvider.get());
  }

  public static ConfirmOrderPresenter_Factory create(
      Provider<ConfirmOrderContract.View> rootViewProvider) {
    return new ConfirmOrderPresenter_Factory(rootViewProvider);
  }

  public static ConfirmOrderPresenter newConfirmOrderPresenter(
      ConfirmOrderContract.View rootView) {
    return new ConfirmOrderPresenter(rootView);
  }
}
