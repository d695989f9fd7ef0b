/*
 * Dagger factory that yields AddPersonContract.View: get hands the stored provider to
 * provideInstance, which reads one AddPersonActivity and passes it to proxyProvideView to run the
 * module method. No result is kept between calls.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.person_manage.AddPersonActivity;
import com.zalritro.qxzsh.ui.activity.person_manage.AddPersonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPersonActivityModule_ProvideViewFactory
        implements Factory<AddPersonContract.View> {
    private final Provider<AddPersonActivity> activityProvider;

    public AddPersonActivityModule_ProvideViewFactory(Provider<AddPersonActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public AddPersonContract.View get() {
        return provideInstance(activityProvider);
    }

    /**
     * Each call asks the provider afresh, so repeated get calls return whatever the provider gives
     * at that time.
     */
    public static AddPersonContract.View provideInstance(Provider<AddPersonActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static AddPersonActivityModule_ProvideViewFactory create(
            Provider<AddPersonActivity> activityProvider) {
        return new AddPersonActivityModule_ProvideViewFactory(activityProvider);
    }

    /**
     * Throws NullPointerException with the message below if AddPersonActivityModule.provideView
     * gives null.
     */
    public static AddPersonContract.View proxyProvideView(AddPersonActivity instance) {
        return Preconditions.checkNotNull(
                AddPersonActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
