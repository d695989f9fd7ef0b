/*
 * Contributes PickActivity's injector factory to Dagger-android's class-keyed map. Injecting a
 * PickActivity looks up this entry, seeds the activity through the Builder, and builds a
 * subcomponent with PickActivityModule. The subcomponent then injects the activity.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.PickActivityModule;
import com.zalritro.qxzsh.ui.activity.pick.PickActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent.class)
public abstract class AllActivityModule_ContributePickActivityInjector {
  private AllActivityModule_ContributePickActivityInjector() {}

  /**
   * No body needed: Dagger implements the binding and puts the Builder in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(PickActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PickActivitySubcomponent.Builder builder);

  /**
   * One subcomponent per injection keeps ActivityScope instances per activity.
   */
  @Subcomponent(
      modules = {
        PickActivityModule.class
      }
  )
  @ActivityScope
  public interface PickActivitySubcomponent extends AndroidInjector<PickActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PickActivity> {}
  }
}
