/*
 * Creates LegalPersonInfoPresenter objects from a provider of the view they drive. get() forwards
 * the stored provider to provideInstance, which asks it for a view and constructs a new presenter
 * each time, so repeated get() calls never share an instance.
 */
package com.zalritro.qxzsh.ui.activity.access.legal_person;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalPersonInfoPresenter_Factory implements Factory<LegalPersonInfoPresenter> {
  private final Provider<LegalPersonInfoContract.View> rootViewProvider;

  public LegalPersonInfoPresenter_Factory(
      Provider<LegalPersonInfoContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LegalPersonInfoPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static LegalPersonInfoPresenter provideInstance(
      Provider<LegalPersonInfoContract.View> rootViewProvider) {
    return new LegalPersonInfoPresenter(rootViewProvider.get());
  }

  /**
   * Wraps the provider without calling it, so the view is resolved only when get() runs.
   */
  public static LegalPersonInfoPresenter_Factory create(
      Provider<LegalPersonInfoContract.View> rootViewProvider) {
    return new LegalPersonInfoPresenter_Factory(rootViewProvider);
  }

  /**
   * Builds directly from a view already in hand, with no provider lookup.
   */
  public static LegalPersonInfoPresenter newLegalPersonInfoPresenter(
      LegalPersonInfoContract.View rootView) {
    return new LegalPersonInfoPresenter(rootView);
  }
}
