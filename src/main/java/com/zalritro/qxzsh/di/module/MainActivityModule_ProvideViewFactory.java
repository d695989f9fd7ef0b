/*
 * Creates MainContract.View values. The get method hands the stored Provider to provideInstance,
 * which fetches the MainActivity and passes it to proxyProvideView. That method calls
 * MainActivityModule.provideView and uses checkNotNull, so a null activity ends in a
 * NullPointerException instead of a null view. Only the provider is kept.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.main.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideViewFactory implements Factory<MainContract.View> {
    private final Provider<MainActivity> activityProvider;

    public MainActivityModule_ProvideViewFactory(Provider<MainActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public MainContract.View get() {
        return provideInstance(activityProvider);
    }

    public static MainContract.View provideInstance(Provider<MainActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static MainActivityModule_ProvideViewFactory create(Provider<MainActivity> activityProvider) {
        return new MainActivityModule_ProvideViewFactory(activityProvider);
    }

    public static MainContract.View proxyProvideView(MainActivity instance) {
        // Non-null results pass through unchanged; a null result throws with this message.
        return Preconditions.checkNotNull(
                MainActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
