/*
 * Registers the injector for RegisterActivity in Dagger-android's class-keyed map. On injection
 * the bound Builder takes the activity and builds a subcomponent with RegisterActivityModule. That
 * subcomponent then fills the activity's fields.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.RegisterActivityModule;
import com.zalritro.qxzsh.ui.activity.register.RegisterActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeRegisterActivityInjector.RegisterActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeRegisterActivityInjector {
  /**
   * Never called; Dagger only inspects this class.
   */
  private AllActivityModule_ContributeRegisterActivityInjector() {}

  /**
   * The ClassKey decides which activity this factory injects.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RegisterActivitySubcomponent.Builder builder);

  /**
   * ActivityScope bindings are created once per RegisterActivity injection.
   */
  @Subcomponent(
      modules = {
        RegisterActivityModule.class
      }
  )
  @ActivityScope
  public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {}
  }
}
