/*
 * Adds OrdersDetailActivity to Dagger-android's class-keyed injector map. Injecting the activity
 * uses the Builder bound here to seed it and build a subcomponent with OrdersDetailActivityModule,
 * which then injects the activity's fields.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.OrdersDetailActivityModule;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.multibindings.ClassKey;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllActivityModule_ContributeOrdersDetailActivityInjector.OrdersDetailActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeOrdersDetailActivityInjector {
    /**
     * Private; the class is only read by Dagger, never created.
     */
    private AllActivityModule_ContributeOrdersDetailActivityInjector() {
    }

    /**
     * The ClassKey ties this Builder to OrdersDetailActivity; no entry means no injection for that
     * class.
     */
    @Binds
    @IntoMap
    @ClassKey(OrdersDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(OrdersDetailActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = {OrdersDetailActivityModule.class})
    public interface OrdersDetailActivitySubcomponent extends AndroidInjector<OrdersDetailActivity> {
        // The seeded activity is available to OrdersDetailActivityModule's provider methods.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrdersDetailActivity> {
        }
    }
}
