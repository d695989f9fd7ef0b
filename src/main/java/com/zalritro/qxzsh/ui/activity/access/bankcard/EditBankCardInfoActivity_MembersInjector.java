/*
 * Supplies an EditBankCardInfoActivity with support and framework fragment dispatch injectors and
 * a presenter. The presenter type is the same BankCardInfoPresenter used for BankCardInfoActivity,
 * so a change to that presenter reaches both screens. Providers are kept from construction and
 * read only when injectMembers runs.
 */
package com.zalritro.qxzsh.ui.activity.access.bankcard;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EditBankCardInfoActivity_MembersInjector implements MembersInjector<EditBankCardInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Typed to BankCardInfoPresenter, not a presenter of its own, matching what injectMembers passes
   * to the shared presenter setter.
   */
  private final Provider<BankCardInfoPresenter> presenterProvider;

  public EditBankCardInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BankCardInfoPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditBankCardInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BankCardInfoPresenter> presenterProvider) {
    return new EditBankCardInfoActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  /**
   * Each call fetches all three values anew from their providers and passes them to the base
   * injectors' static setters, so the activity sees whatever the providers return at that moment.
   * A null provider fails here with a NullPointerException, not when the injector is constructed.
   */
  @Override
  public void injectMembers(final EditBankCardInfoActivity instance) {
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
