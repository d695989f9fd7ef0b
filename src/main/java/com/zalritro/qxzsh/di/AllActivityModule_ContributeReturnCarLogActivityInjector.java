/*
 * Connects ReturnCarLogActivity to Dagger-android injection. Its Builder is registered under the
 * activity class. When injected, the activity is seeded into the Builder, a subcomponent with
 * ReturnCarLogActivityModule is built, and the subcomponent fills the activity's fields.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.ReturnCarLogActivityModule;
import com.zalritro.qxzsh.ui.activity.orders.returncar.ReturnCarLogActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllActivityModule_ContributeReturnCarLogActivityInjector.ReturnCarLogActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeReturnCarLogActivityInjector {
    private AllActivityModule_ContributeReturnCarLogActivityInjector() {
    }

    /**
     * Without this keyed entry, no factory is found for ReturnCarLogActivity.
     */
    @Binds
    @IntoMap
    @ClassKey(ReturnCarLogActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(ReturnCarLogActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = {ReturnCarLogActivityModule.class})
    public interface ReturnCarLogActivitySubcomponent extends AndroidInjector<ReturnCarLogActivity> {
        // create(activity) binds the instance before build(), so the module can depend on the
        // activity.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReturnCarLogActivity> {
        }
    }
}
