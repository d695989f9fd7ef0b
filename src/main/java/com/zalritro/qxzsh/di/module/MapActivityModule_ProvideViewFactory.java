/*
 * Supplies a MapContract.View by taking a MapActivity1 from the held provider and handing it to
 * MapActivityModule.provideView. get() runs provideInstance, which runs proxyProvideView, and
 * create is the static way to build the factory. The provider is the only state, and each get()
 * asks it again.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.map.MapActivity1;
import com.zalritro.qxzsh.ui.activity.map.MapContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapActivityModule_ProvideViewFactory implements Factory<MapContract.View> {
  private final Provider<MapActivity1> activityProvider;

  public MapActivityModule_ProvideViewFactory(Provider<MapActivity1> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MapContract.View get() {
    return provideInstance(activityProvider);
  }

  public static MapContract.View provideInstance(Provider<MapActivity1> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static MapActivityModule_ProvideViewFactory create(
      Provider<MapActivity1> activityProvider) {
    return new MapActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * If provideView returns null, checkNotNull throws a NullPointerException carrying the given
   * message rather than passing null on.
   */
  public static MapContract.View proxyProvideView(MapActivity1 activity) {
    return Preconditions.checkNotNull(
        MapActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
