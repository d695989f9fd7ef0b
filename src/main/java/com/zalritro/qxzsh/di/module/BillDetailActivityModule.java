/*
 * Dagger module binding BillDetailContract.View to the BillDetailActivity it is given, so that
 * activity is the view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.bill.BillDetailActivity;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BillDetailActivityModule {
    @Provides
    static BillDetailContract.View provideView(BillDetailActivity activity){
        return activity;
    }
}
