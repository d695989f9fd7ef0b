/*
 * Dagger factory for AddMotorcycleContract.View, where control runs from get to provideInstance to
 * proxyProvideView. The activity comes from the stored provider, goes through
 * AddMotorcycleActivityModule.provideView and is returned unchanged when not null.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle.AddMotorcycleActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle.AddMotorcycleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddMotorcycleActivityModule_ProvideViewFactory
        implements Factory<AddMotorcycleContract.View> {
    /**
     * Held for the factory's life and queried on every get, with no caching here.
     */
    private final Provider<AddMotorcycleActivity> activityProvider;

    public AddMotorcycleActivityModule_ProvideViewFactory(
            Provider<AddMotorcycleActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public AddMotorcycleContract.View get() {
        return provideInstance(activityProvider);
    }

    public static AddMotorcycleContract.View provideInstance(
            Provider<AddMotorcycleActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    /**
     * Static builder that just wraps the given provider in a new factory.
     */
    public static AddMotorcycleActivityModule_ProvideViewFactory create(
            Provider<AddMotorcycleActivity> activityProvider) {
        return new AddMotorcycleActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * Rejects a null result from provideView with NullPointerException and the message below,
     * since the provides method is not nullable.
     */
    public static AddMotorcycleContract.View proxyProvideView(AddMotorcycleActivity instance) {
        return Preconditions.checkNotNull(
                AddMotorcycleActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
