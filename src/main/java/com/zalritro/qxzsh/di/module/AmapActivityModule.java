/*
 * Dagger module providing AMapContract.View as the AmapActivity instance passed in, so that
 * activity serves as the view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.map.AMapContract;
import com.zalritro.qxzsh.ui.activity.map.AmapActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class AmapActivityModule {
   @Provides
    static AMapContract.View provideView(AmapActivity activity){
       return activity;
   }
}
