/*
 * Returns the OrdersActivity it receives as its OrdersContract.View, so the activity itself is the
 * view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.OrdersActivity;
import com.zalritro.qxzsh.ui.activity.orders.OrdersContract;

import dagger.Provides;

@dagger.Module
public class OrdersActivityModule {

    @Provides
    static OrdersContract.View provideView(OrdersActivity activity) {
        return activity;
    }
}
