/*
 * Dagger module that satisfies ConfirmUploadImgContract.View with the ConfirmUploadImgActivity
 * being injected, the activity itself.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.confirm.ConfirmUploadImgActivity;
import com.zalritro.qxzsh.ui.activity.orders.confirm.ConfirmUploadImgContract;

import dagger.Provides;

@dagger.Module
public class ConfirmUploadImgActivityModule {

    @Provides
    static ConfirmUploadImgContract.View provideView(ConfirmUploadImgActivity activity) {
        return activity;
    }
}
