/*
 * Binds the withdraw-state activity as its view contract, so any consumer injecting that view gets
 * the activity.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.account.withdrawal.state.WithdrawStateActivity;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.state.WithdrawStateContract;

import dagger.Provides;

@dagger.Module
public class WithdrawStateActivityModule {

    @Provides
    static WithdrawStateContract.View provideView(WithdrawStateActivity activity) {
        return activity;
    }
}
