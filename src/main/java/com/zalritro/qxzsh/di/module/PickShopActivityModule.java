/*
 * Binds PickShopContract.View to the PickShopActivity given, which is returned as is.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.meal.selectShop.PickShopActivity;
import com.zalritro.qxzsh.ui.activity.meal.selectShop.PickShopContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PickShopActivityModule {
    /**
     * Static, so the factory calls it by class name.
     */
    @Provides
    static PickShopContract.View provideView(PickShopActivity activity) {
        return activity;
    }
}
