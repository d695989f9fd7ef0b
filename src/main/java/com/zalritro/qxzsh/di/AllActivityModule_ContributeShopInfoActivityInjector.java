/*
 * Wires a subcomponent that injects ShopImgActivity with the bindings of ShopInfoActivityModule
 * under ActivityScope. Its Builder is bound as an AndroidInjector.Factory and contributed to a map
 * multibinding, which is how the subcomponent gets created.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.ShopInfoActivityModule;
import com.zalritro.qxzsh.ui.activity.access.shop_imgs.ShopImgActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllActivityModule_ContributeShopInfoActivityInjector.ShopImgActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeShopInfoActivityInjector {

    private AllActivityModule_ContributeShopInfoActivityInjector() {
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(ShopImgActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = {ShopInfoActivityModule.class})
    public interface ShopImgActivitySubcomponent extends AndroidInjector<ShopImgActivity> {
        // The inherited create() seeds the ShopImgActivity instance and then calls build to
        // produce the subcomponent.
        abstract class Builder extends AndroidInjector.Builder<ShopImgActivity> {
        }
    }

}
