/*
 * Dagger module that fulfils DeviceSiteContract.View by returning the DeviceSiteAct being
 * injected, the activity itself.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite.DeviceSiteAct;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite.DeviceSiteContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceSiteActivityModule {
    @Provides
    static DeviceSiteContract.View provideView(DeviceSiteAct activity) {
        return activity;
    }
}
