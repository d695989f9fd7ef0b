/*
 * Gathers RxJava subscriptions in one lazily built CompositeDisposable so its owner can cancel
 * them all at once through unSubscribe.
 */
package com.zalritro.mvvmlib.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**

 * @Package:        com.zalritro.mvvmlib.base
 * @Description:     Repository基类 主要用包装订阅过程
 */
open class BaseRepository{

    private val mCompositeSubscription:CompositeDisposable  by lazy { CompositeDisposable() }
    //保存订阅关系
    fun subscribe(disposable: Disposable):Boolean{
       return mCompositeSubscription.add(disposable)
    }

    /**
     * 取消订阅
     */
    fun unSubscribe(){
        // Once disposed, the composite stays disposed, and a later add returns false and disposes
        // the new Disposable immediately.
        mCompositeSubscription.dispose()
    }
}
