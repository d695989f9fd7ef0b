/*
 * Wires injection for AddMotorcycleActivity: the abstract @Binds method puts the subcomponent
 * builder into the map from activity class to factory, and the subcomponent applies
 * AddMotorcycleActivityModule under ActivityScope.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.AddMotorcycleActivityModule;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle.AddMotorcycleActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeAddMotorcycleActivityInjector.AddMotorcycleActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeAddMotorcycleActivityInjector {
  private AllActivityModule_ContributeAddMotorcycleActivityInjector() {}

  /**
   * Another entry with the AddMotorcycleActivity key in the same map would make Dagger reject the
   * graph as a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(AddMotorcycleActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddMotorcycleActivitySubcomponent.Builder builder);

  /**
   * Objects the module binds in ActivityScope are shared within one subcomponent, so within one
   * activity instance, and not across activities.
   */
  @Subcomponent(
      modules = {
        AddMotorcycleActivityModule.class
      }
  )
  @ActivityScope
  public interface AddMotorcycleActivitySubcomponent extends AndroidInjector<AddMotorcycleActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddMotorcycleActivity> {}
  }
}
