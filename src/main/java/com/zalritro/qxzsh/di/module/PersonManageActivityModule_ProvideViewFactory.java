/*
 * Produces PersonManageContract.View from a Provider of PersonManageActivity. The get method runs
 * provideInstance, which fetches the activity and passes it to proxyProvideView. That method calls
 * PersonManageActivityModule.provideView and rejects a null result. The create method is a static
 * alternative to the constructor, and the two static helpers let the chain start from a provider
 * or from an activity.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.person_manage.PersonManageActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.PersonManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonManageActivityModule_ProvideViewFactory
        implements Factory<PersonManageContract.View> {
    /**
     * The factory's only field. It is read on every get, so the provider decides which activity is
     * bound.
     */
    private final Provider<PersonManageActivity> activityProvider;

    public PersonManageActivityModule_ProvideViewFactory(Provider<PersonManageActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public PersonManageContract.View get() {
        return provideInstance(activityProvider);
    }

    public static PersonManageContract.View provideInstance(Provider<PersonManageActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static PersonManageActivityModule_ProvideViewFactory create(
            Provider<PersonManageActivity> activityProvider) {
        return new PersonManageActivityModule_ProvideViewFactory(activityProvider);
    }

    public static PersonManageContract.View proxyProvideView(PersonManageActivity instance) {
        return Preconditions.checkNotNull(
                PersonManageActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
