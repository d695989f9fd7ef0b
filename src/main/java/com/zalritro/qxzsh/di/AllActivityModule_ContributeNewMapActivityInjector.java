/*
 * Provides Dagger-android's factory for NewMapActivity, keyed by that class. Injecting the
 * activity creates a subcomponent through the Builder, seeded with the activity and installing
 * NewMapActivityModule. That subcomponent then injects the activity's fields.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.NewMapActivityModule;
import com.zalritro.qxzsh.ui.activity.map.NewMapActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeNewMapActivityInjector.NewMapActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeNewMapActivityInjector {
  private AllActivityModule_ContributeNewMapActivityInjector() {}

  /**
   * Without this entry, injecting NewMapActivity finds no factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(NewMapActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(NewMapActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        NewMapActivityModule.class
      }
  )
  @ActivityScope
  public interface NewMapActivitySubcomponent extends AndroidInjector<NewMapActivity> {
    // Builder's create(activity) binds the instance and builds the subcomponent in one call.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewMapActivity> {}
  }
}
