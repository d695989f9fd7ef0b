/*
 * Hands back the PermManageActivity it receives as the PermManageContract.View, so the activity
 * itself answers for that view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermManageActivity;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermManageContract;

import dagger.Provides;

@dagger.Module
public class PermManageActivityModule {


    @Provides
    static PermManageContract.View provideView(PermManageActivity activity) {
        return activity;
    }
}
