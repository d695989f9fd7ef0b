/*
 * Registers a subcomponent that injects ShopManagerActivity with the bindings of
 * ShopManagerActivityModule under ActivityScope. The subcomponent's Builder is bound as an
 * AndroidInjector.Factory into a map multibinding, which creates the subcomponent on demand.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.ShopManagerActivityModule;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopManagerActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllActivityModule_ContributeShopManagerActivityInjector.ShopManagerActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeShopManagerActivityInjector {
    /**
     * Kept private so the module is not instantiated; Dagger uses only the abstract binding
     * declared below.
     */
    private AllActivityModule_ContributeShopManagerActivityInjector() {
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(ShopManagerActivitySubcomponent.Builder builder);

    /**
     * Scoped objects from ShopManagerActivityModule are shared within one subcomponent instance.
     */
    @ActivityScope
    @Subcomponent(modules = {ShopManagerActivityModule.class})
    public interface ShopManagerActivitySubcomponent extends AndroidInjector<ShopManagerActivity> {
        // Inherited create() seeds the ShopManagerActivity instance and then calls build.
        abstract class Builder extends AndroidInjector.Builder<ShopManagerActivity> {
        }
    }
}
