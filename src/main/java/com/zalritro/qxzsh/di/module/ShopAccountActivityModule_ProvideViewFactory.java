/*
 * Dagger factory for ShopAccountContract.View. get takes the activity from the stored provider and
 * sends it through proxyProvideView. That method calls ShopAccountActivityModule.provideView and
 * guards against null. The static create and provideInstance let callers build the factory or a
 * value without an instance in hand.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.shop_manager.ShopAccountActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopAccountActivityModule_ProvideViewFactory
        implements Factory<ShopAccountContract.View> {
    /**
     * Queried once per get call and never cached here.
     */
    private final Provider<ShopAccountActivity> activityProvider;

    public ShopAccountActivityModule_ProvideViewFactory(Provider<ShopAccountActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ShopAccountContract.View get() {
        return provideInstance(activityProvider);
    }

    public static ShopAccountContract.View provideInstance(Provider<ShopAccountActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static ShopAccountActivityModule_ProvideViewFactory create(
            Provider<ShopAccountActivity> activityProvider) {
        return new ShopAccountActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * Wraps the module call in Preconditions.checkNotNull, so a null result throws a
     * NullPointerException with the message below instead of being returned.
     */
    public static ShopAccountContract.View proxyProvideView(ShopAccountActivity instance) {
        return Preconditions.checkNotNull(
                ShopAccountActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
