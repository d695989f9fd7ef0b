/*
 * Gives AddMealActivity its own activity-scoped subcomponent, built with AddMealActivityModule,
 * and files that subcomponent's builder in the factory map keyed by activity class.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.AddMealActivityModule;
import com.zalritro.qxzsh.ui.activity.meal.addmeal.AddMealActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeAddMealActivityInjector.AddMealActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeAddMealActivityInjector {
  /**
   * No instances are made; the private constructor only blocks them.
   */
  private AllActivityModule_ContributeAddMealActivityInjector() {}

  /**
   * The ClassKey must be the exact activity class; a subclass of AddMealActivity finds no entry
   * here.
   */
  @Binds
  @IntoMap
  @ClassKey(AddMealActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddMealActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        AddMealActivityModule.class
      }
  )
  @ActivityScope
  public interface AddMealActivitySubcomponent extends AndroidInjector<AddMealActivity> {
    // A new subcomponent, and so new scoped objects, comes from this builder on each injection.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddMealActivity> {}
  }
}
