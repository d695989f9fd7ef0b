/*
 * Dagger module binding SearchOrderContract.View to the SearchOrderActivity instance itself, so
 * the activity serves as its own view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.search.SearchOrderActivity;
import com.zalritro.qxzsh.ui.activity.orders.search.SearchOrderContract;

import dagger.Provides;

@dagger.Module
public class SearchOrderActivityModule {

    @Provides
    static SearchOrderContract.View provideView(SearchOrderActivity activity) {
        return activity;
    }
}
