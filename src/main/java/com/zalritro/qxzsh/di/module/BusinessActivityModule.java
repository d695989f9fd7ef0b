/*
 * Dagger module providing BusinessContract.View as the BusinessActivity passed in, making the
 * activity its own view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.access.business.BusinessActivity;
import com.zalritro.qxzsh.ui.activity.access.business.BusinessContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BusinessActivityModule {
    @Provides
    static BusinessContract.View provideView(BusinessActivity activity) {
        return activity;
    }
}
