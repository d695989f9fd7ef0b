/*
 * Hooks ShopListActivity into Dagger Android injection: injecting the activity looks up this entry
 * by class, builds the subcomponent around ShopListActivityModule and fills the activity's
 * injected fields.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.ShopListActivityModule;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopListActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeAddShopListActivityInjector.ShopListActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeAddShopListActivityInjector {
  private AllActivityModule_ContributeAddShopListActivityInjector() {}

  /**
   * Without this module in a parent component, injecting ShopListActivity finds no factory and
   * fails.
   */
  @Binds
  @IntoMap
  @ClassKey(ShopListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ShopListActivitySubcomponent.Builder builder);

  /**
   * Scoped bindings here live as long as the injected ShopListActivity instance.
   */
  @Subcomponent(
      modules = {
        ShopListActivityModule.class
      }
  )
  @ActivityScope
  public interface ShopListActivitySubcomponent extends AndroidInjector<ShopListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShopListActivity> {}
  }
}
