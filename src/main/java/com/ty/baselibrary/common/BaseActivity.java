/*
 * Base screen for presenter-driven activities: onCreate inflates the subclass layout, adds the
 * injected presenter as a lifecycle observer, then runs the subclass view, status bar, toolbar and
 * web view hooks in that order, and registers the activity with ActivityManager. The first
 * onResume calls initData once, and every resume calls onMyResume. One loading dialog reference is
 * shared by the show and hide methods. Launches made through startActivity or
 * startActivityForResult pass a 500 ms duplicate-launch check.
 */
package com.ty.baselibrary.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.ty.baselibrary.R;
import com.ty.baselibrary.utils.RxLifecycleUtils;
import com.ty.baselibrary.utils.loading.LoadingUtil;
import com.uber.autodispose.AutoDisposeConverter;

import javax.inject.Inject;

/**
 * 自定义了一个基类，在BaseActivity中完成通用代码的编写，减少重复代码
 */
public abstract class BaseActivity<P extends IPresenter> extends BaseInjectActivity implements IActivity {

    /**
     * Filled by injection; initLifecycleObserver in onCreate adds it as a lifecycle observer, so
     * it is expected to be set by then.
     */
    @Inject
    public P presenter;

    /**
     * Only one dialog reference is kept; showLoading hides the previous dialog before replacing
     * it, and onDestroy dismisses a showing one.
     */
    private ProgressDialog loadingDialog;

    /**
     * Overwritten in each onCreate and not cleared in onDestroy, so it can still point at a
     * destroyed activity.
     */
    public static Activity instance;

    /**
     * Launch key of the last attempt: target class name, or the intent action when no component is
     * set.
     */
    private String mActivityJumpTag;//Activity 跳转的 Tag
    /**
     * Uptime of the last launch attempt, recorded even when that attempt was blocked.
     */
    private long mNextJumpTime;//下一次跳转的时间
    private final int JUMP_INTERVAL_TIME = 500;//连续点击一个Activity的间隔时间

    public static Activity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews so subclasses can look up their views.
        setContentView(getLayoutId());
        initLifecycleObserver(getLifecycle());
        this.initViews(savedInstanceState);
        // Runs after initViews, so setWhiteBar or setTransparentBar must be called in initViews or
        // earlier to affect the bar.
        this.initStatusBar();
        this.initToolBar();
        this.initWebView();
        ActivityManager.getInstance().addActivity(this);
        instance = this;
    }

    public P getPresenter(){
        return presenter;
    }

    private boolean isInit = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The guard makes initData run only on the first resume, while onMyResume runs on every
        // resume.
        if (isInit == false) {
            isInit = true;
            initData();
        }
        onMyResume();
    }


    protected String getResString(int id) {
        return BaseApplication.getInstance().getResources().getString(id);
    }

    protected void onMyResume() {

    }

    protected void initStatusBar() {
        // isWhiteBar defaults to true and is checked first, so the white style wins when both
        // flags are set.
        if (isWhiteBar()) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarColor(R.color.main_color)
                    .statusBarColor(android.R.color.white)
                    .init();
        }else if(isTransparentBar()) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .navigationBarColor(R.color.main_color)
                    .keyboardEnable(true)
                    .init();
        }else{
            ImmersionBar.with(this).keyboardEnable(true).init();
        }
    }
    public abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initData();

    public abstract void initToolBar();

    public void initWebView(){}

    protected void initLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(presenter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null ;
        }
        ActivityManager.getInstance().removeActivity(this);
    }

    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxLifecycleUtils.bindLifecycle(this);
    }

    @Override
    public void showLoading() {
        // Hiding first means repeated calls leave at most one visible dialog.
        hideLoading();
        // No dialog is created for an activity that is already finishing.
        if (!isFinishing()) {
            loadingDialog = LoadingUtil.showLoadingDialog(this);
        }
    }

    public void showSustainedLoading() {
        hideLoading();
        if (!isFinishing()) {
            loadingDialog = LoadingUtil.showLoadingDialog(this);
            // The back key cannot dismiss this dialog; only hideLoading, which onPause also calls,
            // or onDestroy closes it.
            loadingDialog.setCancelable(false);
        }
    }

    /**
     * 隐藏加载动画
     */
    @Override
    public void hideLoading() {
        // Only dismisses; the reference is kept, so later checks still see the old dialog.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 带参数的启动另一Activity
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Android's startActivity overloads delegate to this method, so the throttle also covers
        // plain launches.
        if(startActivitySelfCheck(intent)){
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The cast picks the three-argument overload, so this path is throttled too.
        startActivityForResult(intent, requestCode, (Bundle) null);
    }

    /**
     * 解决点击相应对应启动页面比较快，启动同一个页面很多次的问题
     */
    public boolean startActivitySelfCheck(Intent intent) {
        boolean check = true;
        String className ;
        // An intent with neither a component nor an action is always allowed.
        if(intent.getComponent() != null){
            className = intent.getComponent().getClassName();
        } else {
            if(intent.getAction() == null){
                return check;
            }
            className = intent.getAction();
        }
        // Example: a launch at 1000 ms is allowed. Another to the same key at 1300 ms gives 1000
        // >= 800, so it is blocked. One at 1900 ms gives 1300 >= 1400, which is false, so it is
        // allowed.
        if(className.equals(mActivityJumpTag) && (mNextJumpTime >= (SystemClock.uptimeMillis() - JUMP_INTERVAL_TIME))){
            check = false;
        }
        // Updated even when blocked, so steady rapid taps keep pushing the block forward.
        mActivityJumpTag = className;
        mNextJumpTime = SystemClock.uptimeMillis();

        return check;
    }

    protected void startActivity(Class<? extends Activity> cls){
        startActivity(new Intent(BaseActivity.this,cls));
    }


    @Override
    protected void onPause() {
        super.onPause();
        hideLoading();
        // Hiding the soft keyboard on pause keeps it from staying open over the next screen.
        KeyboardUtils.hideSoftInput(this);
    }

    private boolean isWhiteBar = true;

    private boolean isTransparentBar;

    public boolean isWhiteBar() {
        return isWhiteBar;
    }

    public void setWhiteBar() {
        isWhiteBar = true;
    }

    public boolean isTransparentBar() {
        return isTransparentBar;
    }

    public void setTransparentBar() {
        isTransparentBar = true;
    }
}
