/*
 * Provides an OrderContract.View by asking fragmentProvider for an OrderFragment and routing it
 * through OrderFragmentModule.provideView. The call path is get(), provideInstance,
 * proxyProvideView. create wraps a provider in a new factory, and that provider is the factory's
 * only state.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.fragment.order.OrderContract;
import com.zalritro.qxzsh.ui.fragment.order.OrderFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderFragmentModule_ProvideViewFactory
    implements Factory<OrderContract.View> {
  private final Provider<OrderFragment> fragmentProvider;

  public OrderFragmentModule_ProvideViewFactory(Provider<OrderFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OrderContract.View get() {
    return provideInstance(fragmentProvider);
  }

  public static OrderContract.View provideInstance(Provider<OrderFragment> fragmentProvider) {
    return proxyProvideView(fragmentProvider.get());
  }

  public static OrderFragmentModule_ProvideViewFactory create(
      Provider<OrderFragment> fragmentProvider) {
    return new OrderFragmentModule_ProvideViewFactory(fragmentProvider);
  }

  /**
   * When provideView returns null, checkNotNull throws a NullPointerException carrying this
   * message, so callers never receive null.
   */
  public static OrderContract.View proxyProvideView(OrderFragment fragment) {
    return Preconditions.checkNotNull(
        OrderFragmentModule.provideView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
