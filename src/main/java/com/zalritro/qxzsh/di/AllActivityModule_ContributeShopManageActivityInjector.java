/*
 * Provides the injector for ShopIndexActivity. A subcomponent installing ShopManageActivityModule
 * is declared under ActivityScope, and its Builder is bound as an AndroidInjector.Factory
 * contributed to a map multibinding.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.ShopManageActivityModule;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopIndexActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllActivityModule_ContributeShopManageActivityInjector.ShopIndexActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeShopManageActivityInjector {
    private AllActivityModule_ContributeShopManageActivityInjector() {
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(ShopIndexActivitySubcomponent.Builder builder);

    /**
     * ActivityScope ties scoped bindings of ShopManageActivityModule to one subcomponent, meaning
     * one injected activity.
     */
    @ActivityScope
    @Subcomponent(modules = {ShopManageActivityModule.class})
    public interface ShopIndexActivitySubcomponent extends AndroidInjector<ShopIndexActivity> {
        // Through AndroidInjector.Builder, create() first seeds the activity, then builds.
        abstract class Builder extends AndroidInjector.Builder<ShopIndexActivity> {
        }
    }
}
