/*
 * Delivers an OrdersContract.View by taking an OrdersActivity from activityProvider and passing it
 * to OrdersActivityModule.provideView. get() runs provideInstance, then proxyProvideView, and
 * create builds the factory from a provider. Each get() goes back to the provider, since nothing
 * is stored beyond it.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.OrdersActivity;
import com.zalritro.qxzsh.ui.activity.orders.OrdersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersActivityModule_ProvideViewFactory implements Factory<OrdersContract.View> {
  private final Provider<OrdersActivity> activityProvider;

  public OrdersActivityModule_ProvideViewFactory(Provider<OrdersActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OrdersContract.View get() {
    return provideInstance(activityProvider);
  }

  public static OrdersContract.View provideInstance(Provider<OrdersActivity> activityProvider) {
    return proxyProvideView(activityProvider.get());
  }

  public static OrdersActivityModule_ProvideViewFactory create(
      Provider<OrdersActivity> activityProvider) {
    return new OrdersActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * A null from provideView makes checkNotNull throw a NullPointerException with the given
   * message.
   */
  public static OrdersContract.View proxyProvideView(OrdersActivity activity) {
    return Preconditions.checkNotNull(
        OrdersActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
