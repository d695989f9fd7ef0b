/*
 * Builds RegisterContract.View from a Provider of RegisterActivity. The get method starts the
 * chain and provideInstance fetches the activity. Then proxyProvideView calls
 * RegisterActivityModule.provideView and checks that the result is not null. The create method and
 * the public static helpers run the same steps from a provider or an activity, without an instance
 * of this factory.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.register.RegisterActivity;
import com.zalritro.qxzsh.ui.activity.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterActivityModule_ProvideViewFactory implements Factory<RegisterContract.View> {
    private final Provider<RegisterActivity> activityProvider;

    public RegisterActivityModule_ProvideViewFactory(Provider<RegisterActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public RegisterContract.View get() {
        return provideInstance(activityProvider);
    }

    public static RegisterContract.View provideInstance(Provider<RegisterActivity> activityProvider) {
        // Asks the provider on every call; the factory keeps no result.
        return proxyProvideView(activityProvider.get());
    }

    public static RegisterActivityModule_ProvideViewFactory create(Provider<RegisterActivity> activityProvider) {
        return new RegisterActivityModule_ProvideViewFactory(activityProvider);
    }

    public static RegisterContract.View proxyProvideView(RegisterActivity instance) {
        return Preconditions.checkNotNull(
                RegisterActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
