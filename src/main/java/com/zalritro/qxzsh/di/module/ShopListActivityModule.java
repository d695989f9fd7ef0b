/*
 * Dagger module binding ShopListContract.View to the ShopListActivity being injected, so the
 * activity acts as its own view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.shop_manager.ShopListActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ShopListActivityModule {
    @Provides
    static ShopListContract.View provideView(ShopListActivity activity) {
        return activity;
    }
}
