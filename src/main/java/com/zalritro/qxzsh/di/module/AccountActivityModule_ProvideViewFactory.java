/*
 * Dagger factory for AccountContract.View: get passes the stored provider to provideInstance,
 * which fetches an AccountActivity and hands it to proxyProvideView. Nothing is cached, so every
 * get call asks the provider again.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.account.AccountActivity;
import com.zalritro.qxzsh.ui.activity.account.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountActivityModule_ProvideViewFactory
        implements Factory<AccountContract.View> {
    /**
     * Source of the activity, read on each get rather than once at construction.
     */
    private final Provider<AccountActivity> activityProvider;

    public AccountActivityModule_ProvideViewFactory(Provider<AccountActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public AccountContract.View get() {
        return provideInstance(activityProvider);
    }

    public static AccountContract.View provideInstance(Provider<AccountActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static AccountActivityModule_ProvideViewFactory create(
            Provider<AccountActivity> activityProvider) {
        return new AccountActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * Calls the module's provideView and throws NullPointerException with the message below if it
     * returns null, because the binding is not marked nullable.
     */
    public static AccountContract.View proxyProvideView(AccountActivity instance) {
        return Preconditions.checkNotNull(
                AccountActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
