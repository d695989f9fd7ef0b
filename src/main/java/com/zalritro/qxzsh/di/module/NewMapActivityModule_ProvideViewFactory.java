/*
 * Yields a MapContract.View by fetching a NewMapActivity from activityProvider and passing it to
 * NewMapActivityModule.provideView. get() calls provideInstance, which calls proxyProvideView, and
 * create builds the factory. It provides the same view type as the MapActivity1 factory, but from
 * NewMapActivity.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.map.MapContract;
import com.zalritro.qxzsh.ui.activity.map.NewMapActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewMapActivityModule_ProvideViewFactory implements Factory<MapContract.View> {
  private final Provider<NewMapActivity> activityProvider;

  public NewMapActivityModule_ProvideViewFactory(Provider<NewMapActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MapContract.View get() {
    return provideInstance(activityProvider);
  }

  public static MapContract.View provideInstance(Provider<NewMapActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static NewMapActivityModule_ProvideViewFactory create(
      Provider<NewMapActivity> activityProvider) {
    return new NewMapActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * A null result from provideView makes checkNotNull throw a NullPointerException with this
   * message.
   */
  public static MapContract.View proxyProvideView(NewMapActivity activity) {
    return Preconditions.checkNotNull(
        NewMapActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
