/*
 * Makes BillDetailActivity injectable through Dagger Android by mapping its class to a builder for
 * a subcomponent that installs BillDetailActivityModule.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.BillDetailActivityModule;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllActivityModule_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeBillDetailActivityInjector {
    private AllActivityModule_ContributeBillDetailActivityInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(BillDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(BillDetailActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = {BillDetailActivityModule.class})
    public interface BillDetailActivitySubcomponent extends AndroidInjector<BillDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BillDetailActivity> {
        }
    }
}
