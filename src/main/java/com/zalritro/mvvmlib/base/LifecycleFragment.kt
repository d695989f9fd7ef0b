/*
 * Fragment counterpart of LifecycleActivity, built on BaseFragment: initView obtains the ViewModel
 * with this fragment as scope and owner, observes loadState, and then calls dataObserver. The
 * observer maps each StateType to a toast or a loading change. Unlike the activity version,
 * showEmpty and showSuccess are private no-ops, and showTip does not hide loading by itself.
 */
package com.zalritro.mvvmlib.base

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.hjq.toast.ToastUtils
import com.zalritro.mvvmlib.common.State
import com.zalritro.mvvmlib.common.StateType
import com.zalritro.mvvmlib.common.Util

/**
 * @Package:        com.zalritro.mvvmlib.base
 * @Description:     我们定义一个具有生命周期的fragment
 */
abstract class LifecycleFragment<T : BaseViewModel<*>> : BaseFragment() {
    lateinit var mViewModel: T
    /**
     * 初始化View
     */
    override fun initView() {
        // Scoped to this fragment, so the instance is separate from the host activity's ViewModel.
        mViewModel = ViewModelProviders.of(this).get(Util.getClass(this))
        mViewModel.loadState.observe(this, observer)
        dataObserver()
    }

    /**
     * Adds nothing beyond BaseFragment's reLoad.
     */
    override fun reLoad() {
        super.reLoad()

    }

    abstract fun dataObserver()

    /**
     * 状态更改监听回调函数定义
     */
    private val observer: Observer<State> by lazy {
        Observer<State> {
            //根据状态更改界面
            it?.let {
                when (it.code) {

                    StateType.EMPTY -> showEmpty()
                    StateType.SUCCESS -> showSuccess()
                    StateType.LOADING -> showLoading()
                    // hideLoading is called here explicitly because this class's showTip only
                    // shows a toast.
                    StateType.ERROR -> {showTip(it.msg)
                        hideLoading()
                    }
                    // NETWORK_ERROR only toasts a fixed message; unlike ERROR, it does not call
                    // hideLoading.
                    StateType.NETWORK_ERROR -> showError("服务忙，请稍后再试")
                    // TIP only toasts the message, with no hideLoading call.
                    StateType.TIP -> showTip(it.msg)
                    StateType.COMPLETE -> hideLoading()
                    else -> {}
                }
            }
        }
    }


    private fun showError(msg: String) {
        ToastUtils.show(msg)
    }



    /**
     * Private and empty, so EMPTY and SUCCESS states have no visible effect and subclasses cannot
     * hook them.
     */
    private fun showEmpty() {
    }


    private fun showSuccess() {
    }

    /**
     * Toasts the message even when it is empty, unlike the activity version.
     */
    open fun showTip(msg :String) {
        ToastUtils.show(msg)
    }
}
