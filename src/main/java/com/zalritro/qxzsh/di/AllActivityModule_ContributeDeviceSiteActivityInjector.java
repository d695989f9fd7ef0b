/*
 * Maps DeviceSiteAct to a builder for its Dagger subcomponent, which installs
 * DeviceSiteActivityModule and injects the activity's fields.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.DeviceSiteActivityModule;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite.DeviceSiteAct;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeDeviceSiteActivityInjector.DeviceSiteActSubcomponent.class)
public abstract class AllActivityModule_ContributeDeviceSiteActivityInjector {
  private AllActivityModule_ContributeDeviceSiteActivityInjector() {}

  /**
   * Keyed by DeviceSiteAct.class; injecting that exact runtime class selects this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(DeviceSiteAct.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(DeviceSiteActSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        DeviceSiteActivityModule.class
      }
  )
  @ActivityScope
  public interface DeviceSiteActSubcomponent extends AndroidInjector<DeviceSiteAct> {
    // The builder is seeded with the activity being injected.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceSiteAct> {}
  }
}
