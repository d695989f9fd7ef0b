/*
 * Dagger module that provides AddPersonContract.View by returning the AddPersonActivity it is
 * given, so the activity acts as the view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.person_manage.AddPersonActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.AddPersonContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AddPersonActivityModule {
   @Provides
   static AddPersonContract.View provideView(AddPersonActivity activity){
       return activity;
   }
}
