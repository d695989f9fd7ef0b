/*
 * Dagger factory producing OrderPresenter objects from a provider of the order view. get calls
 * provideInstance, which requests a view from the provider on each call, so repeated gets yield
 * separate presenters. newOrderPresenter takes a view directly and bypasses the provider.
 */
package com.zalritro.qxzsh.ui.fragment.order;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<OrderContract.View> rootViewProvider;

  public OrderPresenter_Factory(Provider<OrderContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public OrderPresenter get() {
    return provideInstance(rootViewProvider);
  }

  public static OrderPresenter provideInstance(Provider<OrderContract.View> rootViewProvider) {
    return new OrderPresenter(rootViewProvider.get());
  }

  public static OrderPresenter_Factory create(Provider<OrderContract.View> rootViewProvider) {
    return new OrderPresenter_Factory(rootViewProvider);
  }

  public static OrderPresenter newOrderPresenter(OrderContract.View rootView) {
    return new OrderPresenter(rootView);
  }
}
