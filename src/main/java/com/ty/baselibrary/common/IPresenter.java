/*
 * Lets a presenter follow its owner's lifecycle: once the presenter is added with addObserver, the
 * annotated methods run on ON_CREATE and ON_DESTROY and receive that owner.
 */
package com.ty.baselibrary.common;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Presenter 观察所属 Activity/Fragment 的生命周期
 */
public interface IPresenter extends LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner);
}
