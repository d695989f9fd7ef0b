/*
 * Delivers HomeContract.View by asking the stored Provider for the HomeFragment and binding it
 * through HomeFragmentModule.provideView. The get method delegates to provideInstance, which
 * delegates to proxyProvideView, and that last step checks for null. The provider is asked on
 * every get, so the view returned is whatever fragment the provider currently yields.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.fragment.home.HomeFragment;
import com.zalritro.qxzsh.ui.fragment.home.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideViewFactory implements Factory<HomeContract.View> {
    private final Provider<HomeFragment> fragmentProvider;

    public HomeFragmentModule_ProvideViewFactory(Provider<HomeFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public HomeContract.View get() {
        return provideInstance(fragmentProvider);
    }

    public static HomeContract.View provideInstance(Provider<HomeFragment> fragmentProvider) {
        // The provider is called here, once per get.
        return proxyProvideView(fragmentProvider.get());
    }

    public static HomeFragmentModule_ProvideViewFactory create(Provider<HomeFragment> fragmentProvider) {
        return new HomeFragmentModule_ProvideViewFactory(fragmentProvider);
    }

    public static HomeContract.View proxyProvideView(HomeFragment instance) {
        return Preconditions.checkNotNull(
                HomeFragmentModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
