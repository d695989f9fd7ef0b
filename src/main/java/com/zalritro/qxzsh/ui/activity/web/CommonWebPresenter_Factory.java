/*
 * Creates CommonWebPresenter objects by reading a CommonWebContract.View from the stored provider
 * and passing it to the constructor. get delegates to provideInstance, so every call yields a new
 * presenter. newCommonWebPresenter builds one straight from a view, with no provider involved.
 */
package com.zalritro.qxzsh.ui.activity.web;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonWebPresenter_Factory implements Factory<CommonWebPresenter> {
  private final Provider<CommonWebContract.View> rootViewProvider;

  public CommonWebPresenter_Factory(Provider<CommonWebContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CommonWebPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static CommonWebPresenter provideInstance(
      Provider<CommonWebContract.View> rootViewProvider) {
    return new CommonWebPresenter(rootViewProvider.get());
  }

  public static CommonWebPresenter_Factory create(
      Provider<CommonWebContract.View> rootViewProvider) {
    return new CommonWebPresenter_Factory(rootViewProvider);
  }

  public static CommonWebPresenter newCommonWebPresenter(CommonWebContract.View rootView) {
    return new CommonWebPresenter(rootView);
  }
}
