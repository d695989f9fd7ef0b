/*
 * Binds MainContract.View to MainActivity by returning the activity passed in as the view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.zalritro.qxzsh.ui.activity.main.MainContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MainActivityModule {
    /**
     * Binds the view contract to the activity itself.
     */
    @Provides
    static MainContract.View provideView(MainActivity activity) {
        // Returns the argument itself, not a new object.
        return activity;
    }
}
