/*
 * Supplies a WithdrawActivity with its dependencies through Dagger. Three providers are stored at
 * construction, and each injectMembers call pulls one value from each and passes it to the static
 * helpers of the two base activity injectors. Fragment dispatchers go to
 * BaseInjectActivity_MembersInjector before the presenter goes to BaseActivity_MembersInjector.
 */
package com.zalritro.qxzsh.ui.activity.account.withdrawal;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WithdrawActivity_MembersInjector implements MembersInjector<WithdrawActivity> {
  /**
   * Provides the androidx fragment dispatcher; get is called once per injection.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Provides the dispatcher for the platform android.app.Fragment class, which is unrelated to the
   * androidx one.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * When WithdrawPresenter_Factory backs this provider, each get builds a new presenter.
   */
  private final Provider<WithdrawPresenter> presenterProvider;

  public WithdrawActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<WithdrawPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to calling the constructor, with no null checks; a null provider fails only inside
   * injectMembers.
   */
  public static MembersInjector<WithdrawActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<WithdrawPresenter> presenterProvider) {
    return new WithdrawActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {
    // Providers are read here rather than in the constructor, so each injected activity gets
    // whatever the providers return at that moment.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
