/*
 * Holds a presenter's view and lifecycle owner: the owner is captured on the lifecycle's onCreate,
 * and the view reference is dropped on onDestroy.
 */
package com.ty.baselibrary.common;

import androidx.lifecycle.LifecycleOwner;

import com.ty.baselibrary.utils.RxLifecycleUtils;
import com.uber.autodispose.AutoDisposeConverter;

/**
 * 保存 rootView (Activity/Fragment)
 */
public class BasePresenter<V extends IView> implements IPresenter {

    private static final String TAG = "common.BasePresenter";
    public V mRootView;

    public V getmRootView() {
        return mRootView;
    }

    private LifecycleOwner lifecycleOwner;

    public BasePresenter(V v) {
        this.mRootView = v;
    }

    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        // Calls made before onCreate has stored an owner throw.
        if (lifecycleOwner == null) {
            throw new NullPointerException("lifecycleOwner == null");
        }
        return RxLifecycleUtils.bindLifecycle(lifecycleOwner);
    }


    @Override
    public void onCreate(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // After destroy mRootView is null, so late asynchronous callbacks must check it before
        // use.
        mRootView = null;
    }
}
