/*
 * Registers BAppLoginActivity with Dagger Android: each injection builds a new subcomponent from
 * BAppLoginActivityModule, seeded with the activity, and uses it to set the activity's injected
 * fields.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.BAppLoginActivityModule;
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeBAppLoginActivityInjector.BAppLoginActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeBAppLoginActivityInjector {
  private AllActivityModule_ContributeBAppLoginActivityInjector() {}

  /**
   * Keyed by BAppLoginActivity.class; a duplicate key anywhere in the same map is a Dagger build
   * error.
   */
  @Binds
  @IntoMap
  @ClassKey(BAppLoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BAppLoginActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        BAppLoginActivityModule.class
      }
  )
  @ActivityScope
  public interface BAppLoginActivitySubcomponent extends AndroidInjector<BAppLoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BAppLoginActivity> {}
  }
}
