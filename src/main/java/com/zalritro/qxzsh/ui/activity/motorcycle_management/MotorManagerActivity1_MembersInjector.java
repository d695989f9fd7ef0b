/*
 * Sets the members that MotorManagerActivity1 inherits once the activity object exists. The three
 * providers are only stored at construction. Each injectMembers call reads the support-fragment
 * dispatcher, the framework-fragment dispatcher and the presenter in that order, and passes them
 * to the static setters of the two base-class injectors. Those setters assign the fields, so this
 * class holds no state besides the providers.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MotorManagerActivity1_MembersInjector implements MembersInjector<MotorManagerActivity1> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Read anew on every injectMembers call. Whether the same MotorManagerPresenter comes back each
   * time depends on how the binding is scoped, not on this class.
   */
  private final Provider<MotorManagerPresenter> presenterProvider;

  public MotorManagerActivity1_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MotorManagerPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MotorManagerActivity1> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MotorManagerPresenter> presenterProvider) {
    return new MotorManagerActivity1_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MotorManagerActivity1 instance) {
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
