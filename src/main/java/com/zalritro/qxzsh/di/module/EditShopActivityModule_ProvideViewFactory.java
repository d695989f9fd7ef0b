/*
 * Turns a Provider of EditShopActivity into a Factory of AddEditShopContract.View. Each get runs
 * provideInstance, which pulls the activity from the provider and hands it to proxyProvideView.
 * That method calls the module's static provideView and checks that the result is not null. The
 * factory keeps only the provider, never a result.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.shop_manager.EditShopActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.AddEditShopContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditShopActivityModule_ProvideViewFactory
        implements Factory<AddEditShopContract.View> {
    /**
     * Final and set once in the constructor. A null provider would fail only when get is first
     * called.
     */
    private final Provider<EditShopActivity> activityProvider;

    public EditShopActivityModule_ProvideViewFactory(Provider<EditShopActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public AddEditShopContract.View get() {
        return provideInstance(activityProvider);
    }

    public static AddEditShopContract.View provideInstance(Provider<EditShopActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static EditShopActivityModule_ProvideViewFactory create(
            Provider<EditShopActivity> activityProvider) {
        return new EditShopActivityModule_ProvideViewFactory(activityProvider);
    }

    public static AddEditShopContract.View proxyProvideView(EditShopActivity instance) {
        // A non-null view passes straight through checkNotNull unchanged.
        return Preconditions.checkNotNull(
                EditShopActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
