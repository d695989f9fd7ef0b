/*
 * Sets up a subcomponent that injects WithdrawStateActivity with the bindings of
 * WithdrawStateActivityModule under ActivityScope. Its Builder is bound as an
 * AndroidInjector.Factory and contributed to a map multibinding.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.WithdrawStateActivityModule;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.state.WithdrawStateActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllActivityModule_ContributeWithdrawStateActivityInjector.WithdrawStateActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeWithdrawStateActivityInjector {
    /**
     * Private so callers cannot create the module; Dagger reads only the abstract binding.
     */
    private AllActivityModule_ContributeWithdrawStateActivityInjector() {
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(WithdrawStateActivitySubcomponent.Builder builder);

    /**
     * Objects that WithdrawStateActivityModule scopes with ActivityScope are shared inside one
     * subcomponent instance, one per injected activity.
     */
    @ActivityScope
    @Subcomponent(modules = {WithdrawStateActivityModule.class})
    public interface WithdrawStateActivitySubcomponent extends AndroidInjector<WithdrawStateActivity> {
        // The inherited create() seeds the WithdrawStateActivity instance, then calls build.
        abstract class Builder extends AndroidInjector.Builder<WithdrawStateActivity> {
        }
    }
}
