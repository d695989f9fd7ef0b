/*
 * Lets QrActivity act as QrContract.View by returning the activity passed in.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.qr.QrActivity;
import com.zalritro.qxzsh.ui.activity.qr.QrContract;

import dagger.Module;
import dagger.Provides;

@Module
public class QrActivityModule {
    /**
     * Binds the view contract to the activity itself.
     */
    @Provides
    static QrContract.View provideView(QrActivity activity) {
        // Identity return: the view and the activity are one object.
        return activity;
    }
}
