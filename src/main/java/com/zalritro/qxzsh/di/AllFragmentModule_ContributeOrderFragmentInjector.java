/*
 * Sets up injection for OrderFragment through a FragmentScope subcomponent installing
 * OrderFragmentModule. Its builder is bound as an AndroidInjector.Factory for androidx fragments
 * into a map keyed by the OrderFragment class. Injecting an OrderFragment then resolves its
 * factory by runtime class.
 */
package com.zalritro.qxzsh.di;

import androidx.fragment.app.Fragment;

import com.zalritro.qxzsh.di.module.OrderFragmentModule;
import com.zalritro.qxzsh.ui.fragment.order.OrderFragment;
import com.ty.baselibrary.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllFragmentModule_ContributeOrderFragmentInjector.OrderFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeOrderFragmentInjector {
    /**
     * Private because no instance of this abstract module is ever needed by Dagger.
     */
    private AllFragmentModule_ContributeOrderFragmentInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(OrderFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(OrderFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope ties scoped bindings of OrderFragmentModule to one subcomponent, which lives
     * for one injected fragment.
     */
    @FragmentScope
    @Subcomponent(modules = OrderFragmentModule.class)
    public interface OrderFragmentSubcomponent extends AndroidInjector<OrderFragment> {
        /**
         * The inherited create() seeds the OrderFragment instance first, then builds the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrderFragment> {
        }
    }
}
