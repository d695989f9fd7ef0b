/*
 * Supplies the trace view contract: get() pulls the fragment from the stored provider and passes
 * it through the module's provideView, then null-checks the result.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.map.TraceContract;
import com.zalritro.qxzsh.ui.activity.map.TraceFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TraceFragmentModule_ProvideViewFactory implements Factory<TraceContract.View> {
  private final Provider<TraceFragment> fragmentProvider;

  public TraceFragmentModule_ProvideViewFactory(Provider<TraceFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TraceContract.View get() {
    return provideInstance(fragmentProvider);
  }

  /**
   * Asks the provider on every call; nothing is cached in this class.
   */
  public static TraceContract.View provideInstance(Provider<TraceFragment> fragmentProvider) {
    return proxyProvideView(fragmentProvider.get());
  }

  public static TraceFragmentModule_ProvideViewFactory create(
      Provider<TraceFragment> fragmentProvider) {
    return new TraceFragmentModule_ProvideViewFactory(fragmentProvider);
  }

  /**
   * provideView returns the fragment unchanged, so this check fails only when the fragment
   * argument is null.
   */
  public static TraceContract.View proxyProvideView(TraceFragment fragment) {
    return Preconditions.checkNotNull(
        TraceFragmentModule.provideView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
