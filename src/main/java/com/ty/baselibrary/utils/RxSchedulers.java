/*
 * Reusable ObservableTransformers for compose() that choose the thread the work runs on and
 * deliver results on the Android main thread.
 */
package com.ty.baselibrary.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换
 */
public class RxSchedulers {

    /**
     * io 线程执行，主线程回调
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 新线程执行，主线程回调
     */
    public static <T> ObservableTransformer<T, T> thread_main() {
        // newThread starts a fresh thread for each subscription, unlike the pooled io scheduler.
        return upstream -> upstream.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
