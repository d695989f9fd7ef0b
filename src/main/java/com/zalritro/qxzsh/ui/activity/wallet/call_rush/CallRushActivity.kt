/*
 * Shows the purchasable plans, lets the user check one and buys it after a confirmation dialog.
 * initData asks the view model for the plan list, and dataObserver fills moneyList, checks any
 * plan the server marks as selected, shows the wallet balance as the payment row and shows the
 * remaining call count. Tapping a plan makes it the only checked one, stores its id and name, and
 * may show its description in a popup under the row. The confirm button needs a stored id, calls
 * buySetMeal, and a success code opens the success screen and closes this one.
 */
package com.zalritro.qxzsh.ui.activity.wallet.call_rush

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.bean.CallRechargeBean
import com.zalritro.qxzsh.checkLogin
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.wallet.recharge.PurchaseSuccessActivity
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.popup.LegendAttachPopup
import com.lxj.xpopup.XPopup
import com.zalritro.qxzsh.common.CommonAdapter
import com.ty.baselibrary.utils.DensityUtil
import org.jetbrains.anko.startActivity

/**
 * @description 催收套餐
 */
class CallRushActivity : LifecycleActivity<CallRushViewModel>() {

    /**
     * Horizontal popup offset in pixels, set in initView from 25dp.
     */
    var offsetX = 0
    /**
     * Popup for the tapped plan's description; replaced by a new instance on each tap that has a
     * description.
     */
    var pop: LegendAttachPopup? = null

    /**
     * Backing list shared with moneyAdapter: the data observer clears and refills it, and the
     * click listener changes its isChecked flags in place.
     */
    var moneyList = arrayListOf<CallRechargeBean.LsCallSetMealRespListBean>()
    /**
     * Single payment-type label, rebound to payTypeAdapter on each load.
     */
    var typeList = arrayListOf<String>("钱包余额")

    /**
     * Id of the checked plan; while it is empty, the confirm button only shows a toast.
     */
    var curSetMealId: String = ""
    var curSetMealName: String = ""


    /**
     * Declared after moneyList, so the list already exists when it is passed as the adapter's
     * data.
     */
    private val moneyAdapter =
        object : CommonAdapter<CallRechargeBean.LsCallSetMealRespListBean>(
            R.layout.item_purchase_money,
            moneyList
        ) {
            override fun convert(
                helper: BaseViewHolder,
                item: CallRechargeBean.LsCallSetMealRespListBean
            ) {
                // isSelected overrides isChecked: a selected item always gets the brown stroke and
                // text, and only unselected items switch between teal (checked) and grey.
                if (item.isSelected) {
                    helper.setTextColor(R.id.moneyTv, mContext.resources.getColor(R.color.c_562100))
                    helper.setBackgroundRes(
                        R.id.moneyCl,
                        R.drawable.stroke__round5_562100_bg
                    )
                } else {
                    helper.setBackgroundRes(
                        R.id.moneyCl,
                        if (item.isChecked) R.drawable.stroke_00bfa8_round5_bg else R.drawable.stroke_e4e4e4_round5_bg
                    )
                    helper.setTextColor(
                        R.id.moneyTv,
                        mContext.resources.getColor(if (item.isChecked) R.color.c_00bfa8 else R.color.text_333333)
                    )
                }
                // The select icon is visible only for isSelected items and gone otherwise.
                helper.setGone(R.id.selectIv, item.isSelected)

                helper.setText(R.id.moneyTv, item.callSetMealName)
            }
        }


    private val legendAdapter =
        object : CommonAdapter<String>(R.layout.item_recharge_legend, arrayListOf()) {
            override fun convert(helper: BaseViewHolder, item: String?) {
                // Numbers rows from 1, e.g. position 0 shows "1.".
                helper.setText(R.id.noTv, "${helper.adapterPosition + 1}.")
                    .setText(R.id.tv_label, item)
            }
        }

    private val payTypeAdapter =
        object : CommonAdapter<String>(R.layout.item_recharge_pay_type, arrayListOf()) {
            override fun convert(helper: BaseViewHolder, item: String) {
                // The label is the payment type followed by whatever balance holds when the row is
                // bound.
                helper.setText(R.id.labelTv, item + balance)
                helper.setBackgroundRes(R.id.statusIv, R.mipmap.accept)
            }
        }

    /**
     * Starts as the cached user's balance in brackets, then the data observer replaces it with the
     * server value.
     */
    var balance: String? = ""

    override fun getLayoutId(): Int = R.layout.activity_call_rush

    override fun initToolbar() {
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "催收套餐"
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun initView() {
        super.initView()

        // Converts 25dp to pixels for the current screen density.
        offsetX = DensityUtil.dp2px(this, 25f)
        pop = LegendAttachPopup(this)

        if (checkLogin()) {
            val user = UserProxy.getInstance().getUser(this)
            // Reads the first entry of refs, so that list must not be empty; an empty balance
            // shows "（0元）", and "12.5" shows "（12.5元）".
            balance =
                if (user.userInfo.refs[0].walletBalance.isNullOrEmpty()) "（0元）" else "（${user.userInfo.refs[0].walletBalance}元）"
        }
        findViewById<RecyclerView>(R.id.moneyRlv).adapter = moneyAdapter
        findViewById<RecyclerView>(R.id.payTypeRlv).adapter = payTypeAdapter

        moneyAdapter.setOnItemClickListener { adapter, view, position ->
            // Tapping the already checked plan while its popup is showing does nothing
            if (moneyList[position].isChecked && pop!!.isShow) {
                return@setOnItemClickListener
            }

            // Clears every flag before checking the tapped plan, so at most one plan is checked.
            moneyList.forEach {
                it.isChecked = false
            }
            moneyList[position].isChecked = true
            curSetMealId = moneyList[position].callSetMealId
            curSetMealName = moneyList[position].callSetMealName


            // Redraws the whole list, because the previously checked row changes as well.
            moneyAdapter.notifyDataSetChanged()

            val content = moneyList[position].description
            if (!content.isNullOrEmpty()) {
                // The old popup is dismissed before a new one is built, so only one description
                // shows at a time.
                pop?.dismiss()
                pop = LegendAttachPopup(this)
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                // offsetY is the row's top on screen plus its height, e.g. a top of 400 and a
                // height of 120 give 520, just below the row.
                XPopup.Builder(this)
                    .offsetX(offsetX)
                    .offsetY(location[1] + view.measuredHeight)
                    .isClickThrough(true)
                    .isRequestFocus(false)
                    .hasShadowBg(false)
                    .asCustom(pop)
                    .apply {
                        pop?.content = content
                        // Alternates the popup background: even positions get 0 and odd positions
                        // get 1.
                        pop?.setBgByType(position % 2)
                        show()
                    }
            }
        }

        findViewById<Button>(R.id.confirmTv).singleClick {
            if (curSetMealId.isNullOrEmpty()){
                (this as Context).toastJ("请先选择套餐")
                return@singleClick
            }

            // Only the right button starts the purchase; its result arrives through buySetMealData
            // in dataObserver.
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setLeftText("否")
                .setRightText("是")
                .setContent("你确认要购买" + curSetMealName + "套餐吗？")
                .setOnRightListener {
                    showLoading()
                    mViewModel.buySetMeal(com.zalritro.qxzsh.getUserId(), curSetMealId)
                }
                .build()
                .show(supportFragmentManager, "ExitAlertDialog")
        }
    }

    override fun initData() {
        super.initData()
        showLoading()
        // Loads the plans, balance and remaining calls for the current user; the result is handled
        // in dataObserver.
        mViewModel.getLsBuyCallSetMealResp(com.zalritro.qxzsh.getUserId())
    }

    override fun dataObserver() {
        mViewModel.data.observe(this, {
            if (!isNullOrEmpty(it.data)) {
                with(moneyList) {
                    clear()
                    addAll(it.data.lsCallSetMealRespList)
                    // The first plan marked isSelected becomes checked and its id becomes the
                    // current one, so confirm works without a tap.
                    if (!isNullOrEmpty(moneyList.find { it.isSelected })) {
                        curSetMealId = moneyList.find { it.isSelected }!!.callSetMealId
                        moneyList.find { it.isSelected }!!.isChecked = true
                    }
                    // Passes moneyList itself, the same list the adapter already holds.
                    moneyAdapter.setNewData(this)
                }

                // Assigned before payTypeAdapter gets its data, so the payment row binds with the
                // server balance.
                balance = it.data.walletBalance
                with(typeList) {
                    payTypeAdapter.setNewData(this)
                }

                findViewById<TextView>(R.id.numTv).text = it.data.remainingCalls
            }
        })

        mViewModel.buySetMealData.observe(this, {
            // Only code "0000" leads to the success screen; any other code leaves this screen
            // unchanged.
            if (it.code == "0000") {
                startActivity<PurchaseSuccessActivity>()
                CallRushActivity@ this.finish()
            }
        })
    }
}
