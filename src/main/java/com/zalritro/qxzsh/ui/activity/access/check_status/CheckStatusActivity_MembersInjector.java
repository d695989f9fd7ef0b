/*
 * Supplies a CheckStatusActivity with its fragment dispatch injectors, one for androidx fragments
 * and one for framework android.app fragments, and its CheckStatusPresenter. Providers are stored
 * at construction and queried only inside injectMembers, so building this injector does no lookup.
 * The values go to static setters on the base activity injectors rather than being set here.
 */
package com.zalritro.qxzsh.ui.activity.access.check_status;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CheckStatusActivity_MembersInjector implements MembersInjector<CheckStatusActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<CheckStatusPresenter> presenterProvider;

  public CheckStatusActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CheckStatusPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static constructor wrapper; it does not call any of the providers.
   */
  public static MembersInjector<CheckStatusActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CheckStatusPresenter> presenterProvider) {
    return new CheckStatusActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  /**
   * Asks every provider again on each call, so whether two injections share a presenter depends on
   * the provider's binding, not on this class. A null provider fails here with a
   * NullPointerException.
   */
  @Override
  public void injectMembers(final CheckStatusActivity instance) {
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
