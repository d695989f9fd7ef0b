/*
 * Gives PermActivity its own Dagger subcomponent, built with PermActivityModule, and publishes the
 * subcomponent's builder in the map that AndroidInjection searches by activity class.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.PermActivityModule;
import com.zalritro.qxzsh.ui.activity.user_permission.perm_manage.PermActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeAddPermActivityInjector.PermActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeAddPermActivityInjector {
  private AllActivityModule_ContributeAddPermActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(PermActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PermActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        PermActivityModule.class
      }
  )
  @ActivityScope
  public interface PermActivitySubcomponent extends AndroidInjector<PermActivity> {
    // AndroidInjector.Builder.create seeds the activity instance into the subcomponent before
    // building it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PermActivity> {}
  }
}
