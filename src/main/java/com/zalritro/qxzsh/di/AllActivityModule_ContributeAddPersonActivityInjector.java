/*
 * Wires AddPersonActivity into Dagger Android: the bound builder becomes its AndroidInjector
 * factory, and the subcomponent supplies AddPersonActivityModule's bindings when the activity is
 * injected.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.AddPersonActivityModule;
import com.zalritro.qxzsh.ui.activity.person_manage.AddPersonActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeAddPersonActivityInjector.AddPersonActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeAddPersonActivityInjector {
  /**
   * Only the annotations matter; the private constructor keeps the holder from being instantiated.
   */
  private AllActivityModule_ContributeAddPersonActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(AddPersonActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddPersonActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        AddPersonActivityModule.class
      }
  )
  @ActivityScope
  public interface AddPersonActivitySubcomponent extends AndroidInjector<AddPersonActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddPersonActivity> {}
  }
}
