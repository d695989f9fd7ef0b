/*
 * Provides LegalPersonInfoContract.View by returning the LegalPersonInfoActivity given to it, so
 * the activity is its own view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.access.legal_person.LegalPersonInfoActivity;
import com.zalritro.qxzsh.ui.activity.access.legal_person.LegalPersonInfoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LegalPersonInfoActivityModule {
    /**
     * Binds the view contract to the activity itself.
     */
    @Provides
    static LegalPersonInfoContract.View provideView(LegalPersonInfoActivity activity) {
        // No new object is made; the result is the same reference as the argument.
        return activity;
    }
}
