/*
 * Creates OrdersPresenter instances. get calls the static provideInstance, which asks
 * rootViewProvider for the view and passes it to the presenter's constructor. newOrdersPresenter
 * builds one from a view the caller supplies.
 */
package com.zalritro.qxzsh.ui.activity.orders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersPresenter_Factory implements Factory<OrdersPresenter> {
  private final Provider<OrdersContract.View> rootViewProvider;

  public OrdersPresenter_Factory(Provider<OrdersContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public OrdersPresenter get() {
    // Nothing is memoized; each call resolves the view anew and returns a new presenter.
    return provideInstance(rootViewProvider);
  }

  public static OrdersPresenter provideInstance(
      Provider<OrdersContract.View> rootViewProvider) {
    return new OrdersPresenter(rootViewProvider.get());
  }

  public static OrdersPresenter_Factory create(
      Provider<OrdersContract.View> rootViewProvider) {
    return new OrdersPresenter_Factory(rootViewProvider);
  }

  public static OrdersPresenter newOrdersPresenter(OrdersContract.View rootView) {
    return new OrdersPresenter(rootView);
  }
}
