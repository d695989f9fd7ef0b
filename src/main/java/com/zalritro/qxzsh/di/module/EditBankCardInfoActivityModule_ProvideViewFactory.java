/*
 * Produces BankCardInfoContract.View on demand. The get method fetches the current activity from
 * the stored Provider, passes it through EditBankCardInfoActivityModule.provideView, and rejects a
 * null result with checkNotNull. The create method and the static helpers run the same path
 * without an existing factory instance. Nothing is cached, so each get asks the provider again.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.access.bankcard.EditBankCardInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditBankCardInfoActivityModule_ProvideViewFactory implements Factory<BankCardInfoContract.View> {
    /**
     * Kept for the factory's whole life and queried on every get, never at construction.
     */
    private final Provider<EditBankCardInfoActivity> activityProvider;

    public EditBankCardInfoActivityModule_ProvideViewFactory(Provider<EditBankCardInfoActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public BankCardInfoContract.View get() {
        return provideInstance(activityProvider);
    }

    public static BankCardInfoContract.View provideInstance(Provider<EditBankCardInfoActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static EditBankCardInfoActivityModule_ProvideViewFactory create(Provider<EditBankCardInfoActivity> activityProvider) {
        return new EditBankCardInfoActivityModule_ProvideViewFactory(activityProvider);
    }

    public static BankCardInfoContract.View proxyProvideView(EditBankCardInfoActivity instance) {
        // A null activity from the provider ends here as a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(
                EditBankCardInfoActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
