/*
 * Links EditShopActivity to its Dagger subcomponent: the binding exposes the subcomponent builder
 * as the activity's AndroidInjector factory, and EditShopActivityModule supplies what the activity
 * injects.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.EditShopActivityModule;
import com.zalritro.qxzsh.ui.activity.shop_manager.EditShopActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeEditShopActivityInjector.EditShopActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeEditShopActivityInjector {
  private AllActivityModule_ContributeEditShopActivityInjector() {}

  /**
   * Only found if a parent component includes this module; otherwise injecting EditShopActivity
   * fails with no factory bound.
   */
  @Binds
  @IntoMap
  @ClassKey(EditShopActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EditShopActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        EditShopActivityModule.class
      }
  )
  @ActivityScope
  public interface EditShopActivitySubcomponent extends AndroidInjector<EditShopActivity> {
    // Seeded with the EditShopActivity instance before build.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditShopActivity> {}
  }
}
