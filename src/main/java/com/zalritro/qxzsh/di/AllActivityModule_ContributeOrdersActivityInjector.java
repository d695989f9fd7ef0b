/*
 * Registers how OrdersActivity is injected. The Builder is stored in Dagger-android's injector map
 * under OrdersActivity's class. On injection it is seeded with the activity and builds an
 * activity-scoped subcomponent using OrdersActivityModule. That subcomponent fills the activity's
 * members.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.OrdersActivityModule;
import com.zalritro.qxzsh.ui.activity.orders.OrdersActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllActivityModule_ContributeOrdersActivityInjector.OrdersActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeOrdersActivityInjector {
    private AllActivityModule_ContributeOrdersActivityInjector() {
    }

    /**
     * The return type is a Factory so the Builder fits the map's value type; Dagger supplies the
     * implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(OrdersActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(OrdersActivitySubcomponent.Builder builder);

    /**
     * Bindings with ActivityScope in OrdersActivityModule are created once per OrdersActivity
     * injection.
     */
    @ActivityScope
    @Subcomponent(modules = {OrdersActivityModule.class})
    public interface OrdersActivitySubcomponent extends AndroidInjector<OrdersActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrdersActivity> {
        }
    }
}
