/*
 * Binds the tenantry activity as its view contract, so injected consumers of the view get that
 * activity.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.tenantry.TenantryActivity;
import com.zalritro.qxzsh.ui.activity.orders.tenantry.TenantryContract;

import dagger.Provides;

@dagger.Module
public class TenantryActivityModule {

    @Provides
    static TenantryContract.View provideView(TenantryActivity activity) {
        return activity;
    }
}
