/*
 * Returns the PersonManageActivity it receives as its PersonManageContract.View, so the activity
 * acts as its own view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.person_manage.PersonManageActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.PersonManageContract;

import dagger.Provides;

@dagger.Module
public class PersonManageActivityModule {

    @Provides
    static PersonManageContract.View provideView(PersonManageActivity activity) {
        return activity;
    }
}
