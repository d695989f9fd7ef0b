/*
 * Makes FriendPayActivity satisfy FriendPayContract.View by returning the activity passed in.
 */
package com.zalritro.qxzsh.di.module;

import com.zalritro.qxzsh.ui.activity.orders.friendpay.FriendPayActivity;
import com.zalritro.qxzsh.ui.activity.orders.friendpay.FriendPayContract;

import dagger.Provides;

@dagger.Module
public class FriendPayActivityModule {

    /**
     * Static, so the factory calls it without an instance of this module.
     */
    @Provides
    static FriendPayContract.View provideView(FriendPayActivity activity) {
        return activity;
    }
}
