/*
 * Adds MealListActivity to the injector map that Dagger-android dispatches on. The bound Builder
 * is used as the factory: it seeds the activity, builds an activity-scoped subcomponent with
 * MealListActivityModule, and injects the activity.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.MealListActivityModule;
import com.zalritro.qxzsh.ui.activity.meal.MealListActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeMealListActivityInjector.MealListActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeMealListActivityInjector {
  private AllActivityModule_ContributeMealListActivityInjector() {}

  /**
   * A second entry with the same ClassKey would make Dagger reject the map at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(MealListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MealListActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        MealListActivityModule.class
      }
  )
  @ActivityScope
  public interface MealListActivitySubcomponent extends AndroidInjector<MealListActivity> {
    // The seeded activity becomes injectable inside MealListActivityModule.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MealListActivity> {}
  }
}
