/*
 * Supplies a RentMoneyListActivity with its support-library fragment injector, its framework
 * fragment injector and its presenter. The three providers are kept from construction until
 * injectMembers, which reads each of them once per activity it is given. The fragment injectors go
 * through BaseInjectActivity_MembersInjector and the presenter through
 * BaseActivity_MembersInjector.
 */
package com.zalritro.qxzsh.ui.activity.orders.rent_money_list;

import androidx.fragment.app.Fragment;

import com.zalritro.qxz.ui.activity.rent_money_list.RentMoneyListPresenter;
import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the inherited fields of RentMoneyListActivity. Its presenter type comes from the
 * com.zalritro.qxz package, not from this activity's package.
 */
public final class RentMoneyListActivity_MembersInjector implements MembersInjector<RentMoneyListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Must yield the imported RentMoneyListPresenter. Whatever it returns at injection time is what
   * injectPresenter stores on the activity.
   */
  private final Provider<RentMoneyListPresenter> presenterProvider;

  public RentMoneyListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<RentMoneyListPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the providers; no value is requested from them until injectMembers runs.
   */
  public static MembersInjector<RentMoneyListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<RentMoneyListPresenter> presenterProvider) {
    return new RentMoneyListActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  /**
   * Fragment injectors are set first and the presenter last. Each get happens inside this call, so
   * a provider that builds new objects gives every activity its own presenter.
   */
  @Override
  public void injectMembers(RentMoneyListActivity instance) {
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
