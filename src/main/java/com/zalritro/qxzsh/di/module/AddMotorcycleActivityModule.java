/*
 * Dagger module whose one provides method returns the AddMotorcycleActivity it receives as
 * AddMotorcycleContract.View, making the activity serve as its own view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle.AddMotorcycleActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle.AddMotorcycleContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AddMotorcycleActivityModule {
    @Provides
    static AddMotorcycleContract.View provideView(AddMotorcycleActivity activity) {
        return activity;
    }
}
