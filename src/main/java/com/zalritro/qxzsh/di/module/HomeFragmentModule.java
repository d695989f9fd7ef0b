/*
 * Lets HomeFragment stand in for HomeContract.View by returning the fragment it receives.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.fragment.home.HomeFragment;
import com.zalritro.qxzsh.ui.fragment.home.HomeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeFragmentModule {
    /**
     * Binds the view contract to the fragment itself.
     */
    @Provides
    static HomeContract.View provideView(HomeFragment fragment) {
        // Same object in, same object out; nothing is created here.
        return fragment;
    }
}
