/*
 * Registers RoleManageActivity in Dagger-android's injector map. The Builder bound under that
 * class seeds the activity on injection. It builds a subcomponent with RoleManageActivityModule,
 * which then injects the activity.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.RoleManageActivityModule;
import com.zalritro.qxzsh.ui.activity.person_manage.RoleManageActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeRoleManageActivityInjector.RoleManageActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeRoleManageActivityInjector {
  private AllActivityModule_ContributeRoleManageActivityInjector() {}

  /**
   * Dagger implements this; the map entry is keyed by RoleManageActivity's exact class literal.
   */
  @Binds
  @IntoMap
  @ClassKey(RoleManageActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RoleManageActivitySubcomponent.Builder builder);

  /**
   * ActivityScope bindings in RoleManageActivityModule live once per built subcomponent.
   */
  @Subcomponent(
      modules = {
        RoleManageActivityModule.class
      }
  )
  @ActivityScope
  public interface RoleManageActivitySubcomponent extends AndroidInjector<RoleManageActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RoleManageActivity> {}
  }
}
