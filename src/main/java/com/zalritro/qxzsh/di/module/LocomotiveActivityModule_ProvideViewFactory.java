/*
 * Supplies LocomotiveContract.View through a chain of small steps. The get method calls
 * provideInstance, which takes the activity from the Provider and gives it to proxyProvideView.
 * That method runs LocomotiveActivityModule.provideView and checks the result for null. The create
 * method wraps the constructor, and no value is stored between calls.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotiveActivity;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotiveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocomotiveActivityModule_ProvideViewFactory
        implements Factory<LocomotiveContract.View> {
    /**
     * A final reference set in the constructor; get depends on it being non-null.
     */
    private final Provider<LocomotiveActivity> activityProvider;

    public LocomotiveActivityModule_ProvideViewFactory(Provider<LocomotiveActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public LocomotiveContract.View get() {
        return provideInstance(activityProvider);
    }

    public static LocomotiveContract.View provideInstance(Provider<LocomotiveActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static LocomotiveActivityModule_ProvideViewFactory create(
            Provider<LocomotiveActivity> activityProvider) {
        return new LocomotiveActivityModule_ProvideViewFactory(activityProvider);
    }

    public static LocomotiveContract.View proxyProvideView(LocomotiveActivity instance) {
        // A null here means the provider gave no activity, and the check turns that into an
        // immediate NullPointerException.
        return Preconditions.checkNotNull(
                LocomotiveActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
