/*
 * Enables Dagger-android injection of QrActivity. The Builder is stored under QrActivity's class
 * in the injector map. On injection it seeds the activity and builds a subcomponent with
 * QrActivityModule, which injects the activity's members.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.QrActivityModule;
import com.zalritro.qxzsh.ui.activity.qr.QrActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeQrActivityInjector.QrActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeQrActivityInjector {
  private AllActivityModule_ContributeQrActivityInjector() {}

  /**
   * Missing this entry, injecting QrActivity fails for lack of a factory.
   */
  @Binds
  @IntoMap
  @ClassKey(QrActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QrActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        QrActivityModule.class
      }
  )
  @ActivityScope
  public interface QrActivitySubcomponent extends AndroidInjector<QrActivity> {
    // The seeded activity becomes a binding usable by QrActivityModule.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QrActivity> {}
  }
}
