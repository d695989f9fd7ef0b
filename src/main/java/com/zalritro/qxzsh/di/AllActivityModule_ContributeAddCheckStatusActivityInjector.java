/*
 * Binds a factory for CheckStatusActivity injectors into a map keyed by activity class; the
 * factory is the builder of a subcomponent scoped to one activity and built from
 * CheckStatusActivityModule.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.CheckStatusActivityModule;
import com.zalritro.qxzsh.ui.activity.access.check_status.CheckStatusActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeAddCheckStatusActivityInjector.CheckStatusActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeAddCheckStatusActivityInjector {
  private AllActivityModule_ContributeAddCheckStatusActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(CheckStatusActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CheckStatusActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        CheckStatusActivityModule.class
      }
  )
  @ActivityScope
  public interface CheckStatusActivitySubcomponent extends AndroidInjector<CheckStatusActivity> {
    // AndroidInjector.Builder's create seeds the activity instance and then builds, so each
    // injected activity gets a fresh subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CheckStatusActivity> {}
  }
}
