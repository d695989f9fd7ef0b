/*
 * Creates MealPresenter instances for the injection graph, taking the MealContract view from a
 * Provider on each get so that every call builds a new presenter.
 */
package com.zalritro.qxzsh.ui.activity.meal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealPresenter_Factory implements Factory<MealPresenter> {
  private final Provider<MealContract.View> rootViewProvider;

  public MealPresenter_Factory(Provider<MealContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MealPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static MealPresenter provideInstance(Provider<MealContract.View> rootViewProvider) {
    // Asks the provider for the view once per presenter built.
    return new MealPresenter(rootViewProvider.get());
  }

  public static MealPresenter_Factory create(Provider<MealContract.View> rootViewProvider) {
    return new MealPresenter_Factory(rootViewProvider);
  }

  public static MealPresenter newMealPresenter(MealContract.View rootView) {
    // Builds a presenter from a view the caller already holds, bypassing any provider.
    return new MealPresenter(rootView);
  }
}
