/*
 * Dagger module binding AddEditShopContract.View to the AddShopActivity received, so the activity
 * itself answers requests for that view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.shop_manager.AddEditShopContract;
import com.zalritro.qxzsh.ui.activity.shop_manager.AddShopActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class AddShopActivityModule {
    @Provides
    static AddEditShopContract.View provideView(AddShopActivity activity) {
        return activity;
    }
}
