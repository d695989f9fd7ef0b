/*
 * Makes ConfirmUploadImgPresenter instances. get passes the stored rootViewProvider to
 * provideInstance, which resolves the view and constructs the presenter.
 * newConfirmUploadImgPresenter builds the same kind of object from a view already in hand.
 */
package com.zalritro.qxzsh.ui.activity.orders.confirm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmUploadImgPresenter_Factory
    implements Factory<ConfirmUploadImgPresenter> {
  private final Provider<ConfirmUploadImgContract.View> rootViewProvider;

  public ConfirmUploadImgPresenter_Factory(
      Provider<ConfirmUploadImgContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ConfirmUploadImgPresenter get() {
    // Without caching, each call returns a new presenter and resolves the view again.
    return provideInstance(rootViewProvider);
  }

  public static ConfirmUploadImgPresenter provideInstance(
      Provider<ConfirmUploadImgContract.View> rootViewProvider) {
    // The view is taken from the provider here, so whatever rootViewProvider returns at this
    // moment is what the presenter receives.
    return new ConfirmUploadImgPresenter(rootViewProvider.get());
  }

  public static ConfirmUploadImgPresenter_Factory create(
      Provider<ConfirmUploadImgContract.View> rootViewProvider) {
    return new ConfirmUploadImgPresenter_Factory(rootViewProvider);
  }

  public static ConfirmUploadImgPresenter newConfirmUploadImgPresenter(
      ConfirmUploadImgContract.View rootView) {
    return new ConfirmUploadImgPresenter(rootView);
  }
}
