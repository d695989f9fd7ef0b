/*
 * Binds AddEditShopContract.View to the EditShopActivity it is given, making that activity the
 * view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.shop_manager.EditShopActivity;
import com.zalritro.qxzsh.ui.activity.shop_manager.AddEditShopContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EditShopActivityModule {
    /**
     * The factory calls this statically, so it needs no instance of this class.
     */
    @Provides
    static AddEditShopContract.View provideView(EditShopActivity activity) {
        return activity;
    }
}
