/*
 * Makes FriendPayActivity injectable through Dagger Android by placing its subcomponent builder in
 * the activity-injector map under FriendPayActivity.class.
 */
package com.zalritro.qxzsh.di;

import android.app.Activity;

import com.zalritro.qxzsh.di.module.FriendPayActivityModule;
import com.zalritro.qxzsh.ui.activity.orders.friendpay.FriendPayActivity;
import com.ty.baselibrary.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AllActivityModule_ContributeFriendPayActivityInjector.FriendPayActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeFriendPayActivityInjector {
    private AllActivityModule_ContributeFriendPayActivityInjector() {
    }

    /**
     * The lookup uses the activity's runtime class, so only FriendPayActivity itself matches this
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(FriendPayActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(FriendPayActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = {FriendPayActivityModule.class})
    public interface FriendPayActivitySubcomponent extends AndroidInjector<FriendPayActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FriendPayActivity> {
        }
    }
}
