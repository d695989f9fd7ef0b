/*
 * Supplies an OrdersDetailActivity with the dependencies its base classes declare: support and
 * framework fragment injectors, and an OrdersDetailPresenter. create and the constructor only
 * capture the three providers. Nothing is resolved until injectMembers is called, and then each
 * provider's get is invoked once for that single activity.
 */
package com.zalritro.qxzsh.ui.activity.orders.order_detail;

import androidx.fragment.app.Fragment;

import com.ty.baselibrary.common.BaseActivity_MembersInjector;
import com.ty.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrdersDetailActivity_MembersInjector implements MembersInjector<OrdersDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<OrdersDetailPresenter> presenterProvider;

  public OrdersDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OrdersDetailPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrdersDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OrdersDetailPresenter> presenterProvider) {
    return new OrdersDetailActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  /**
   * The two fragment injectors are set before the presenter. Each value goes through a static
   * setter on BaseInjectActivity_MembersInjector or BaseActivity_MembersInjector, so this class
   * keeps no reference to the activity after the call.
   */
  @Override
  public void injectMembers(OrdersDetailActivity instance) {
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
