/*
 * Produces RoleManageContract.View from a Provider of RoleManageActivity. The get method calls
 * provideInstance, which fetches the activity and hands it to proxyProvideView. That method runs
 * RoleManageActivityModule.provideView and rejects a null result. The static create method and
 * helpers let callers build the factory or run the chain directly; no view is cached between
 * calls.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.person_manage.RoleManageActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.RoleManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoleManageActivityModule_ProvideViewFactory
        implements Factory<RoleManageContract.View> {
    /**
     * Final and assigned once. A null provider would fail only when get is called.
     */
    private final Provider<RoleManageActivity> activityProvider;

    public RoleManageActivityModule_ProvideViewFactory(Provider<RoleManageActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public RoleManageContract.View get() {
        return provideInstance(activityProvider);
    }

    public static RoleManageContract.View provideInstance(Provider<RoleManageActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static RoleManageActivityModule_ProvideViewFactory create(
            Provider<RoleManageActivity> activityProvider) {
        return new RoleManageActivityModule_ProvideViewFactory(activityProvider);
    }

    public static RoleManageContract.View proxyProvideView(RoleManageActivity instance) {
        // The null check throws with the message below when the provider yields null.
        return Preconditions.checkNotNull(
                RoleManageActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
