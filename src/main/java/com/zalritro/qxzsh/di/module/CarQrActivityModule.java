/*
 * Dagger module binding QrContract.View to the CarQrActivity it receives, so that activity serves
 * as the view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.qr.CarQrActivity;
import com.zalritro.qxzsh.ui.activity.qr.QrContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CarQrActivityModule {

    @Provides
    static QrContract.View provideView(CarQrActivity activity) {
        return activity;
    }

}
