/*
 * Produces a MealContract.View on each get() by fetching a MealListActivity from activityProvider
 * and passing it through MealListActivityModule.provideView. get() delegates to provideInstance,
 * which delegates to proxyProvideView. The static methods let callers skip the factory object.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.meal.MealContract;
import com.zalritro.qxzsh.ui.activity.meal.MealListActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MealListActivityModule_ProvideViewFactory implements Factory<MealContract.View> {
  private final Provider<MealListActivity> activityProvider;

  public MealListActivityModule_ProvideViewFactory(Provider<MealListActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MealContract.View get() {
    return provideInstance(activityProvider);
  }

  public static MealContract.View provideInstance(Provider<MealListActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static MealListActivityModule_ProvideViewFactory create(
      Provider<MealListActivity> activityProvider) {
    return new MealListActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * If provideView returns null, checkNotNull throws a NullPointerException with the message
   * shown, so no null view reaches the caller.
   */
  public static MealContract.View proxyProvideView(MealListActivity activity) {
    return Preconditions.checkNotNull(
        MealListActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
