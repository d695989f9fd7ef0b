/*
 * Registers an injector keyed by MotorManagerActivity1, built from a subcomponent that installs
 * MotorManagerActivityModule. On injection the Builder takes the MotorManagerActivity1 instance,
 * seeds it and builds the subcomponent. The subcomponent then fills the activity's fields from
 * that module.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.MotorManagerActivityModule;
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorManagerActivity1;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeMotorManagerActivityInjector.MotorManagerActivity1Subcomponent.class)
public abstract class AllActivityModule_ContributeMotorManagerActivityInjector {
  private AllActivityModule_ContributeMotorManagerActivityInjector() {}

  /**
   * The map key is MotorManagerActivity1, the type whose instances this factory injects.
   */
  @Binds
  @IntoMap
  @ClassKey(MotorManagerActivity1.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MotorManagerActivity1Subcomponent.Builder builder);

  @Subcomponent(
      modules = {
        MotorManagerActivityModule.class
      }
  )
  @ActivityScope
  public interface MotorManagerActivity1Subcomponent extends AndroidInjector<MotorManagerActivity1> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MotorManagerActivity1> {}
  }
}
