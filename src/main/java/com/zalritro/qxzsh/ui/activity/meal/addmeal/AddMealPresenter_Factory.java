/*
 * Creates AddMealPresenter instances for the injection graph, taking the AddMealContract view from
 * a Provider on every get, so each call produces a separate presenter.
 */
package com.zalritro.qxzsh.ui.activity.meal.addmeal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMealPresenter_Factory implements Factory<AddMealPresenter> {
  private final Provider<AddMealContract.View> rootViewProvider;

  public AddMealPresenter_Factory(Provider<AddMealContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AddMealPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static AddMealPresenter provideInstance(
      Provider<AddMealContract.View> rootViewProvider) {
    // Requests the view from the provider once for each presenter built.
    return new AddMealPresenter(rootViewProvider.get());
  }

  public static AddMealPresenter_Factory create(
      Provider<AddMealContract.View> rootViewProvider) {
    return new AddMealPresenter_Factory(rootViewProvider);
  }

  public static AddMealPresenter newAddMealPresenter(AddMealContract.View rootView) {
    // Constructs a presenter directly from a view the caller already has, with no provider
    // involved.
    return new AddMealPresenter(rootView);
  }
}
