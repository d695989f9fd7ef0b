/*
 * Supplies RegisterContract.View by handing back the RegisterActivity it receives, so the activity
 * is its own view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.register.RegisterActivity;
import com.zalritro.qxzsh.ui.activity.register.RegisterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterActivityModule {
    /**
     * Binds the view contract to the activity itself.
     */
    @Provides
    static RegisterContract.View provideView(RegisterActivity activity) {
        // No copy is made; the same activity reference goes out.
        return activity;
    }
}
