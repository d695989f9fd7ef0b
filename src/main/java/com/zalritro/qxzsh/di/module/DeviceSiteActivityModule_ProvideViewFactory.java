/*
 * Dagger factory for DeviceSiteContract.View. Each get() pulls a DeviceSiteAct from the provider
 * and routes it through DeviceSiteActivityModule.provideView, which returns the activity
 * unchanged. The view is therefore the same object as the activity. Nothing is cached, so repeated
 * calls query the provider each time.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite.DeviceSiteAct;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite.DeviceSiteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSiteActivityModule_ProvideViewFactory
        implements Factory<DeviceSiteContract.View> {
    private final Provider<DeviceSiteAct> activityProvider;

    public DeviceSiteActivityModule_ProvideViewFactory(Provider<DeviceSiteAct> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public DeviceSiteContract.View get() {
        return provideInstance(activityProvider);
    }

    public static DeviceSiteContract.View provideInstance(Provider<DeviceSiteAct> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    /**
     * Static entry point used to wire this factory from a provider.
     */
    public static DeviceSiteActivityModule_ProvideViewFactory create(
            Provider<DeviceSiteAct> activityProvider) {
        return new DeviceSiteActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * A null from provideView triggers NullPointerException with the message shown, so a null view
     * is never injected.
     */
    public static DeviceSiteContract.View proxyProvideView(DeviceSiteAct instance) {
        return Preconditions.checkNotNull(
                DeviceSiteActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
