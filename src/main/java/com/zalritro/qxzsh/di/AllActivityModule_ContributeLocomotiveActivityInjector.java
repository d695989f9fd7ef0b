/*
 * Contributes a factory for LocomotiveActivity to the map of activity injectors that
 * Dagger-android consults by class. Injecting a LocomotiveActivity creates the subcomponent below
 * through its Builder, with the activity as a seeded binding. LocomotiveActivityModule then
 * supplies what the activity's fields need.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.LocomotiveActivityModule;
import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotiveActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeLocomotiveActivityInjector.LocomotiveActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeLocomotiveActivityInjector {
  private AllActivityModule_ContributeLocomotiveActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LocomotiveActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LocomotiveActivitySubcomponent.Builder builder);

  /**
   * ActivityScope makes bindings with that scope in LocomotiveActivityModule exist once per built
   * subcomponent, so once per injected activity.
   */
  @Subcomponent(
      modules = {
        LocomotiveActivityModule.class
      }
  )
  @ActivityScope
  public interface LocomotiveActivitySubcomponent extends AndroidInjector<LocomotiveActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocomotiveActivity> {}
  }
}
