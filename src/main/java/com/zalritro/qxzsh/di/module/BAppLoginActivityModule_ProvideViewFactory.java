/*
 * Dagger factory that provides LoginContract.View. get forwards the stored provider to
 * provideInstance, which takes one BAppLoginActivity and passes it to proxyProvideView, where
 * BAppLoginActivityModule.provideView runs and its result is null-checked.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;
import com.zalritro.qxzsh.ui.activity.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BAppLoginActivityModule_ProvideViewFactory
        implements Factory<LoginContract.View> {
    /**
     * Read on each get, and the factory never stores the activity it returns.
     */
    private final Provider<BAppLoginActivity> activityProvider;

    public BAppLoginActivityModule_ProvideViewFactory(Provider<BAppLoginActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public LoginContract.View get() {
        return provideInstance(activityProvider);
    }

    public static LoginContract.View provideInstance(Provider<BAppLoginActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static BAppLoginActivityModule_ProvideViewFactory create(
            Provider<BAppLoginActivity> activityProvider) {
        return new BAppLoginActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * A null from provideView raises NullPointerException with the message below, since that
     * provides method is not nullable.
     */
    public static LoginContract.View proxyProvideView(BAppLoginActivity instance) {
        return Preconditions.checkNotNull(
                BAppLoginActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
