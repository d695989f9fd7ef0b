/*
 * Yields a MineContract.View by asking fragmentProvider for a MineFragment and routing it through
 * MineFragmentModule.provideView. Calls run get(), then provideInstance, then proxyProvideView.
 * create only wraps the provider in a new factory.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.fragment.mine.MineContract;
import com.zalritro.qxzsh.ui.fragment.mine.MineFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineFragmentModule_ProvideViewFactory implements Factory<MineContract.View> {
  /**
   * The only state, queried again on every get(), so the factory caches nothing itself.
   */
  private final Provider<MineFragment> fragmentProvider;

  public MineFragmentModule_ProvideViewFactory(Provider<MineFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MineContract.View get() {
    return provideInstance(fragmentProvider);
  }

  public static MineContract.View provideInstance(Provider<MineFragment> fragmentProvider) {
    return proxyProvideView(fragmentProvider.get());
  }

  public static MineFragmentModule_ProvideViewFactory create(
      Provider<MineFragment> fragmentProvider) {
    return new MineFragmentModule_ProvideViewFactory(fragmentProvider);
  }

  /**
   * A null result from provideView becomes a NullPointerException with the message given.
   */
  public static MineContract.View proxyProvideView(MineFragment fragment) {
    return Preconditions.checkNotNull(
        MineFragmentModule.provideView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
