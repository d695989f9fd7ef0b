/*
 * Dagger factory for BankCardInfoContract.View: get calls provideInstance with the stored
 * provider, which takes a BankCardInfoActivity and passes it to proxyProvideView, where the
 * module's provideView runs. The static methods let the same steps run without a factory instance.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankCardInfoActivityModule_ProvideViewFactory
        implements Factory<BankCardInfoContract.View> {
    /**
     * Queried anew on every get, since the factory caches nothing.
     */
    private final Provider<BankCardInfoActivity> activityProvider;

    public BankCardInfoActivityModule_ProvideViewFactory(Provider<BankCardInfoActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public BankCardInfoContract.View get() {
        return provideInstance(activityProvider);
    }

    public static BankCardInfoContract.View provideInstance(Provider<BankCardInfoActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    /**
     * Only wraps the constructor.
     */
    public static BankCardInfoActivityModule_ProvideViewFactory create(
            Provider<BankCardInfoActivity> activityProvider) {
        return new BankCardInfoActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * Throws NullPointerException with the message below if BankCardInfoActivityModule.provideView
     * returns null.
     */
    public static BankCardInfoContract.View proxyProvideView(BankCardInfoActivity instance) {
        return Preconditions.checkNotNull(
                BankCardInfoActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
