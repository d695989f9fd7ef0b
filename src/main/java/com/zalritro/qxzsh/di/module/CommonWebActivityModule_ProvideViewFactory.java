/*
 * Dagger factory behind CommonWebContract.View. get() pulls a CommonWebActivity from the provider
 * and passes it through CommonWebActivityModule.provideView. That method returns the activity
 * itself, so callers receive the same object the provider supplied. No caching happens here; each
 * get() queries the provider again.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.web.CommonWebActivity;
import com.zalritro.qxzsh.ui.activity.web.CommonWebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonWebActivityModule_ProvideViewFactory implements Factory<CommonWebContract.View> {
    /**
     * Source of the activity, typically the binding seeded into the activity's subcomponent.
     */
    private final Provider<CommonWebActivity> activityProvider;

    public CommonWebActivityModule_ProvideViewFactory(Provider<CommonWebActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public CommonWebContract.View get() {
        return provideInstance(activityProvider);
    }

    public static CommonWebContract.View provideInstance(Provider<CommonWebActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static CommonWebActivityModule_ProvideViewFactory create(Provider<CommonWebActivity> activityProvider) {
        return new CommonWebActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * A null result throws NullPointerException with the message below, never reaching the
     * injected field.
     */
    public static CommonWebContract.View proxyProvideView(CommonWebActivity instance) {
        return Preconditions.checkNotNull(
                CommonWebActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
