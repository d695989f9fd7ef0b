/*
 * Registers the injector for TraceFragment. A FragmentScope subcomponent installs
 * TraceFragmentModule, and its builder is bound as an AndroidInjector.Factory for androidx
 * fragments under the TraceFragment class key. This lets a dispatching injector pick it from the
 * fragment's runtime class.
 */
package com.zalritro.qxzsh.di;

import androidx.fragment.app.Fragment;

import com.zalritro.qxzsh.di.module.TraceFragmentModule;
import com.zalritro.qxzsh.ui.activity.map.TraceFragment;
import com.ty.baselibrary.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllFragmentModule_ContributeTraceFragmentInjector.TraceFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeTraceFragmentInjector {

    /**
     * Private: Dagger reads the abstract binding and never constructs this module.
     */
    private AllFragmentModule_ContributeTraceFragmentInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(TraceFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(TraceFragmentSubcomponent.Builder builder);

    /**
     * Scoped bindings from TraceFragmentModule are held once per subcomponent, so once per
     * injected fragment.
     */
    @FragmentScope
    @Subcomponent(modules = TraceFragmentModule.class)
    public interface TraceFragmentSubcomponent extends AndroidInjector<TraceFragment> {
        /**
         * Extending AndroidInjector.Builder supplies create(), which seeds the TraceFragment and
         * then calls build.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TraceFragment> {
        }
    }
}
