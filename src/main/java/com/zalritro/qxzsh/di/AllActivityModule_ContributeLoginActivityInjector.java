/*
 * Lets Dagger-android inject LoginActivity. The Builder is stored in the injector map under
 * LoginActivity's class. On injection it receives the activity, builds a subcomponent with
 * LoginActivityModule, and injects the activity's members.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.LoginActivityModule;
import com.zalritro.qxzsh.ui.activity.login.LoginActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeLoginActivityInjector {
  private AllActivityModule_ContributeLoginActivityInjector() {}

  /**
   * Binding the Builder as AndroidInjector.Factory is what places it in the class-keyed map;
   * Dagger generates the body.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        LoginActivityModule.class
      }
  )
  @ActivityScope
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    // create(activity) from AndroidInjector.Builder seeds the activity before building, so
    // LoginActivityModule can depend on it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
