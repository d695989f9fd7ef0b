/*
 * Supplies Dagger-android with a factory for RentMoneyListActivity, stored in the injector map
 * under that class. Injecting the activity seeds it into the Builder and builds a subcomponent
 * using RentMoneyListActivityModule. The subcomponent then performs the member injection.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.RentMoneyListActivityModule;
import com.zalritro.qxzsh.ui.activity.orders.rent_money_list.RentMoneyListActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllActivityModule_ContributeRentMoneyListActivityInjector.RentMoneyListActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeRentMoneyListActivityInjector {
    private AllActivityModule_ContributeRentMoneyListActivityInjector() {
    }

    /**
     * Dagger generates this binding; its IntoMap entry is how the dispatching injector finds the
     * Builder.
     */
    @Binds
    @IntoMap
    @ClassKey(RentMoneyListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(RentMoneyListActivitySubcomponent.Builder builder);

    /**
     * Each injected activity gets its own subcomponent, so ActivityScope instances are not shared.
     */
    @ActivityScope
    @Subcomponent(modules = {RentMoneyListActivityModule.class})
    public interface RentMoneyListActivitySubcomponent extends AndroidInjector<RentMoneyListActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RentMoneyListActivity> {
        }
    }
}
