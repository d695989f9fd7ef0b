/*
 * Declares the injector subcomponent for WithdrawActivity, installing WithdrawActivityModule under
 * ActivityScope. The Builder is bound as an AndroidInjector.Factory into a map multibinding, so
 * subcomponents are produced by that factory.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.WithdrawActivityModule;
import com.zalritro.qxzsh.ui.activity.account.withdrawal.WithdrawActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllActivityModule_ContributeWithdrawActivityInjector.WithdrawActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeWithdrawActivityInjector {
    /**
     * Private because Dagger never needs an instance of this abstract module.
     */
    private AllActivityModule_ContributeWithdrawActivityInjector() {
    }

    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(WithdrawActivitySubcomponent.Builder builder);

    /**
     * Scoped bindings of WithdrawActivityModule are held once per subcomponent, one subcomponent
     * per injected activity.
     */
    @ActivityScope
    @Subcomponent(modules = {WithdrawActivityModule.class})
    public interface WithdrawActivitySubcomponent extends AndroidInjector<WithdrawActivity> {
        // Inheriting AndroidInjector.Builder provides create(), which seeds the activity and then
        // builds.
        abstract class Builder extends AndroidInjector.Builder<WithdrawActivity> {
        }
    }
}
