/*
 * Fragment base class. It inflates the layout from getLayoutId, then runs initView and initData
 * once the view exists. It also manages one loading dialog per fragment and closes it when the
 * view is destroyed.
 */
package com.zalritro.mvvmlib.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ty.baselibrary.utils.loading.LoadingUtil

/**
 * @Package:        com.zalritro.mvvmlib.base
 * @Description:     fragment 基类
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun initData() {}

    /**
     * 重新加载
     */
    open fun reLoad() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData so that data loading can use views that are already set
        // up.
        initView()
        initData()
    }

    var loadingDialog: ProgressDialog? = null

    fun showLoading() {
        // Any dialog already showing is dismissed first, so repeated calls do not stack two
        // dialogs.
        hideLoading()
        // Nothing is shown when the fragment is detached or its activity is finishing.
        activity?.let { if (!it.isFinishing) loadingDialog = LoadingUtil.showLoadingDialog(it) }
    }

    open fun hideLoading() {
        // The reference is kept after dismissal; the next showLoading replaces it.
        loadingDialog?.apply { if (isShowing) dismiss() }
    }

    override fun onDestroyView() {
        // Closes the dialog together with the view so it does not outlive the screen.
        hideLoading()
        super.onDestroyView()
    }
}
