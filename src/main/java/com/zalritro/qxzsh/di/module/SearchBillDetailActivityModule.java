/*
 * Dagger module that answers requests for BillDetailContract.View with the
 * SearchBillDetailActivity being injected, so that activity acts as its own view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.bill.SearchBillDetailActivity;
import com.zalritro.qxzsh.ui.activity.bill.BillDetailContract;

import dagger.Provides;

@dagger.Module
public class SearchBillDetailActivityModule {

    @Provides
    static BillDetailContract.View provideView(SearchBillDetailActivity activity) {
        return activity;
    }
}
