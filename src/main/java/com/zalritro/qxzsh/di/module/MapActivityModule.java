/*
 * Binds MapContract.View to the MapActivity1 passed in, returning that same object as the view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.map.MapActivity1;
import com.zalritro.qxzsh.ui.activity.map.MapContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MapActivityModule {
    @Provides
    static MapContract.View provideView(MapActivity1 activity) {
        return activity;
    }
}
