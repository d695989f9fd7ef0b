/*
 * Binds PickContract.View to PickActivity, returning the received activity as the view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.pick.PickActivity;
import com.zalritro.qxzsh.ui.activity.pick.PickContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PickActivityModule {
    /**
     * Binds the view contract to the activity itself.
     */
    @Provides
    static PickContract.View provideView(PickActivity activity) {
        // The same reference comes back; no instance is made here.
        return activity;
    }
}
