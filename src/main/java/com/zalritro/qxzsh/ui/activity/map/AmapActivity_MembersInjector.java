/*
 * Fills the dependencies of an AmapActivity instance from three javax.inject providers kept in
 * final fields. One injector is built through create or the constructor and then reused, with
 * injectMembers called for each activity. Each call takes a value from every provider. The two
 * fragment injectors go to BaseInjectActivity_MembersInjector helpers, and the AMapPresenter goes
 * to BaseActivity_MembersInjector.
 */
package com.zalritro.qxzsh.ui.activity.map;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AmapActivity_MembersInjector implements MembersInjector<AmapActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<AMapPresenter> presenterProvider;

  /**
   * Only keeps the providers; none is called until injectMembers runs.
   */
  public AmapActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AMapPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AmapActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AMapPresenter> presenterProvider) {
    return new AmapActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  /**
   * The providers are asked again on every call, so whether activities share one AMapPresenter
   * depends on how presenterProvider is scoped, not on this class.
   */
  @Override
  public void injectMembers(AmapActivity instance) {
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
