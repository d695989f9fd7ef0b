/*
 * Lets AddShopActivity be injected through Dagger Android's activity map: a parent component that
 * includes this module gains an entry keyed by AddShopActivity.class whose value builds the
 * subcomponent.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.AddShopActivityModule;
import com.zalritro.qxzsh.ui.activity.shop_manager.AddShopActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeAddShopActivityInjector.AddShopActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeAddShopActivityInjector {
  private AllActivityModule_ContributeAddShopActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(AddShopActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddShopActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        AddShopActivityModule.class
      }
  )
  @ActivityScope
  public interface AddShopActivitySubcomponent extends AndroidInjector<AddShopActivity> {
    // The builder takes the activity as seed, making it available to AddShopActivityModule's
    // providers.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddShopActivity> {}
  }
}
