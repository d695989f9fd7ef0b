/*
 * Builds an AddPersonPresenter around an AddPersonContract.View. get delegates to provideInstance,
 * which takes the view from the stored provider and constructs a new presenter on every call;
 * newAddPersonPresenter receives the view directly.
 */
package com.zalritro.qxzsh.ui.activity.person_manage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPersonPresenter_Factory implements Factory<AddPersonPresenter> {
  private final Provider<AddPersonContract.View> rootViewProvider;

  public AddPersonPresenter_Factory(Provider<AddPersonContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AddPersonPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static AddPersonPresenter provideInstance(Provider<AddPersonContract.View> rootViewProvider) {
    return new AddPersonPresenter(rootViewProvider.get());
  }

  public static AddPersonPresenter_Factory create(Provider<AddPersonContract.View> rootViewProvider) {
    return new AddPersonPresenter_Factory(rootViewProvider);
  }

  /**
   * Bypasses the provider for callers that already hold the view.
   */
  public static AddPersonPresenter newAddPersonPresenter(AddPersonContract.View rootView) {
    return new AddPersonPresenter(rootView);
  }
}
