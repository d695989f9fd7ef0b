/*
 * Binds the shop-index activity as its own view contract, so whoever injects the view receives
 * that activity.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.shop_manager.ShopIndexActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopIndexContract;

import dagger.Provides;

@dagger.Module
public class ShopManageActivityModule {

    @Provides
    static ShopIndexContract.View provideView(ShopIndexActivity activity) {
        return activity;
    }
}
