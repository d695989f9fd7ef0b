/*
 * Dagger module that binds AccountContract.View to the AccountActivity itself, so requests for the
 * view get that activity.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.account.AccountActivity;
import com.zalritro.qxzsh.ui.activity.account.AccountContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountActivityModule {
    @Provides
    static AccountContract.View provideView(AccountActivity activity) {
        return activity;
    }
}
