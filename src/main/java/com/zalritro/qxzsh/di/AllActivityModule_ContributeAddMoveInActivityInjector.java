/*
 * Registers MoveInActivity for Dagger Android injection: the binding puts this subcomponent's
 * builder into the activity-injector map, and the subcomponent, built from MoveInActivityModule,
 * injects the activity's fields.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.MoveInActivityModule;
import com.zalritro.qxzsh.ui.activity.movein.MoveInActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeAddMoveInActivityInjector.MoveInActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeAddMoveInActivityInjector {
  private AllActivityModule_ContributeAddMoveInActivityInjector() {}

  /**
   * Lookup is by the activity's exact runtime class, so a subclass of MoveInActivity finds no
   * factory here.
   */
  @Binds
  @IntoMap
  @ClassKey(MoveInActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MoveInActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        MoveInActivityModule.class
      }
  )
  @ActivityScope
  public interface MoveInActivitySubcomponent extends AndroidInjector<MoveInActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MoveInActivity> {}
  }
}
