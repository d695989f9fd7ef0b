/*
 * Binds RentMoneyListContract.View to the RentMoneyListActivity given, which is returned unchanged
 * as the view.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.rent_money_list.RentMoneyListActivity;
import com.zalritro.qxz.ui.activity.rent_money_list.RentMoneyListContract;

import dagger.Provides;

@dagger.Module
public class RentMoneyListActivityModule {

    /**
     * Static, so the factory calls it by class name.
     */
    @Provides
    static RentMoneyListContract.View provideView(RentMoneyListActivity activity) {
        return activity;
    }
}
