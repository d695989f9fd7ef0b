/*
 * Sets up dagger-android injection for an activity and its fragments. AndroidInjection fills both
 * dispatcher fields at the start of onCreate. After that, the activity returns one dispatcher for
 * androidx fragments and one for framework fragments whenever those fragments ask to be injected.
 */
package com.ty.baselibrary.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * 在 onCreate 之前由 dagger-android 完成注入，并为其中的 Fragment 提供注入器
 */
public abstract class BaseInjectActivity extends AppCompatActivity implements HasSupportFragmentInjector, HasFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Inject
    DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate because fragments restored inside super.onCreate may call
        // supportFragmentInjector() or fragmentInjector(), and those would still return null
        // otherwise.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return frameworkFragmentInjector;
    }
}
