/*
 * Registers an injector keyed by MapActivity whose subcomponent installs MapActivity1Module.
 * Injecting a MapActivity looks up this entry, seeds the activity through the Builder and builds
 * the subcomponent. The subcomponent then fills the activity's fields from that module's bindings.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.MapActivity1Module;
import com.zalritro.qxzsh.ui.activity.map.MapActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeMapActivity1Injector.MapActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeMapActivity1Injector {
  private AllActivityModule_ContributeMapActivity1Injector() {}

  /**
   * The ClassKey, not the module name, decides which activity this factory serves: here
   * MapActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(MapActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MapActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        MapActivity1Module.class
      }
  )
  @ActivityScope
  public interface MapActivitySubcomponent extends AndroidInjector<MapActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MapActivity> {}
  }
}
