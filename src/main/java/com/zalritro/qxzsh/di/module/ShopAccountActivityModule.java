/*
 * Dagger module that binds ShopAccountContract.View to the ShopAccountActivity being injected, so
 * the activity is its own view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.shop_manager.ShopAccountActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopAccountContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ShopAccountActivityModule {
    @Provides
    static ShopAccountContract.View provideView(ShopAccountActivity activity) {
        return activity;
    }
}
