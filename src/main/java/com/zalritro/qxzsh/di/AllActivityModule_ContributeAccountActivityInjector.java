/*
 * Registers how to build an injector for AccountActivity: a Dagger subcomponent whose builder is
 * placed in a map keyed by the activity class, with AccountActivityModule pulled into that
 * subcomponent.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.AccountActivityModule;
import com.zalritro.qxzsh.ui.activity.account.AccountActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeAccountActivityInjector.AccountActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeAccountActivityInjector {
  /**
   * Private constructor: the class is only read for its annotations and never instantiated.
   */
  private AllActivityModule_ContributeAccountActivityInjector() {}

  /**
   * When injection is asked for an AccountActivity, the map entry under its class supplies this
   * builder as the factory.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AccountActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        AccountActivityModule.class
      }
  )
  @ActivityScope
  public interface AccountActivitySubcomponent extends AndroidInjector<AccountActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountActivity> {}
  }
}
