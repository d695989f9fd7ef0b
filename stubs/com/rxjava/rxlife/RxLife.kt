// Stand-in for RxLife 2.x (com.rxjava.rxlife, RxJava 2 flavour), not served by any registry here: an
// Observable bound to a LifecycleOwner, observed on the main thread and disposed when the owner is destroyed.
package com.rxjava.rxlife

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.lifeOnMain(owner: LifecycleOwner): ObservableLife<T> = ObservableLife(this, owner)

/**
 * Only the Observer form of subscribe is here; RxLife's ObservableLife also takes onNext and
 * onError lambdas, as Observable.subscribe does.
 */
class ObservableLife<T>(private val upstream: Observable<T>, private val owner: LifecycleOwner) {

    /** Subscribe on the main thread. */
    fun subscribe(observer: Observer<in T>) {
        upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<T> {
            private lateinit var watcher: LifecycleEventObserver

            override fun onSubscribe(d: Disposable) {
                watcher = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) end(d) }
                if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) d.dispose()
                else owner.lifecycle.addObserver(watcher)
                observer.onSubscribe(d)
            }

            override fun onNext(t: T) = observer.onNext(t)

            override fun onError(e: Throwable) {
                owner.lifecycle.removeObserver(watcher)
                observer.onError(e)
            }

            override fun onComplete() {
                owner.lifecycle.removeObserver(watcher)
                observer.onComplete()
            }

            private fun end(d: Disposable) {
                d.dispose()
                owner.lifecycle.removeObserver(watcher)
            }
        })
    }
}
