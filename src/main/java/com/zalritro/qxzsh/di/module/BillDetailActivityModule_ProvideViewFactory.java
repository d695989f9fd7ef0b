/*
 * Dagger factory that supplies BillDetailContract.View backed by a BillDetailActivity: get passes
 * its provider to provideInstance, which reads the activity and runs it through proxyProvideView
 * and BillDetailActivityModule.provideView.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.bill.BillDetailActivity;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillDetailActivityModule_ProvideViewFactory
        implements Factory<BillDetailContract.View> {
    /**
     * Asked for the activity on each get, with nothing kept between calls.
     */
    private final Provider<BillDetailActivity> activityProvider;

    public BillDetailActivityModule_ProvideViewFactory(Provider<BillDetailActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public BillDetailContract.View get() {
        return provideInstance(activityProvider);
    }

    public static BillDetailContract.View provideInstance(Provider<BillDetailActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    /**
     * Static builder that only calls the constructor.
     */
    public static BillDetailActivityModule_ProvideViewFactory create(
            Provider<BillDetailActivity> activityProvider) {
        return new BillDetailActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * A null from provideView ends in NullPointerException with the message below, because the
     * binding is not nullable.
     */
    public static BillDetailContract.View proxyProvideView(BillDetailActivity instance) {
        return Preconditions.checkNotNull(
                BillDetailActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
