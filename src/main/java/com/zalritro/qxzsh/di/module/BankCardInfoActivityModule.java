/*
 * Dagger module that provides BankCardInfoContract.View by returning the BankCardInfoActivity
 * passed to it, so the activity is its own view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BankCardInfoActivityModule {
    @Provides
    static BankCardInfoContract.View provideView(BankCardInfoActivity activity) {
        return activity;
    }
}
