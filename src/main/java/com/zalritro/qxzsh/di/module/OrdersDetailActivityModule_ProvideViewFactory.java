/*
 * Builds an OrdersDetailContract.View on each get() by pulling an OrdersDetailActivity from
 * activityProvider and handing it to OrdersDetailActivityModule.provideView. The path runs get(),
 * provideInstance, proxyProvideView, and create is a static way to construct the factory. The
 * provider is the only state.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersDetailActivityModule_ProvideViewFactory
    implements Factory<OrdersDetailContract.View> {
  private final Provider<OrdersDetailActivity> activityProvider;

  public OrdersDetailActivityModule_ProvideViewFactory(
      Provider<OrdersDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OrdersDetailContract.View get() {
    return provideInstance(activityProvider);
  }

  /**
   * Static, so it works from a provider alone without a factory object.
   */
  public static OrdersDetailContract.View provideInstance(
      Provider<OrdersDetailActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static OrdersDetailActivityModule_ProvideViewFactory create(
      Provider<OrdersDetailActivity> activityProvider) {
    return new OrdersDetailActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * A null result from provideView makes checkNotNull throw a NullPointerException with this
   * message.
   */
  public static OrdersDetailContract.View proxyProvideView(OrdersDetailActivity activity) {
    return Preconditions.checkNotNull(
        OrdersDetailActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
