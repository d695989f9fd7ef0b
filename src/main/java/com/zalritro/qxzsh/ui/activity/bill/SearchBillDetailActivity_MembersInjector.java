/*
 * Fills the injected fields of a SearchBillDetailActivity. It uses the same BillDetailPresenter
 * type as BillDetailActivity, so both screens share one presenter class. On each injectMembers
 * call the three providers are read in turn, and their values go to the base-class injectors:
 * support fragment injector, then framework fragment injector, then presenter.
 */
package com.zalritro.qxzsh.ui.activity.bill;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchBillDetailActivity_MembersInjector implements MembersInjector<SearchBillDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<BillDetailPresenter> presenterProvider;

  public SearchBillDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BillDetailPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static wrapper around the constructor; it reads no provider.
   */
  public static MembersInjector<SearchBillDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BillDetailPresenter> presenterProvider) {
    return new SearchBillDetailActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchBillDetailActivity instance) {
    // A new value is fetched on every injection, not cached in this injector.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The presenter is set through BaseActivity's injector, and the fragment injectors through
    // BaseInjectActivity's; the activity must fit both parameter types.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
