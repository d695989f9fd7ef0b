/*
 * Dagger factory that supplies CheckStatusContract.View. Each get() asks the activity provider for
 * a CheckStatusActivity, passes it to CheckStatusActivityModule.provideView, and returns the
 * result after a null check. Nothing is cached, so every call repeats both steps.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.access.check_status.CheckStatusActivity;
import com.zalritro.qxzsh.ui.activity.access.check_status.CheckStatusContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckStatusActivityModule_ProvideViewFactory implements Factory<CheckStatusContract.View> {
    /**
     * Comes from the enclosing component, which can supply the seeded activity.
     */
    private final Provider<CheckStatusActivity> activityProvider;

    public CheckStatusActivityModule_ProvideViewFactory(Provider<CheckStatusActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public CheckStatusContract.View get() {
        return provideInstance(activityProvider);
    }

    public static CheckStatusContract.View provideInstance(Provider<CheckStatusActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static CheckStatusActivityModule_ProvideViewFactory create(Provider<CheckStatusActivity> activityProvider) {
        return new CheckStatusActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * Usable without a Provider when the activity is already in hand; a null from provideView
     * throws NullPointerException with the message below rather than injecting null.
     */
    public static CheckStatusContract.View proxyProvideView(CheckStatusActivity instance) {
        return Preconditions.checkNotNull(
                CheckStatusActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
