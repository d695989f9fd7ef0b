/*
 * Dagger factory for AMapContract.View: each get reads an AmapActivity from the stored provider
 * through provideInstance and returns it through proxyProvideView and
 * AmapActivityModule.provideView, caching nothing.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.map.AMapContract;
import com.zalritro.qxzsh.ui.activity.map.AmapActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmapActivityModule_ProvideViewFactory
        implements Factory<AMapContract.View> {
    private final Provider<AmapActivity> activityProvider;

    public AmapActivityModule_ProvideViewFactory(Provider<AmapActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public AMapContract.View get() {
        return provideInstance(activityProvider);
    }

    /**
     * Static form of get, usable with any provider without building a factory.
     */
    public static AMapContract.View provideInstance(Provider<AmapActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static AmapActivityModule_ProvideViewFactory create(
            Provider<AmapActivity> activityProvider) {
        return new AmapActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * Throws NullPointerException with the message below when provideView returns null, because
     * that method is not marked nullable.
     */
    public static AMapContract.View proxyProvideView(AmapActivity instance) {
        return Preconditions.checkNotNull(
                AmapActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
