/*
 * Registers PersonManageActivity with Dagger-android. Its Builder sits in the injector map under
 * the activity class. When injection runs, the Builder receives the activity, builds a
 * subcomponent with PersonManageActivityModule, and that subcomponent fills the activity's fields.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.PersonManageActivityModule;
import com.zalritro.qxzsh.ui.activity.person_manage.PersonManageActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributePersonManageActivityInjector.PersonManageActivitySubcomponent.class)
public abstract class AllActivityModule_ContributePersonManageActivityInjector {
  private AllActivityModule_ContributePersonManageActivityInjector() {}

  /**
   * Duplicate keys for PersonManageActivity would be a compile-time error in Dagger's map.
   */
  @Binds
  @IntoMap
  @ClassKey(PersonManageActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PersonManageActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        PersonManageActivityModule.class
      }
  )
  @ActivityScope
  public interface PersonManageActivitySubcomponent extends AndroidInjector<PersonManageActivity> {
    // Extending AndroidInjector.Builder supplies create(activity), which seeds then builds.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PersonManageActivity> {}
  }
}
