/*
 * Activity base that sets the layout from getLayoutId and then runs view setup, status-bar styling
 * and toolbar setup in onCreate. It registers itself with ActivityManager there and removes itself
 * in onDestroy. initData runs only on the first onResume, guarded by isInit, while onMyResume runs
 * on every resume. One loadingDialog field holds the latest LoadingUtil dialog: the show methods
 * overwrite it and hideLoading dismisses it. onDestroy also disposes the single disposable a
 * subclass may store.
 */
package com.zalritro.mvvmlib.base

import android.app.ProgressDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.barlibrary.ImmersionBar
import com.ty.baselibrary.R
import com.ty.baselibrary.common.ActivityManager
import com.ty.baselibrary.utils.loading.LoadingUtil
import io.reactivex.disposables.Disposable

/**
 *
 * @Package:        com.zalritro.mvvmlib.base
 * @Description:     activity 基类
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     *  定义布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化数据
     */
    open fun initData() {}


    /**
     * 初始化View
     */
    open fun initView() {}


    abstract fun initToolbar()

    /**
     * Public flag; setting it to true before the first onResume skips initData entirely.
     */
    var isInit = false

    private var isTransparentBar = false

    /**
     * Fixed at true, so the default isWhiteBar() wins in initStatusBar unless a subclass overrides
     * it to return false.
     */
    private val isWhiteBar = true

    open fun isTransparentBar(): Boolean {
        return isTransparentBar
    }

    open fun isWhiteBar(): Boolean {
        return isWhiteBar
    }

    /**
     * 初始化沉浸式状态栏
     */
    open fun initStatusBar() {
        // Branches are checked in order, so the transparent bar applies only when the white bar is
        // off.
        if (isWhiteBar()) {
            //白色沉浸式状态栏
            ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true)
                .navigationBarColor(R.color.main_color).statusBarDarkFont(true, 0.2f)
                .statusBarColor(android.R.color.white).init()
        } else if (isTransparentBar()) {
            ImmersionBar.with(this).transparentStatusBar().init()
        } else {
            ImmersionBar.with(this).init()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //传入你的布局
        setContentView(getLayoutId())
        // Runs after setContentView so views can be looked up; status bar and toolbar setup follow
        // in this order.
        initView()
        initStatusBar()
        initToolbar()
        ActivityManager.getInstance().addActivity(this)
    }


    override fun onResume() {
        super.onResume()
        // Keeps initData to one call per activity instance instead of one per return to the
        // foreground.
        if (!isInit) {
            isInit = true
            initData()
        }
        onMyResume()
    }

    open fun onMyResume() {

    }

    var loadingDialog: ProgressDialog? = null
    fun showLoading() {
        if (!isFinishing) {
            loadingDialog = LoadingUtil.showLoadingDialog(this)
        }
    }


    fun showLoadingNoCanTouch() {
        if (!isFinishing) {
            loadingDialog = LoadingUtil.showLoadingDialog(this)
            loadingDialog?.setCancelable(false)
            loadingDialog?.setCanceledOnTouchOutside(false)
        }
    }

    //一直显示转圈圈，不自动消失
    open fun showSustainedLoading() {
        // Dismisses any dialog still showing first, so the new one does not stack on top of it.
        hideLoading()
        if (!isFinishing) {
            loadingDialog = LoadingUtil.showLoadingDialog(this)
            loadingDialog?.setCancelable(false)
        }
    }

    open fun hideLoading() {

        loadingDialog?.apply {

            if (isShowing) dismiss()

        }
    }


    var disposable: Disposable? = null
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.apply {

            // The field is set to null only when the dialog was still showing.
            if (isShowing) {
                dismiss()
                loadingDialog = null
            }

        }
        // Only the one Disposable stored in this field is disposed here.
        disposable?.dispose()
        ActivityManager.getInstance().removeActivity(this)
    }
}
