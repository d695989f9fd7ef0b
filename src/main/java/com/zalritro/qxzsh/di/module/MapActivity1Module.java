/*
 * Binds MapContract.View to the MapActivity it is given, which is returned unchanged.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.map.MapActivity;
import com.zalritro.qxzsh.ui.activity.map.MapContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MapActivity1Module {
    @Provides
    static MapContract.View provideView(MapActivity activity) {
        return activity;
    }
}
