/*
 * Supplies Dagger-android with the factory for MotorDetailActivity. The factory is stored in a map
 * under that class. Injecting the activity builds a subcomponent seeded with it, with
 * MotorDetailActivityModule installed, and that subcomponent performs the member injection.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.MotorDetailActivityModule;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorDetailActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeMotorDetailActivityInjector.MotorDetailActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeMotorDetailActivityInjector {
  /**
   * Blocks instantiation; all content is annotation metadata.
   */
  private AllActivityModule_ContributeMotorDetailActivityInjector() {}

  /**
   * Abstract by design; Dagger generates the binding that adds the Builder to the map.
   */
  @Binds
  @IntoMap
  @ClassKey(MotorDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MotorDetailActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        MotorDetailActivityModule.class
      }
  )
  @ActivityScope
  public interface MotorDetailActivitySubcomponent extends AndroidInjector<MotorDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MotorDetailActivity> {}
  }
}
