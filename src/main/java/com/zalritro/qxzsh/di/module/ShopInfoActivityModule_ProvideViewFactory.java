/*
 * Dagger factory for the ShopImgContract.View binding of ShopInfoActivityModule. get fetches a
 * ShopImgActivity from its provider and passes it to proxyProvideView, which calls the module
 * method and rejects null. Nothing is cached between calls.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.access.shop_imgs.ShopImgActivity;
import com.zalritro.qxzsh.ui.activity.access.shop_imgs.ShopImgContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopInfoActivityModule_ProvideViewFactory implements Factory<ShopImgContract.View> {
    /**
     * Stored unresolved; the activity is requested from it only when get runs.
     */
    private final Provider<ShopImgActivity> activityProvider;

    public ShopInfoActivityModule_ProvideViewFactory(Provider<ShopImgActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ShopImgContract.View get() {
        return provideInstance(activityProvider);
    }

    public static ShopImgContract.View provideInstance(Provider<ShopImgActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static ShopInfoActivityModule_ProvideViewFactory create(Provider<ShopImgActivity> activityProvider) {
        return new ShopInfoActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * A null from ShopInfoActivityModule.provideView raises a NullPointerException with this
     * message, so the binding never yields null.
     */
    public static ShopImgContract.View proxyProvideView(ShopImgActivity instance) {
        return Preconditions.checkNotNull(
                ShopInfoActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
