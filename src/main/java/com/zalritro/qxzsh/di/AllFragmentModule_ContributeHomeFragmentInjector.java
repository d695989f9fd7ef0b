/*
 * Contributes the injector for HomeFragment. A subcomponent with HomeFragmentModule is declared
 * under FragmentScope, and its builder is bound as an AndroidInjector.Factory for androidx
 * fragments under the HomeFragment class key. A lookup by that class yields a factory that seeds
 * the fragment and builds the subcomponent.
 */
package com.zalritro.qxzsh.di;

import androidx.fragment.app.Fragment;

import com.zalritro.qxzsh.di.module.HomeFragmentModule;
import com.zalritro.qxzsh.ui.fragment.home.HomeFragment;
import com.ty.baselibrary.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeHomeFragmentInjector {

    private AllFragmentModule_ContributeHomeFragmentInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent(modules = HomeFragmentModule.class)
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        /**
         * Inherited create() seeds the fragment instance and then calls build.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {
        }
    }
}
