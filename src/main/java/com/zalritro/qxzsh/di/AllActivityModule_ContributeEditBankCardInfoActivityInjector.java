/*
 * Registers EditBankCardInfoActivity for Dagger Android injection: the map entry under its class
 * holds a builder, and the subcomponent it builds installs EditBankCardInfoActivityModule and
 * fills the activity's injected fields.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.EditBankCardInfoActivityModule;
import com.zalritro.qxzsh.ui.activity.access.bankcard.EditBankCardInfoActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeEditBankCardInfoActivityInjector.EditBankCardInfoActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeEditBankCardInfoActivityInjector {
  private AllActivityModule_ContributeEditBankCardInfoActivityInjector() {}

  /**
   * A duplicate key for EditBankCardInfoActivity in the same map is rejected at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(EditBankCardInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EditBankCardInfoActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        EditBankCardInfoActivityModule.class
      }
  )
  @ActivityScope
  public interface EditBankCardInfoActivitySubcomponent extends AndroidInjector<EditBankCardInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditBankCardInfoActivity> {}
  }
}
