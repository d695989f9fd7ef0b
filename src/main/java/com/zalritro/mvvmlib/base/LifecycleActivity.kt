/*
 * Activity base that obtains its ViewModel in initView, observes its loadState, and turns each
 * StateType into a UI reaction. BaseActivity.onCreate calls initView right after setContentView,
 * so the ViewModel exists before dataObserver registers the subclass's own observers. It also
 * exists before initData runs on the first resume.
 */
package com.zalritro.mvvmlib.base

import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.hjq.toast.ToastUtils
import com.zalritro.mvvmlib.common.State
import com.zalritro.mvvmlib.common.StateType
import com.zalritro.mvvmlib.common.Util

/**
 * @Package:        com.zalritro.mvvmlib.base
 * @Description:     我们Activity具有生命的周期
 */
abstract class LifecycleActivity<T : BaseViewModel<*>> : BaseActivity() {
    lateinit var mViewModel: T


    /**
     * 初始化View
     */
    override fun initView() {
        // ViewModelProviders returns the same instance across configuration changes; the class
        // comes from Util.getClass(this).
        mViewModel = ViewModelProviders.of(this).get(Util.getClass(this))
        // The activity is the lifecycle owner, so updates arrive only while it is active and stop
        // when it is destroyed.
        mViewModel.loadState.observe(this, observer)
        dataObserver()
    }

    /**
     * 观察数据
     */
    abstract fun dataObserver()

    /**
     * Left empty so subclasses are not required to load data on first resume.
     */
    override fun initData() {
    }

    /**
     * 状态更改监听回调函数定义
     */
    private val observer: Observer<State> by lazy {
        // Null states are ignored, and codes not listed fall into the empty else branch.
        Observer<State> {
            //根据状态更改界面
            it?.let {
                when (it.code) {
                    StateType.EMPTY -> showEmpty()
                    StateType.SUCCESS -> showSuccess()
                    StateType.LOADING -> showLoading()
                    // ERROR and TIP both show the state's message; NETWORK_ERROR uses a fixed
                    // text.
                    StateType.ERROR -> showTip(it.msg)
                    StateType.NETWORK_ERROR -> showTip("网络连接不可用，请稍后重试!")
                    StateType.TIP -> showTip(it.msg)
                    StateType.COMPLETE -> hideLoading()
                    else -> {}
                }
            }
        }
    }

    open fun showSuccess() {
        hideLoading()
    }

    open fun showEmpty() {
    }


    /**
     * An empty message shows no toast, but loading is still hidden.
     */
    open fun showTip(msg :String) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg)
        }
        hideLoading()
    }

}
