/*
 * Registers an injector keyed by MapActivity1 whose subcomponent installs MapActivityModule. On
 * injection, Dagger-android finds this entry by class and passes the activity to the Builder. The
 * Builder builds the subcomponent, which injects the activity from that module's bindings.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.MapActivityModule;
import com.zalritro.qxzsh.ui.activity.map.MapActivity1;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeMapActivityInjector.MapActivity1Subcomponent.class)
public abstract class AllActivityModule_ContributeMapActivityInjector {
  private AllActivityModule_ContributeMapActivityInjector() {}

  /**
   * The key here is MapActivity1, so this entry serves MapActivity1 and not MapActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(MapActivity1.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MapActivity1Subcomponent.Builder builder);

  @Subcomponent(
      modules = {
        MapActivityModule.class
      }
  )
  @ActivityScope
  public interface MapActivity1Subcomponent extends AndroidInjector<MapActivity1> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MapActivity1> {}
  }
}
