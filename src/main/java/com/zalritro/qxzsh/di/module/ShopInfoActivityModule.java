/*
 * Dagger module whose binding serves the ShopImgActivity being injected as ShopImgContract.View,
 * so that activity is its own view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.access.shop_imgs.ShopImgActivity;
import com.zalritro.qxzsh.ui.activity.access.shop_imgs.ShopImgContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ShopInfoActivityModule {
    /**
     * Binds the view contract to the activity itself.
     */
    @Provides
    static ShopImgContract.View provideView(ShopImgActivity activity) {
        return activity;
    }
}
