/*
 * Hosts two tab pages in a pager that is driven by a custom bottom bar. It opens the message
 * screen when launched with certain push extras, and it needs a second back press within two
 * seconds before it exits. initViews first runs initFragments, which fills the fragment list and
 * builds the bar items. Only after that does it set the pager's offscreen limit and adapter, both
 * of which read that list. It then reads the launch intent in initPush. Status bar styling goes
 * through ImmersionBar, and exitTime is the only state kept between key events.
 */
package com.zalritro.qxzsh.ui.activity.main

import android.Manifest
import android.os.Bundle
import android.view.KeyEvent

import androidx.fragment.app.Fragment

import com.gyf.barlibrary.ImmersionBar
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.PushBean
import com.zalritro.qxzsh.common.CommonFragmentAdapter
import com.zalritro.qxzsh.ui.activity.msg.MsgActivity
import com.zalritro.qxzsh.ui.fragment.home.HomeFragment
import com.zalritro.qxzsh.ui.fragment.mine.MineFragment
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.widget.BottomItemView
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.ActivityManager
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.ApplicationUtils
import com.ty.baselibrary.utils.SDCardUtil
import com.ty.baselibrary.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_main.*

import org.jetbrains.anko.startActivity

class MainActivity : BaseActivity<MainPresenter>(), MainContract.View {
    /**
     * Ordered tab pages whose index is both the bottom bar item position and the pager page index.
     * initFragments clears it before refilling, so calling it again does not duplicate pages.
     */
    private val fragments = ArrayList<Fragment>()
    private var mPushBean: PushBean? = null
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private var exitTime = 0L
    private var mRxPermissions: RxPermissions? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initToolBar() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initFragments()
        // The callback's position is passed straight to the pager and the bar, so item positions
        // must match the fragment order.
        mBottomBar.setOnBottomBarOnclick { position ->
            switchStatusBar(1)
            mNsvpContainer.setCurrentItem(position, false)
            mBottomBar.selectTab(position)
        }
        mBottomBar.selectTab(0)
        mNsvpContainer.setScroll(false)
        // Reads the list size, so initFragments must already have run; with two pages the limit is
        // 1, which keeps the other page loaded while one is shown.
        mNsvpContainer.setOffscreenPageLimit(fragments.size - 1)
        mNsvpContainer.adapter = CommonFragmentAdapter(supportFragmentManager, fragments)
        initPush()
    }

    private fun initPush() {
        // A missing extra casts to null and nothing opens. Push types "1" (order) and "3" (message)
        // open MsgActivity; any other type is ignored.
        mPushBean = intent.getSerializableExtra("pushBean") as PushBean?
        mPushBean?.let {
            when (it.type) {
                "1", "3" -> {
                    startActivity<MsgActivity>()
                }
            }
        }
    }

    private fun checkPermission() {
        if (mRxPermissions == null) {
            mRxPermissions = RxPermissions(this)
        }
        mRxPermissions!!.requestEachCombined(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
            .subscribe { permission: Permission ->
                if (permission.granted) { // 用户已经同意该权限
                    SDCardUtil.initAppSDCardPath(this)
                } else if (permission.shouldShowRequestPermissionRationale) { // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    ToastUtils.show("存储权限被拒绝，请同意该权限")
                } else { // 用户拒绝了该权限，并且选中『不再询问』
                    ToastUtils.show("你已经拒绝存储权限，请去设置里授权")
                    DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                }
            }
    }

    override fun initStatusBar() {
        // Resets ImmersionBar and applies the transparent status bar, the same style
        // switchStatusBar uses for index 1.
        ImmersionBar.with(this).reset()
            .navigationBarColor(R.color.main_color)
            .transparentStatusBar()
            .init()
    }

    /**
     * Index 1 gets the transparent status bar; any other valid index gets a white bar with dark
     * icons and content fitted below the system windows. An empty list or an out-of-range index
     * changes nothing.
     */
    private fun switchStatusBar(fragmentPosition: Int) {
        if (fragments.size > 0 && fragmentPosition < fragments.size) {
            if (fragmentPosition == 1) {
                ImmersionBar.with(this).reset()
                    .navigationBarColor(R.color.main_color)
                    .transparentStatusBar()
                    .init()
            } else {
                ImmersionBar.with(this).fitsSystemWindows(true).navigationBarColor(R.color.main_color)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.white)
                    .init()
            }
        }
    }

    /**
     * Builds one item per page, and positions 0 and 1 must line up with the order in which
     * initFragments adds HomeFragment and MineFragment.
     */
    private fun initBottomBar() {
        val items = ArrayList<BottomItemView>()

        val homeBottom = BottomItemView.Builder()
                .setName("首页")
                .setCheckIcon(R.mipmap.home_selected)
                .setNormalIcon(R.mipmap.home_normal)
                .setPosition(0)
                .build(this)

        val mineBottom = BottomItemView.Builder()
                .setName("我的")
                .setCheckIcon(R.mipmap.mine_selected)
                .setNormalIcon(R.mipmap.mine_normal)
                .setPosition(1)
                .build(this)

        items.add(homeBottom)
        items.add(mineBottom)

        mBottomBar.initChild(items)

    }


    private fun initFragments() {
        fragments.clear()
        // 放入tab页面
        fragments.add(HomeFragment.newInstance())
        fragments.add(MineFragment.newInstance())
        // The bar is built here so that the pages and their tabs are always set up together.
        initBottomBar()
    }

    override fun initData() {

    }

    // 退出的处理
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down of back is handled here; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // For example, presses at 10000 ms and 11500 ms: the first is more than 2000 ms after
            // 0, so it shows the hint and sets exitTime; the second is only 1500 ms later, so it
            // clears the activities through ActivityManager.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtil.show(this, "再按一次退出" + ApplicationUtils.getAppName(this))
                exitTime = System.currentTimeMillis()
            } else {
                ActivityManager.getInstance().clear()
            }
            // Returning true consumes the back press, so the default handling never finishes the
            // activity directly.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
