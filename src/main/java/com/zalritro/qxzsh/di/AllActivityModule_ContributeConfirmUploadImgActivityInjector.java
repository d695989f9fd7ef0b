/*
 * Registers ConfirmUploadImgActivity with Dagger Android: its class keys the injector map entry,
 * and the entry's builder makes an @ActivityScope subcomponent carrying
 * ConfirmUploadImgActivityModule.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.ConfirmUploadImgActivityModule;
import com.zalritro.qxzsh.ui.activity.orders.confirm.ConfirmUploadImgActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllActivityModule_ContributeConfirmUploadImgActivityInjector.ConfirmUploadImgActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeConfirmUploadImgActivityInjector {
    private AllActivityModule_ContributeConfirmUploadImgActivityInjector() {
    }

    /**
     * Dagger implements this abstract binding itself, exposing the builder as
     * AndroidInjector.Factory for the map value.
     */
    @Binds
    @IntoMap
    @ClassKey(ConfirmUploadImgActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(ConfirmUploadImgActivitySubcomponent.Builder builder);

    /**
     * One subcomponent per injected activity.
     */
    @ActivityScope
    @Subcomponent(modules = {ConfirmUploadImgActivityModule.class})
    public interface ConfirmUploadImgActivitySubcomponent extends AndroidInjector<ConfirmUploadImgActivity> {
        // AndroidInjector.Builder.create seeds the activity and then builds, so the activity is
        // bindable inside ConfirmUploadImgActivityModule.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConfirmUploadImgActivity> {
        }
    }
}
