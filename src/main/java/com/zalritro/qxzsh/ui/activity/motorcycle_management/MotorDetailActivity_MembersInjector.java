/*
 * Fills the injectable members of an existing MotorDetailActivity: the support and framework
 * fragment-injector dispatchers, and the presenter. The constructor and create only store the
 * three providers, and nothing is fetched until injectMembers runs. That method then pulls one
 * value from each provider in a fixed order. It hands each value to the static setter in
 * BaseInjectActivity_MembersInjector or BaseActivity_MembersInjector, which fills the inherited
 * field.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MotorDetailActivity_MembersInjector implements MembersInjector<MotorDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Every injectMembers call asks this provider again. The binding's scope, not this class,
   * decides whether that gives a new MotorDetailPresenter or a shared one.
   */
  private final Provider<MotorDetailPresenter> presenterProvider;

  public MotorDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MotorDetailPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MotorDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MotorDetailPresenter> presenterProvider) {
    return new MotorDetailActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MotorDetailActivity instance) {
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
