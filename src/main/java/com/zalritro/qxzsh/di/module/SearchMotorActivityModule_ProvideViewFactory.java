/*
 * Dagger factory for SearchMotorContract.View. Each get fetches a SearchMotorActivity from the
 * provider and routes it through proxyProvideView, which calls the module method and checks the
 * result. create and the constructor only store the provider, so nothing is fetched until get
 * runs.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.motorcycle_management.search.SearchMotorActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.search.SearchMotorContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchMotorActivityModule_ProvideViewFactory
        implements Factory<SearchMotorContract.View> {
    /**
     * No result is cached, so repeated get calls each ask this provider again.
     */
    private final Provider<SearchMotorActivity> activityProvider;

    public SearchMotorActivityModule_ProvideViewFactory(Provider<SearchMotorActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public SearchMotorContract.View get() {
        return provideInstance(activityProvider);
    }

    public static SearchMotorContract.View provideInstance(Provider<SearchMotorActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static SearchMotorActivityModule_ProvideViewFactory create(
            Provider<SearchMotorActivity> activityProvider) {
        return new SearchMotorActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * Shared path for get and direct callers: a null from SearchMotorActivityModule.provideView
     * throws a NullPointerException carrying the message below.
     */
    public static SearchMotorContract.View proxyProvideView(SearchMotorActivity instance) {
        return Preconditions.checkNotNull(
                SearchMotorActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
