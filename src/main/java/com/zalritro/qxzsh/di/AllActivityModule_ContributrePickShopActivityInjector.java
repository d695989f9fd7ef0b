/*
 * Wires injection for PickShopActivity. A subcomponent installing PickShopActivityModule is
 * declared under ActivityScope, and its Builder is bound as an AndroidInjector.Factory into a map
 * multibinding that creates the subcomponent.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.PickShopActivityModule;
import com.zalritro.qxzsh.ui.activity.meal.selectShop.PickShopActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllActivityModule_ContributrePickShopActivityInjector.PickShopActivitySubcomponent.class)
public abstract class AllActivityModule_ContributrePickShopActivityInjector {

    /**
     * Private: the abstract module only carries a binding declaration and is never instantiated.
     */
    private AllActivityModule_ContributrePickShopActivityInjector() {
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(PickShopActivitySubcomponent.Builder builder);

    /**
     * ActivityScope keeps scoped bindings of PickShopActivityModule to one instance per
     * subcomponent.
     */
    @ActivityScope
    @Subcomponent(modules = {PickShopActivityModule.class})
    public interface PickShopActivitySubcomponent extends AndroidInjector<PickShopActivity> {

        // create() from AndroidInjector.Builder seeds the PickShopActivity instance before
        // building.
        abstract class Builder extends AndroidInjector.Builder<PickShopActivity> {

        }
    }
}
