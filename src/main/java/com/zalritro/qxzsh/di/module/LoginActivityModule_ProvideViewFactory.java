/*
 * Produces LoginContract.View for injection from a Provider of LoginActivity. Each get asks the
 * provider for the activity and routes it through LoginActivityModule.provideView via
 * proxyProvideView. It then checks that the result is not null. The static provideInstance and
 * proxyProvideView run the same steps without building a factory.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.login.LoginActivity;
import com.zalritro.qxzsh.ui.activity.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideViewFactory implements Factory<LoginContract.View> {
    private final Provider<LoginActivity> activityProvider;

    public LoginActivityModule_ProvideViewFactory(Provider<LoginActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public LoginContract.View get() {
        return provideInstance(activityProvider);
    }

    public static LoginContract.View provideInstance(Provider<LoginActivity> activityProvider) {
        // The provider is queried fresh on every call; nothing is cached.
        return proxyProvideView(activityProvider.get());
    }

    public static LoginActivityModule_ProvideViewFactory create(Provider<LoginActivity> activityProvider) {
        return new LoginActivityModule_ProvideViewFactory(activityProvider);
    }

    public static LoginContract.View proxyProvideView(LoginActivity instance) {
        return Preconditions.checkNotNull(
                LoginActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
