/*
 * Returns the MoveInActivity it gets as its MoveInContract.View, so the activity doubles as the
 * view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.movein.MoveInActivity;
import com.zalritro.qxzsh.ui.activity.movein.MoveInContract;

import dagger.Provides;

@dagger.Module
public class MoveInActivityModule {

    @Provides
    static MoveInContract.View provideView(MoveInActivity activity) {
        return activity;
    }
}
