/*
 * Binds ReturnCarLogContract.View to the ReturnCarLogActivity passed in, returned as the view
 * itself.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.returncar.ReturnCarLogActivity;
import com.zalritro.qxzsh.ui.activity.orders.returncar.ReturnCarLogContract;

import dagger.Provides;

@dagger.Module
public class ReturnCarLogActivityModule {

    /**
     * Static, so no module instance is needed to call it.
     */
    @Provides
    static ReturnCarLogContract.View provideView(ReturnCarLogActivity activity) {
        return activity;
    }
}
