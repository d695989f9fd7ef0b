/*
 * Lets Dagger-android inject PermManageActivity. A map entry keyed by that class holds the
 * Builder. On injection the Builder seeds the activity and builds a subcomponent installing
 * PermManageActivityModule, which then injects the activity.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.PermManageActivityModule;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermManageActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributePermManageActivityInjector.PermManageActivitySubcomponent.class)
public abstract class AllActivityModule_ContributePermManageActivityInjector {
  private AllActivityModule_ContributePermManageActivityInjector() {}

  /**
   * Dagger generates this binding; the entry makes the Builder reachable through the class-keyed
   * map.
   */
  @Binds
  @IntoMap
  @ClassKey(PermManageActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PermManageActivitySubcomponent.Builder builder);

  /**
   * ActivityScope bindings here get one instance per built subcomponent.
   */
  @Subcomponent(
      modules = {
        PermManageActivityModule.class
      }
  )
  @ActivityScope
  public interface PermManageActivitySubcomponent extends AndroidInjector<PermManageActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PermManageActivity> {}
  }
}
