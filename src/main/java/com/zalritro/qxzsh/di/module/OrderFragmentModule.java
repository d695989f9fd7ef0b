/*
 * Hands back the OrderFragment it is given as the OrderContract.View, so the fragment is its own
 * view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.fragment.order.OrderContract;
import com.zalritro.qxzsh.ui.fragment.order.OrderFragment;

import dagger.Provides;

@dagger.Module
public class OrderFragmentModule {

    @Provides
    static OrderContract.View provideView(OrderFragment fragment) {
        return fragment;
    }
}
