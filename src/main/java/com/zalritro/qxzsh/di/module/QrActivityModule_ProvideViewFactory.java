/*
 * Produces QrContract.View. The get method calls provideInstance, which obtains the QrActivity
 * from the stored Provider and passes it to proxyProvideView. There QrActivityModule.provideView
 * runs and a null result is rejected. The whole chain repeats on every get, and no view is cached.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.qr.QrActivity;
import com.zalritro.qxzsh.ui.activity.qr.QrContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QrActivityModule_ProvideViewFactory implements Factory<QrContract.View> {
    private final Provider<QrActivity> activityProvider;

    public QrActivityModule_ProvideViewFactory(Provider<QrActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public QrContract.View get() {
        return provideInstance(activityProvider);
    }

    public static QrContract.View provideInstance(Provider<QrActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static QrActivityModule_ProvideViewFactory create(Provider<QrActivity> activityProvider) {
        return new QrActivityModule_ProvideViewFactory(activityProvider);
    }

    public static QrContract.View proxyProvideView(QrActivity instance) {
        // A null here can only come from the provider, since provideView returns its argument.
        return Preconditions.checkNotNull(
                QrActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
