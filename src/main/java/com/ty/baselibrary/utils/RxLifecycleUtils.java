/*
 * Builds an AutoDispose converter for as(...). The stream is disposed at the lifecycle event that
 * matches the one it was subscribed in, such as ON_DESTROY for a subscription made in onCreate.
 */
package com.ty.baselibrary.utils;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 订阅随 LifecycleOwner 的生命周期自动解除
 */
public class RxLifecycleUtils {

    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner lifecycleOwner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner));
    }
}
