/*
 * Supplies LoginContract.View by handing back the LoginActivity it receives, so the activity is
 * its own view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.login.LoginActivity;
import com.zalritro.qxzsh.ui.activity.login.LoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginActivityModule {
    /**
     * Binds the view contract to the activity itself.
     */
    @Provides
    static LoginContract.View provideView(LoginActivity activity) {
        // Identity return: the caller gets the very same activity.
        return activity;
    }
}
