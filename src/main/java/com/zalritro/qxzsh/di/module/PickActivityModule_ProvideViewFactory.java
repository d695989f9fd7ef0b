/*
 * Supplies PickContract.View. The get method forwards the stored Provider to provideInstance,
 * which takes a PickActivity from it and hands it to proxyProvideView. That last step calls
 * PickActivityModule.provideView and wraps it in checkNotNull, so callers never receive a null
 * view. The provider is asked each time.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.pick.PickActivity;
import com.zalritro.qxzsh.ui.activity.pick.PickContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickActivityModule_ProvideViewFactory implements Factory<PickContract.View> {
    private final Provider<PickActivity> activityProvider;

    public PickActivityModule_ProvideViewFactory(Provider<PickActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public PickContract.View get() {
        return provideInstance(activityProvider);
    }

    public static PickContract.View provideInstance(Provider<PickActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static PickActivityModule_ProvideViewFactory create(Provider<PickActivity> activityProvider) {
        return new PickActivityModule_ProvideViewFactory(activityProvider);
    }

    public static PickContract.View proxyProvideView(PickActivity instance) {
        // Throws NullPointerException with this message when the activity is null.
        return Preconditions.checkNotNull(
                PickActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
