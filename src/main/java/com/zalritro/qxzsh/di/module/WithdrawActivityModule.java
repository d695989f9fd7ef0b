/*
 * Binds the withdraw activity as its view contract, so consumers injecting the view receive that
 * activity.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.account.withdrawal.WithdrawActivity;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.WithdrawContract;

import dagger.Provides;

@dagger.Module
public class WithdrawActivityModule {

    @Provides
    static WithdrawContract.View provideView(WithdrawActivity activity) {
        return activity;
    }
}
