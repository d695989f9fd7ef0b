/*
 * Dagger factory that supplies AddMealContract.View by taking an AddMealActivity from its provider
 * and returning it through AddMealActivityModule.provideView. The static provideInstance and
 * proxyProvideView run the same chain without an instance, and create only wraps the constructor.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.meal.addmeal.AddMealActivity;
import com.zalritro.qxzsh.ui.activity.meal.addmeal.AddMealContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddMealActivityModule_ProvideViewFactory
        implements Factory<AddMealContract.View> {
    private final Provider<AddMealActivity> activityProvider;

    public AddMealActivityModule_ProvideViewFactory(Provider<AddMealActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public AddMealContract.View get() {
        return provideInstance(activityProvider);
    }

    /**
     * Calls get on the provider each time, so whether the activity is new or reused depends wholly
     * on that provider.
     */
    public static AddMealContract.View provideInstance(Provider<AddMealActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static AddMealActivityModule_ProvideViewFactory create(
            Provider<AddMealActivity> activityProvider) {
        return new AddMealActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * A null from provideView ends in NullPointerException carrying the message below.
     */
    public static AddMealContract.View proxyProvideView(AddMealActivity instance) {
        return Preconditions.checkNotNull(
                AddMealActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
