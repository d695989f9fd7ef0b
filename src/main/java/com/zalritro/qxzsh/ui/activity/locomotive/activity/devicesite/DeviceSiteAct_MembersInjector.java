/*
 * Fills the injected fields of a DeviceSiteAct. On each injectMembers call it reads three
 * providers and passes their values to the base-class injectors: support fragment injector, then
 * framework fragment injector, then a DeviceSitePresenter. The static create method only wraps the
 * constructor, so no provider is touched before injection.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DeviceSiteAct_MembersInjector implements MembersInjector<DeviceSiteAct> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<DeviceSitePresenter> presenterProvider;

  public DeviceSiteAct_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DeviceSitePresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The providers are stored, not read; resolution waits until injectMembers.
   */
  public static MembersInjector<DeviceSiteAct> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DeviceSitePresenter> presenterProvider) {
    return new DeviceSiteAct_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeviceSiteAct instance) {
    // Each get() runs per injection, so a provider that creates new objects gives every activity
    // instance its own.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The presenter goes through BaseActivity's injector, the fragment injectors through
    // BaseInjectActivity's; DeviceSiteAct must fit both parameter types.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
