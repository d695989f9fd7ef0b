/*
 * Sets up injection for ShopAccountActivity through a subcomponent that installs
 * ShopAccountActivityModule and is scoped with ActivityScope. The subcomponent's Builder is bound
 * as an AndroidInjector.Factory into a map multibinding.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.ShopAccountActivityModule;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopAccountActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllActivityModule_ContributeShopAccountActivityInjector.ShopAccountActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeShopAccountActivityInjector {
    /**
     * Private because the module is never used as an object; only its abstract binding matters to
     * Dagger.
     */
    private AllActivityModule_ContributeShopAccountActivityInjector() {
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(ShopAccountActivitySubcomponent.Builder builder);

    /**
     * Bindings that ShopAccountActivityModule marks with ActivityScope exist once per subcomponent
     * instance.
     */
    @ActivityScope
    @Subcomponent(modules = {ShopAccountActivityModule.class})
    public interface ShopAccountActivitySubcomponent extends AndroidInjector<ShopAccountActivity> {
        // create() inherited from AndroidInjector.Builder seeds the activity, then builds the
        // subcomponent.
        abstract class Builder extends AndroidInjector.Builder<ShopAccountActivity> {
        }
    }
}
