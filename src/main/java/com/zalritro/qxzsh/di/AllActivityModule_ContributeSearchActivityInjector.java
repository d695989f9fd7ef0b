/*
 * Registers a Dagger subcomponent that injects SearchMotorActivity with the bindings of
 * SearchMotorActivityModule under ActivityScope. Its builder is bound as an
 * AndroidInjector.Factory into a map keyed by the activity class. A dispatching injector can then
 * look up the factory from the activity's runtime class, seed the activity, and build a fresh
 * subcomponent for that injection.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.SearchMotorActivityModule;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.search.SearchMotorActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {AllActivityModule_ContributeSearchActivityInjector.SearchMotorActivitySubcomponent.class})
public abstract class AllActivityModule_ContributeSearchActivityInjector {
    // Private so nothing outside can instantiate the module; Dagger only reads its abstract
    // binding and needs no instance.
    private AllActivityModule_ContributeSearchActivityInjector() {
    }


    @Binds
    @IntoMap
    @ClassKey(SearchMotorActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SearchMotorActivitySubcomponent.Builder builder);

    // ActivityScope here means scoped bindings from SearchMotorActivityModule are shared within
    // one subcomponent, which serves one injected activity.
    @ActivityScope
    @Subcomponent(modules = {SearchMotorActivityModule.class})
    public interface SearchMotorActivitySubcomponent extends AndroidInjector<SearchMotorActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchMotorActivity> {
        }
    }
}
