/*
 * Screen for choosing and buying a set meal paid from the wallet. initData asks the view model for
 * the set-meal list, and dataObserver copies the result into moneyList, the same list the money
 * adapter was built with. Tapping an item makes it the only checked one, records its id and name,
 * and may show its description in a popup below it. The confirm button asks for confirmation and
 * then calls buySetMeal. A "0000" result code opens the success screen and closes this one.
 */
package com.zalritro.qxzsh.ui.activity.wallet.recharge

import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.barlibrary.ImmersionBar
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.bean.SetMealBean
import com.zalritro.qxzsh.checkLogin
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.popup.LegendAttachPopup
import com.lxj.xpopup.XPopup
import com.ty.baselibrary.utils.DensityUtil
import com.ty.baselibrary.utils.GlideApp
import kotlinx.android.synthetic.main.activity_purchase.*
import org.jetbrains.anko.startActivity

class PurchaseActivity : LifecycleActivity<ReChargeViewModel>() {
    var offsetX = 0
    var pop: LegendAttachPopup? = null
    /**
     * Shared with moneyAdapter by reference, so it is refilled in place rather than replaced.
     */
    var moneyList: ArrayList<SetMealBean> = arrayListOf()
    var typeList: ArrayList<String> = arrayListOf("钱包余额")
    /**
     * An empty id means nothing is chosen yet, and the confirm button checks for exactly that.
     */
    var curSetMealId = ""
    var curSetMealName = ""

    private val moneyAdapter: MoneyAdapter = MoneyAdapter(moneyList)

    /**
     * Starts empty and gets typeList once the set-meal list arrives, so the payment row appears
     * together with the options.
     */
    private val payTypeAdapter: PayTypeAdapter = PayTypeAdapter(this, arrayListOf())

    var balance: String? = ""

    override fun initData() {
        super.initData()
        showLoading()
        mViewModel.querySetMealList(com.zalritro.qxzsh.getUserId())
    }

    override fun getLayoutId(): Int = R.layout.activity_purchase

    override fun dataObserver() {
        mViewModel.setMealData.observe(this, Observer { it ->
            if (!it.data.isNullOrEmpty()) {
                // The list is only replaced when the response has data, so an empty reply leaves
                // the current options on screen.
                moneyList.clear()
                moneyList.addAll(it.data)

                // The item the server marks as selected starts out checked and becomes the
                // purchase target unless the user taps another one.
                if (!isNullOrEmpty(moneyList.find { it.isSelected })) {
                    curSetMealId = moneyList.find { it.isSelected }!!.setMealId
                    moneyList.find { it.isSelected }!!.isChecked = true
                }
                moneyAdapter.setNewData(moneyList)
                payTypeAdapter.setNewData(typeList)
            }
        })
        mViewModel.buySetMealData.observe(this, Observer { it ->
            if (it.code == "0000") {
                startActivity<PurchaseSuccessActivity>()
                finish()
            }
        })
    }


    override fun initToolbar() {
        tv_tool_bar_title.text = "套餐购买"
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tool_bar.setBackgroundColor(resources.getColor(R.color.c_F5DBB7))
    }

    override fun initView() {
        super.initView()
        // The image is never cached on disk or in memory, so it is downloaded again each time the
        // screen opens.
        GlideApp.with(this)
            .load("https://assets.example/b/pic/vip_config.png")
            .diskCacheStrategy(
                DiskCacheStrategy.NONE
            ).skipMemoryCache(true).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    vipConfigIv.background = resource
                }
            })

        // The popup's horizontal offset is 25dp converted to pixels for this screen's density.
        offsetX = DensityUtil.dp2px(this, 25f)

        // Created up front so the click handler can read pop!!.isShow before any popup has been
        // shown.
        pop = LegendAttachPopup(this)

        if (checkLogin()) {
            val userInfo = UserProxy.getInstance().getUser(this).userInfo
            // Only the first wallet entry is used; a missing balance is shown as "（0元）".
            balance = if (userInfo.refs[0].walletBalance.isNullOrEmpty())
                "（0元）"
            else "（" + userInfo.refs[0].walletBalance + "元）"
        }

        moneyRlv.adapter = moneyAdapter
        payTypeRlv.adapter = payTypeAdapter
        moneyAdapter.setOnItemClickListener { adapter, view, position ->
            //防止重复点击
            if (moneyList[position].isChecked && pop!!.isShow) {
                return@setOnItemClickListener
            }
            // Clears every check first, so at most one item is checked at a time.
            for (bean in moneyList) {
                bean.isChecked = false
            }

            moneyList[position].isChecked = true
            curSetMealId = moneyList[position].setMealId
            curSetMealName = moneyList[position].setMealName

            moneyAdapter.notifyDataSetChanged()

            if (!moneyList[position].description.isNullOrEmpty()) {
                // Closes the previous popup before a new one replaces it, so only one description
                // is visible.
                pop?.dismiss()
                val legend = LegendAttachPopup(this)
                pop = legend
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                // Show the description popup just below the clicked item
                val popup = XPopup.Builder(this)
                    .offsetX(offsetX)
                    .offsetY(location[1] + view.measuredHeight)
                    .isClickThrough(true)
                    .isRequestFocus(false)
                    .hasShadowBg(false)
                    .asCustom(legend)
                pop?.content = moneyList[position].description

                // The background alternates with the row, e.g. position 3 gives type 1.
                pop?.setBgByType(position % 2)
                popup?.show()
            }
        }
        confirmTv.singleClick {
            if (curSetMealId.isEmpty()) {
                toastJ("请先选择套餐")
                return@singleClick
            }
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setLeftText("否")
                .setRightText("是")
                .setContent("你确认要购买${curSetMealName}套餐吗？")
                .setOnRightListener {
                    showLoading()
                    // The purchase uses the id captured when the dialog was confirmed; the result
                    // arrives through buySetMealData.
                    mViewModel.buySetMeal(com.zalritro.qxzsh.getUserId(), curSetMealId)
                }
                .build()
                .show(supportFragmentManager, "ExitAlertDialog")
        }
    }

    override fun initStatusBar() {
        // The status bar uses the same colour as the toolbar, with dark status icons.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .navigationBarColor(R.color.main_color)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.c_F5DBB7)
            .init()
    }
}
