/*
 * Application base that exposes one dagger-android injector per component type through the
 * Has*Injector interfaces, so that injection calls for activities, fragments, receivers, services
 * and providers can find the right DispatchingAndroidInjector here. The injector fields and the
 * shared Gson are filled through BaseApplication_MembersInjector. onCreate records this instance
 * for getInstance and initialises the toast library. Both android.app.Fragment and androidx
 * Fragment have their own injector, because the support and framework lookups are separate.
 */
package com.ty.baselibrary.common;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasContentProviderInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Application 基类：持有 dagger-android 的注入器和全局 Gson
 */
public class BaseApplication extends Application implements HasActivityInjector, HasFragmentInjector,
        HasSupportFragmentInjector, HasBroadcastReceiverInjector, HasServiceInjector, HasContentProviderInjector {

    /**
     * Set only in onCreate, so getInstance returns null before the application has been created.
     */
    private static BaseApplication instance;

    /**
     * Package-private so that BaseApplication_MembersInjector, in the same package, can assign it;
     * the other injector fields rely on that access too.
     */
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector;
    @Inject
    DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;
    @Inject
    DispatchingAndroidInjector<ContentProvider> contentProviderInjector;
    /**
     * Public so that other code can reach the shared Gson through getInstance().gson once
     * injection has run.
     */
    @Inject
    public Gson gson;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The application context is passed so the toast library never holds on to an Activity.
        ToastUtils.init(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Returns null until the members injection has run.
        return activityInjector;
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public AndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
        // Used by AndroidSupportInjection.inject, as in BaseFragment.onAttach, to reach the
        // injector for androidx fragments.
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    @Override
    public AndroidInjector<ContentProvider> contentProviderInjector() {
        return contentProviderInjector;
    }
}
