/*
 * Supplies BankCardInfoActivity's Dagger Android injector: the module adds one map entry, keyed by
 * that class, whose builder creates a subcomponent carrying BankCardInfoActivityModule's bindings.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.BankCardInfoActivityModule;
import com.zalritro.qxzsh.ui.activity.access.bankcard.BankCardInfoActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeBankCardInfoActivityInjector.BankCardInfoActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeBankCardInfoActivityInjector {
  /**
   * Private constructor: Dagger reads this abstract holder only through its annotations.
   */
  private AllActivityModule_ContributeBankCardInfoActivityInjector() {}

  /**
   * Lookup uses the runtime class, so only BankCardInfoActivity itself, not a subclass, is matched
   * by this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(BankCardInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BankCardInfoActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        BankCardInfoActivityModule.class
      }
  )
  @ActivityScope
  public interface BankCardInfoActivitySubcomponent extends AndroidInjector<BankCardInfoActivity> {
    // Seeding passes the activity in so bindings can depend on it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BankCardInfoActivity> {}
  }
}
