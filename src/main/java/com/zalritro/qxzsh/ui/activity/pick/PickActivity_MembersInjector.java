/*
 * Fills the injectable members of a PickActivity using three providers supplied at creation. The
 * constructor and create only store the providers; nothing is fetched until injectMembers, which
 * calls get on each one once and passes the results to static helpers of the base activity
 * injectors, setting both fragment injectors before the presenter.
 */
package com.zalritro.qxzsh.ui.activity.pick;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PickActivity_MembersInjector implements MembersInjector<PickActivity> {
  /**
   * Support and framework fragment injectors need separate providers because androidx Fragment and
   * android.app.Fragment are unrelated types.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<PickPresenter> presenterProvider;

  public PickActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PickPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PickPresenter> presenterProvider) {
    return new PickActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PickActivity instance) {
    // Fetching happens per call, so each injected activity gets whatever its provider returns at
    // that moment.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The presenter is handed to a different base injector's helper than the two fragment
    // injectors.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
