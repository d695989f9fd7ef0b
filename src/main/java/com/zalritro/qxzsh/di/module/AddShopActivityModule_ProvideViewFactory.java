/*
 * Dagger factory supplying AddEditShopContract.View from an AddShopActivity: get goes through
 * provideInstance, which reads the provider, then proxyProvideView, which runs
 * AddShopActivityModule.provideView and checks the result.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.shop_manager.AddEditShopContract;
import com.zalritro.qxzsh.ui.activity.shop_manager.AddShopActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddShopActivityModule_ProvideViewFactory
        implements Factory<AddEditShopContract.View> {
    /**
     * Queried once per get, and the factory holds no copy of the activity.
     */
    private final Provider<AddShopActivity> activityProvider;

    public AddShopActivityModule_ProvideViewFactory(Provider<AddShopActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public AddEditShopContract.View get() {
        return provideInstance(activityProvider);
    }

    public static AddEditShopContract.View provideInstance(Provider<AddShopActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    /**
     * Static builder that only calls the constructor with the provider.
     */
    public static AddShopActivityModule_ProvideViewFactory create(
            Provider<AddShopActivity> activityProvider) {
        return new AddShopActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * A null view from the module triggers NullPointerException with the message below, as the
     * binding is not nullable.
     */
    public static AddEditShopContract.View proxyProvideView(AddShopActivity instance) {
        return Preconditions.checkNotNull(
                AddShopActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
