/*
 * Fills the injected fields of a BillDetailActivity once the activity exists. It holds three
 * providers and reads each one again on every injectMembers call. Their values go to the
 * base-class injectors in a fixed order: support fragment injector, then framework fragment
 * injector, then presenter. The static create method only wraps the constructor, so no provider is
 * read until injection runs.
 */
package com.zalritro.qxzsh.ui.activity.bill;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BillDetailActivity_MembersInjector implements MembersInjector<BillDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<BillDetailPresenter> presenterProvider;

  public BillDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BillDetailPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * No provider is called here; building the injector costs nothing until injectMembers is
   * invoked.
   */
  public static MembersInjector<BillDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BillDetailPresenter> presenterProvider) {
    return new BillDetailActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BillDetailActivity instance) {
    // get() runs on every injection, so a provider that returns a fresh object gives each activity
    // instance its own injector and presenter.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The presenter field is set through BaseActivity's injector, while the two fragment injectors
    // go through BaseInjectActivity's; the activity must be assignable to both parameter types.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
