/*
 * Declares a FragmentScope subcomponent that injects MineFragment with MineFragmentModule. Its
 * builder goes into the androidx fragment-injector map under the MineFragment class key. This lets
 * the injector be selected from the fragment's runtime class.
 */
package com.zalritro.qxzsh.di;

import androidx.fragment.app.Fragment;

import com.zalritro.qxzsh.di.module.MineFragmentModule;
import com.zalritro.qxzsh.ui.fragment.mine.MineFragment;
import com.ty.baselibrary.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeMineFragmentInjector {

    private AllFragmentModule_ContributeMineFragmentInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(MineFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(MineFragmentSubcomponent.Builder builder);

    /**
     * Scoped bindings from MineFragmentModule are shared only inside one subcomponent, created per
     * injected fragment.
     */
    @FragmentScope
    @Subcomponent(modules = MineFragmentModule.class)
    public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {
        /**
         * AndroidInjector.Builder's create() seeds the MineFragment and then builds the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MineFragment> {
        }
    }
}
