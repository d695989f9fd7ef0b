/*
 * Supplies a WithdrawStateActivity with its dependencies through Dagger. The injector stores three
 * providers, and each injectMembers call takes one value from each and passes it to the static
 * helpers of the two base activity injectors. The androidx and platform fragment dispatchers go to
 * BaseInjectActivity_MembersInjector first, then the presenter goes to
 * BaseActivity_MembersInjector.
 */
package com.zalritro.qxzsh.ui.activity.account.withdrawal.state;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WithdrawStateActivity_MembersInjector implements MembersInjector<WithdrawStateActivity> {
  /**
   * Provides the androidx fragment dispatcher, read on each injection.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Provides the dispatcher for android.app.Fragment, which is kept separate because it is a
   * different class from the androidx Fragment.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Backed by WithdrawStatePresenter_Factory, every get would construct a new presenter.
   */
  private final Provider<WithdrawStatePresenter> presenterProvider;

  public WithdrawStateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<WithdrawStatePresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor; nothing is validated, so a null provider only throws a
   * NullPointerException once injectMembers runs.
   */
  public static MembersInjector<WithdrawStateActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<WithdrawStatePresenter> presenterProvider) {
    return new WithdrawStateActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawStateActivity instance) {
    // All three gets happen per call, so one injector can serve many activity instances.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
