/*
 * Binds LocomotiveContract.View to the LocomotiveActivity, which is returned unchanged as the
 * view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotiveActivity;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotiveContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LocomotiveActivityModule {
    /**
     * A static provider method: the factory calls it by class name and needs no module object.
     */
    @Provides
    static LocomotiveContract.View provideView(LocomotiveActivity activity) {
        return activity;
    }
}
