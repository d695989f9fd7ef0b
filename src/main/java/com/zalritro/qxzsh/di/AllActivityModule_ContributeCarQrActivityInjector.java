/*
 * Registers CarQrActivity for Dagger Android injection, mapping its class to a builder for a
 * CarQrActivityModule subcomponent.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.CarQrActivityModule;
import com.zalritro.qxzsh.ui.activity.qr.CarQrActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeCarQrActivityInjector.CarQrActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeCarQrActivityInjector {
  private AllActivityModule_ContributeCarQrActivityInjector() {}

  /**
   * When CarQrActivity is injected, its class picks this factory; the factory seeds the activity,
   * builds the subcomponent and injects the activity's fields.
   */
  @Binds
  @IntoMap
  @ClassKey(CarQrActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CarQrActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        CarQrActivityModule.class
      }
  )
  @ActivityScope
  public interface CarQrActivitySubcomponent extends AndroidInjector<CarQrActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CarQrActivity> {}
  }
}
