/*
 * Creates PickShopContract.View values from a Provider of PickShopActivity. A call to get fetches
 * the activity through provideInstance and passes it to proxyProvideView. That method calls
 * PickShopActivityModule.provideView and then checks for null. The factory stores only the
 * provider, so each get yields whatever activity the provider returns at that time.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.meal.selectShop.PickShopActivity;
import com.zalritro.qxzsh.ui.activity.meal.selectShop.PickShopContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickShopActivityModule_ProvideViewFactory
        implements Factory<PickShopContract.View> {
    /**
     * Assigned once in the constructor and never changed.
     */
    private final Provider<PickShopActivity> activityProvider;

    public PickShopActivityModule_ProvideViewFactory(Provider<PickShopActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public PickShopContract.View get() {
        return provideInstance(activityProvider);
    }

    public static PickShopContract.View provideInstance(Provider<PickShopActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static PickShopActivityModule_ProvideViewFactory create(
            Provider<PickShopActivity> activityProvider) {
        return new PickShopActivityModule_ProvideViewFactory(activityProvider);
    }

    public static PickShopContract.View proxyProvideView(PickShopActivity instance) {
        // Turns a null activity into a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                PickShopActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
