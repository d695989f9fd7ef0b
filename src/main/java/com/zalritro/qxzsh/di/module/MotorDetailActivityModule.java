/*
 * Answers requests for MotorDetailContract.View with the MotorDetailActivity passed in, returned
 * as is, so the activity itself is the view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorDetailActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorDetailContract;

import dagger.Provides;

@dagger.Module
public class MotorDetailActivityModule {

    @Provides
    static MotorDetailContract.View provideView(MotorDetailActivity activity) {
        return activity;
    }
}
