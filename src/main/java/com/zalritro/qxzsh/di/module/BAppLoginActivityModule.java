/*
 * Dagger module binding LoginContract.View to the BAppLoginActivity it receives, making that
 * activity the login view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;
import com.zalritro.qxzsh.ui.activity.login.LoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BAppLoginActivityModule {
   @Provides
    static LoginContract.View provideView(BAppLoginActivity activity){
       return activity;
   }
}
