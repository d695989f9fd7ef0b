/*
 * Dagger factory that supplies QrContract.View from a CarQrActivity: get goes through
 * provideInstance, which reads the stored provider, and then proxyProvideView, which runs
 * CarQrActivityModule.provideView and null-checks its result.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.qr.CarQrActivity;
import com.zalritro.qxzsh.ui.activity.qr.QrContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarQrActivityModule_ProvideViewFactory
        implements Factory<QrContract.View> {
    /**
     * Queried on each get, and the factory holds no activity of its own.
     */
    private final Provider<CarQrActivity> activityProvider;

    public CarQrActivityModule_ProvideViewFactory(Provider<CarQrActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public QrContract.View get() {
        return provideInstance(activityProvider);
    }

    public static QrContract.View provideInstance(Provider<CarQrActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static CarQrActivityModule_ProvideViewFactory create(
            Provider<CarQrActivity> activityProvider) {
        return new CarQrActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * Throws NullPointerException with the message below if provideView returns null, since the
     * binding is not nullable.
     */
    public static QrContract.View proxyProvideView(CarQrActivity instance) {
        return Preconditions.checkNotNull(
                CarQrActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
