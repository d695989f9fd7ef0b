/*
 * Builds LegalPersonInfoContract.View values for injection. The stored Provider yields a
 * LegalPersonInfoActivity, and proxyProvideView passes it to
 * LegalPersonInfoActivityModule.provideView. The checkNotNull call guards the result, and get is
 * only the entry point into that chain. The create method builds the factory statically from the
 * same provider.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.access.legal_person.LegalPersonInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.legal_person.LegalPersonInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegalPersonInfoActivityModule_ProvideViewFactory implements Factory<LegalPersonInfoContract.View> {
    /**
     * The factory's only state; it is read on each get and never replaced.
     */
    private final Provider<LegalPersonInfoActivity> activityProvider;

    public LegalPersonInfoActivityModule_ProvideViewFactory(Provider<LegalPersonInfoActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public LegalPersonInfoContract.View get() {
        return provideInstance(activityProvider);
    }

    public static LegalPersonInfoContract.View provideInstance(Provider<LegalPersonInfoActivity> activityProvider) {
        return proxyProvideView(activityProvider.get());
    }

    public static LegalPersonInfoActivityModule_ProvideViewFactory create(Provider<LegalPersonInfoActivity> activityProvider) {
        return new LegalPersonInfoActivityModule_ProvideViewFactory(activityProvider);
    }

    public static LegalPersonInfoContract.View proxyProvideView(LegalPersonInfoActivity instance) {
        // Throws NullPointerException with the message below when provideView yields null, which
        // here means the activity itself was null.
        return Preconditions.checkNotNull(
                LegalPersonInfoActivityModule.provideView(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
