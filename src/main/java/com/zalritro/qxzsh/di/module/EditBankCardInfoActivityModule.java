/*
 * Supplies the bank card info view contract by returning the injected EditBankCardInfoActivity, so
 * the activity serves as its own view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.access.bankcard.EditBankCardInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EditBankCardInfoActivityModule {
    /**
     * Binds the view contract to the activity itself.
     */
    @Provides
    static BankCardInfoContract.View provideView(EditBankCardInfoActivity activity) {
        // No wrapping or copying: the caller gets the same activity object back.
        return activity;
    }
}
