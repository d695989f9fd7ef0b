/*
 * Returns the PermActivity it is given as its PermContract.View, so the activity serves as its own
 * view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermActivity;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermContract;

import dagger.Provides;

@dagger.Module
public class PermActivityModule {

    @Provides
    static PermContract.View provideView(PermActivity activity) {
        return activity;
    }
}
