/*
 * Answers requests for OrdersDetailContract.View with the OrdersDetailActivity passed in, returned
 * unchanged, so that activity acts as the view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity;
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailContract;

import dagger.Provides;

@dagger.Module
public class OrdersDetailActivityModule {

    @Provides
    static OrdersDetailContract.View provideView(OrdersDetailActivity activity) {
        return activity;
    }
}
