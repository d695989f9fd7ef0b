/*
 * Hands back the MsgActivity it is given as the MsgContract.View, making the activity its own
 * view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.msg.MsgActivity;
import com.zalritro.qxzsh.ui.activity.msg.MsgContract;

import dagger.Provides;

@dagger.Module
public class MsgActivityModule {

    @Provides
    static MsgContract.View provideView(MsgActivity activity) {
        return activity;
    }
}
