/*
 * Binds a per-activity subcomponent for AmapActivity, built with AmapActivityModule, into the
 * activity-injector map under the activity's class.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.AmapActivityModule;
import com.zalritro.qxzsh.ui.activity.map.AmapActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeAmapActivityInjector.AmapActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeAmapActivityInjector {
  private AllActivityModule_ContributeAmapActivityInjector() {}

  /**
   * The map value is the subcomponent builder viewed as AndroidInjector.Factory; the lookup key is
   * the runtime class, so subclasses need their own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AmapActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AmapActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        AmapActivityModule.class
      }
  )
  @ActivityScope
  public interface AmapActivitySubcomponent extends AndroidInjector<AmapActivity> {
    // Created fresh on each injection and seeded with the activity.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AmapActivity> {}
  }
}
