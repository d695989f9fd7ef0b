/*
 * Returns the NewMapActivity it receives as a MapContract.View, so this activity serves as the map
 * view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.map.MapContract;
import com.zalritro.qxzsh.ui.activity.map.NewMapActivity;

import dagger.Provides;

@dagger.Module
public class NewMapActivityModule {

    @Provides
    static MapContract.View provideView(NewMapActivity activity) {
        return activity;
    }
}
