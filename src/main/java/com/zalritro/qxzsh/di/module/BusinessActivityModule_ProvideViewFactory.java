/*
 * Dagger factory for BusinessContract.View: get hands the stored provider to provideInstance,
 * which fetches a BusinessActivity and returns it through proxyProvideView after
 * BusinessActivityModule.provideView runs. Nothing is cached, so each get reads the provider
 * again.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.access.business.BusinessActivity;
import com.zalritro.qxzsh.ui.activity.access.business.BusinessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessActivityModule_ProvideViewFactory
        implements Factory<BusinessContract.View> {
    private final Provider<BusinessActivity> activityProvider;

    public BusinessActivityModule_ProvideViewFactory(Provider<BusinessActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public BusinessContract.View get() {
        return provideInstance(activityProvider);
    }

    /**
     * Static form of get that works with any provider passed in.
     */
    public static BusinessContract.View provideInstance(Provider<BusinessActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    /**
     * Only wraps the constructor.
     */
    public static BusinessActivityModule_ProvideViewFactory create(
            Provider<BusinessActivity> activityProvider) {
        return new BusinessActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * Rejects a null from provideView with NullPointerException carrying the message below.
     */
    public static BusinessContract.View proxyProvideView(BusinessActivity instance) {
        return Preconditions.checkNotNull(
                BusinessActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
