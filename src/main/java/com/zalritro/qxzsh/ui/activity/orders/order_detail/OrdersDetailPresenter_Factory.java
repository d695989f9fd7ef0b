/*
 * Produces OrdersDetailPresenter instances for a given OrdersDetailContract.View. Each get call
 * goes through provideInstance, which pulls a view from the provider and constructs a fresh
 * presenter, so repeated calls never share one.
 */
package com.zalritro.qxzsh.ui.activity.orders.order_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersDetailPresenter_Factory implements Factory<OrdersDetailPresenter> {
  private final Provider<OrdersDetailContract.View> rootViewProvider;

  public OrdersDetailPresenter_Factory(Provider<OrdersDetailContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public OrdersDetailPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static OrdersDetailPresenter provideInstance(
      Provider<OrdersDetailContract.View> rootViewProvider) {
    return new OrdersDetailPresenter(rootViewProvider.get());
  }

  public static OrdersDetailPresenter_Factory create(
      Provider<OrdersDetailContract.View> rootViewProvider) {
    return new OrdersDetailPresenter_Factory(rootViewProvider);
  }

  /**
   * Constructs directly from a view the caller supplies, without any provider.
   */
  public static OrdersDetailPresenter newOrdersDetailPresenter(OrdersDetailContract.View rootView) {
    return new OrdersDetailPresenter(rootView);
  }
}
