/*
 * Sets the injectable members of a MoveInActivity for Dagger. The injector holds three providers
 * and, on each injectMembers call, takes one value from each provider and hands it to the static
 * helpers of the base activity classes. Those helpers, not this class, write the fields the
 * activity inherits.
 */
package com.zalritro.qxzsh.ui.activity.movein;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MoveInActivity_MembersInjector
    implements MembersInjector<MoveInActivity> {
  /**
   * Source of the injector for androidx support fragments. The Provider itself is stored, and get
   * is called only when injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  /**
   * Counterpart of the field above for the platform android.app.Fragment type, which is a separate
   * class from the androidx Fragment.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<MoveInPresenter> presenterProvider;

  public MoveInActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MoveInPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<MoveInActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MoveInPresenter> presenterProvider) {
    return new MoveInActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(MoveInActivity instance) {
    // Order is support fragment injector, framework fragment injector, then presenter. If a
    // provider's get throws, the fields after it stay unset.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
