/*
 * Contributes injection for TenantryActivity. A subcomponent with TenantryActivityModule is
 * declared under ActivityScope, and its Builder is bound as an AndroidInjector.Factory and added
 * to a map multibinding.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.TenantryActivityModule;
import com.zalritro.qxzsh.ui.activity.orders.tenantry.TenantryActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllActivityModule_ContributeTenantryActivityInjector.TenantryActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeTenantryActivityInjector {
    private AllActivityModule_ContributeTenantryActivityInjector() {
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(TenantryActivitySubcomponent.Builder builder);

    /**
     * ActivityScope bindings from TenantryActivityModule last as long as one subcomponent, created
     * per injected activity.
     */
    @ActivityScope
    @Subcomponent(modules = {TenantryActivityModule.class})
    public interface TenantryActivitySubcomponent extends AndroidInjector<TenantryActivity> {
        // AndroidInjector.Builder's create() seeds the activity before building the subcomponent.
        abstract class Builder extends AndroidInjector.Builder<TenantryActivity> {
        }
    }
}
