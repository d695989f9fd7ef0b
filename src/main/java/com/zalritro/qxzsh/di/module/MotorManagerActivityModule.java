/*
 * Maps a request for MotorManagerContract.View to the MotorManagerActivity1 instance passed in,
 * returned unchanged, so the activity serves as the view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorManagerActivity1;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorManagerContract;

import dagger.Provides;

@dagger.Module
public class MotorManagerActivityModule {

    @Provides
    static MotorManagerContract.View provideView(MotorManagerActivity1 activity) {
        return activity;
    }
}
