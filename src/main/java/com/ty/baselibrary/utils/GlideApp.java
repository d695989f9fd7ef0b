/*
 * Static entry point that forwards to Glide.with for a Context, an Activity or an androidx
 * Fragment, so requests follow the lifecycle of the object passed in.
 */
package com.ty.baselibrary.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide 的入口（原由 Glide 注解处理器生成），交给 Glide 处理
 */
public final class GlideApp {

    /**
     * The class holds only static methods, so it cannot be instantiated.
     */
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
