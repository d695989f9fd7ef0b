/*
 * Dagger factory supplying BillDetailContract.View from a BillDetailFragment rather than an
 * activity: get calls provideInstance, which reads the fragment from the stored provider and
 * passes it to proxyProvideView to run BillDetailFragmentModule.provideView.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.bill.BillDetailContract;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillDetailFragmentModule_ProvideViewFactory
        implements Factory<BillDetailContract.View> {
    /**
     * Read on every get, so the fragment returned is whatever this provider yields at that moment.
     */
    private final Provider<BillDetailFragment> fragmentProvider;

    public BillDetailFragmentModule_ProvideViewFactory(Provider<BillDetailFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public BillDetailContract.View get() {
        return provideInstance(fragmentProvider);
    }

    public static BillDetailContract.View provideInstance(Provider<BillDetailFragment> fragmentProvider) {
        return proxyProvideView(fragmentProvider.get());
    }

    public static BillDetailFragmentModule_ProvideViewFactory create(
            Provider<BillDetailFragment> fragmentProvider) {
        return new BillDetailFragmentModule_ProvideViewFactory(fragmentProvider);
    }

    /**
     * Throws NullPointerException with the message below if the module returns null, since that
     * provides method is not nullable.
     */
    public static BillDetailContract.View proxyProvideView(BillDetailFragment instance) {
        return Preconditions.checkNotNull(
                BillDetailFragmentModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
