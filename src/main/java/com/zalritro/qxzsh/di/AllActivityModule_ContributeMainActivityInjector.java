/*
 * Wires MainActivity into Dagger-android's class-keyed injector map. When MainActivity is
 * injected, the Builder bound here takes the activity as a seeded instance. It builds an
 * activity-scoped subcomponent from MainActivityModule, and that subcomponent injects the
 * activity.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.MainActivityModule;
import com.zalritro.qxzsh.ui.activity.main.MainActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeMainActivityInjector {
  /**
   * Private and never called; Dagger only reads this class.
   */
  private AllActivityModule_ContributeMainActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  /**
   * Each injection builds a new subcomponent, so ActivityScope bindings are not shared between
   * MainActivity instances.
   */
  @Subcomponent(
      modules = {
        MainActivityModule.class
      }
  )
  @ActivityScope
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
