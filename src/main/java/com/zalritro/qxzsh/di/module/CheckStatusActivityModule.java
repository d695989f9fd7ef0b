/*
 * Dagger module binding CheckStatusContract.View to the CheckStatusActivity it is given, so
 * requests for the view get that activity.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.access.check_status.CheckStatusActivity;
import com.zalritro.qxzsh.ui.activity.access.check_status.CheckStatusContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CheckStatusActivityModule {
    @Provides
    static CheckStatusContract.View provideView(CheckStatusActivity activity) {
        return activity;
    }
}
