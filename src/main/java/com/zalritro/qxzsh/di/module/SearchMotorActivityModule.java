/*
 * Dagger module whose only binding hands the SearchMotorActivity being injected back as
 * SearchMotorContract.View, making the activity its own view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.motorcycle_management.search.SearchMotorActivity;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.search.SearchMotorContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchMotorActivityModule {
    @Provides
    static SearchMotorContract.View provideView(SearchMotorActivity activity) {
        return activity;
    }
}
