/*
 * Dagger module that answers every request for CommonWebContract.View with the injected
 * CommonWebActivity instance.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.web.CommonWebActivity;
import com.zalritro.qxzsh.ui.activity.web.CommonWebContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CommonWebActivityModule {
    /**
     * Binds the view contract to the activity itself.
     */
    @Provides
    static CommonWebContract.View provideView(CommonWebActivity activity) {
        return activity;
    }
}
