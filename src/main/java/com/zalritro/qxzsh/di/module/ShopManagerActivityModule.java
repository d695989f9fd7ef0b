/*
 * Binds the shop-manager activity as its view contract, so anything needing that view receives the
 * activity object.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.shop_manager.ShopManagerActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopManagerContract;

import dagger.Provides;

@dagger.Module
public class ShopManagerActivityModule {

    @Provides
    static ShopManagerContract.View provideView(ShopManagerActivity activity) {
        return activity;
    }
}
