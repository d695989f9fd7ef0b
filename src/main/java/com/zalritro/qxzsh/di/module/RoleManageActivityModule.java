/*
 * Binds RoleManageContract.View to the RoleManageActivity given, returning that activity as the
 * view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.person_manage.RoleManageActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.RoleManageContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RoleManageActivityModule {
    /**
     * Static, so the factory reaches it by class name.
     */
    @Provides
    static RoleManageContract.View provideView(RoleManageActivity activity) {
        return activity;
    }
}
