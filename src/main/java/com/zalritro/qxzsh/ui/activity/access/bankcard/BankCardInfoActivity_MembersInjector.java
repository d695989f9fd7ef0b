/*
 * Supplies a BankCardInfoActivity with its dependencies after the activity already exists: a
 * dispatch injector for androidx fragments, one for framework android.app fragments, and its
 * presenter. The three providers are only stored when this injector is built and are read only
 * inside injectMembers, so creating it resolves nothing. Values are handed to static setters on
 * the base activity injectors instead of being written to the activity here.
 */
package com.zalritro.qxzsh.ui.activity.access.bankcard;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BankCardInfoActivity_MembersInjector implements MembersInjector<BankCardInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<BankCardInfoPresenter> presenterProvider;

  public BankCardInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BankCardInfoPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point that just wraps the three providers; it calls none of them.
   */
  public static MembersInjector<BankCardInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BankCardInfoPresenter> presenterProvider) {
    return new BankCardInfoActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so a second injection asks all three again,
   * and whether that yields the same presenter depends on how its provider is bound. A null
   * provider given to the constructor fails here with a NullPointerException.
   */
  @Override
  public void injectMembers(final BankCardInfoActivity instance) {
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
