/*
 * Builds a PersonManagePresenter around a PersonManageContract.View. get delegates to
 * provideInstance, which fetches the view from the stored provider and constructs a new presenter
 * on every call, so no instance is shared between calls; newPersonManagePresenter takes the view
 * directly.
 */
package com.zalritro.qxzsh.ui.activity.person_manage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonManagePresenter_Factory implements Factory<PersonManagePresenter> {
  private final Provider<PersonManageContract.View> rootViewProvider;

  public PersonManagePresenter_Factory(Provider<PersonManageContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PersonManagePresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static PersonManagePresenter provideInstance(
      Provider<PersonManageContract.View> rootViewProvider) {
    return new PersonManagePresenter(rootViewProvider.get());
  }

  public static PersonManagePresenter_Factory create(
      Provider<PersonManageContract.View> rootViewProvider) {
    return new PersonManagePresenter_Factory(rootViewProvider);
  }

  /**
   * Skips the provider, for callers that already hold the view.
   */
  public static PersonManagePresenter newPersonManagePresenter(PersonManageContract.View rootView) {
    return new PersonManagePresenter(rootView);
  }
}
