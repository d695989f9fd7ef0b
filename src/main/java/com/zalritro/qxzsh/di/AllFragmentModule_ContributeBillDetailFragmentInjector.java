/*
 * Registers a FragmentScope subcomponent that injects BillDetailFragment using
 * BillDetailFragmentModule. Its builder is bound as an AndroidInjector.Factory for androidx
 * fragments into a map keyed by the BillDetailFragment class. A dispatching injector can then find
 * the factory by the fragment's runtime class and build one subcomponent per injection.
 */
package com.zalritro.qxzsh.di;

import androidx.fragment.app.Fragment;

import com.zalritro.qxzsh.di.module.BillDetailFragmentModule;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailFragment;
import com.ty.baselibrary.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllFragmentModule_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeBillDetailFragmentInjector {

    /**
     * Private since Dagger uses only the abstract binding and never instantiates the module.
     */
    private AllFragmentModule_ContributeBillDetailFragmentInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(BillDetailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(BillDetailFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope makes scoped bindings from BillDetailFragmentModule single within one
     * subcomponent, that is, within one injected fragment.
     */
    @FragmentScope
    @Subcomponent(modules = BillDetailFragmentModule.class)
    public interface BillDetailFragmentSubcomponent extends AndroidInjector<BillDetailFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BillDetailFragment> {
        }
    }
}
