/*
 * Yields MapContract.View by pulling a MapActivity from the stored Provider and passing it through
 * MapActivity1Module.provideView. The get, provideInstance and proxyProvideView methods form one
 * chain, ending in a null check that throws instead of returning null. Every get asks the provider
 * again, so no view is kept here.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.map.MapActivity;
import com.zalritro.qxzsh.ui.activity.map.MapContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapActivity1Module_ProvideViewFactory
        implements Factory<MapContract.View> {
    /**
     * Set once. A null provider would fail at the first get.
     */
    private final Provider<MapActivity> activityProvider;

    public MapActivity1Module_ProvideViewFactory(Provider<MapActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public MapContract.View get() {
        return provideInstance(activityProvider);
    }

    public static MapContract.View provideInstance(Provider<MapActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static MapActivity1Module_ProvideViewFactory create(
            Provider<MapActivity> activityProvider) {
        return new MapActivity1Module_ProvideViewFactory(activityProvider);
    }

    public static MapContract.View proxyProvideView(MapActivity instance) {
        return Preconditions.checkNotNull(
                MapActivity1Module.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
