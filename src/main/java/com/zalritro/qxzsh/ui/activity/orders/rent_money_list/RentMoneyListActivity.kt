/*
 * Shows an order's rent payment plan as a vertical timeline and lets the dealer act on single
 * periods. initData asks the presenter for the plan, using the order number that initViews reads
 * from the intent. getRentDetailList copies the result into sourceList, which backs the adapter,
 * and then requests the QR-pay flag; getQrPayflagSuccess rebinds the rows once that flag is on.
 * Row buttons open confirmation dialogs whose right buttons call the presenter, and the success
 * callbacks show loading and reload the plan.
 */
package com.zalritro.qxzsh.ui.activity.orders.rent_money_list

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxz.ui.activity.rent_money_list.RentMoneyListContract
import com.zalritro.qxz.ui.activity.rent_money_list.RentMoneyListPresenter
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.FriendPayBean
import com.zalritro.qxzsh.bean.RefundDetailBean
import com.zalritro.qxzsh.bean.RentMoneyDetailBean
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.orders.friendpay.FriendPayActivity
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.common.CommonAdapter
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.DensityUtil

import java.text.DecimalFormat

import org.jetbrains.anko.startActivity

/*
* 租金明细 页面
* */
class RentMoneyListActivity : BaseActivity<RentMoneyListPresenter>(), RentMoneyListContract.View {
    /**
     * Null when the intent lacks "OrderNumber"; every call guarded by orderNumber?.let is then
     * skipped.
     */
    var orderNumber: String? = null
    var orderStatus: String? = null
    var emptyView: View? = null
    /**
     * The adapter is built with this same list instance, and convert reads a row's neighbour from
     * it by position, so it must keep the order the adapter shows.
     */
    var sourceList = ArrayList<RentMoneyDetailBean>()
    /*是否支持扫码代付*/
    private var isSupportQRpay = false
    /**
     * Binds each period as a timeline node: connector images above and below a circle, texts and
     * colours chosen by payStatusDesc, buttons chosen by the bean's flags, and an expandable list
     * of withholding records.
     */
    private val adapter =
        object : CommonAdapter<RentMoneyDetailBean>(R.layout.item_rent_money, sourceList) {
            override fun convert(helper: BaseViewHolder, item: RentMoneyDetailBean) {
                // The first row has nothing above it, so its top connector is hidden; the last
                // row's bottom connector is hidden the same way.
                if (helper.adapterPosition == 0) {
                    helper.setVisible(R.id.upwardLineIV, false)
                } else {
                    helper.setVisible(R.id.upwardLineIV, true)
                }
                if (helper.adapterPosition == sourceList.size - 1) {
                    helper.setVisible(R.id.belowLineIV, false)
                } else {
                    helper.setVisible(R.id.belowLineIV, true)
                }
                // Only "未扣" and "逾期" rows get green connectors, dark texts and the rent_notexpire
                // circle; every other status falls into the gray branch.
                if (item.payStatusDesc == "未扣" || item.payStatusDesc == "逾期") {
                    helper.setTextColor(R.id.noTv, mContext.resources.getColor(R.color.text_333333))
                    helper.setTextColor(R.id.moneyTv, mContext.resources.getColor(R.color.text_333333))
                    helper.setTextColor(R.id.statusTv, mContext.resources.getColor(R.color.c_45cfbf))
                    helper.setBackgroundRes(R.id.statusTv, R.drawable.shape_border_45cfbf)
                    helper.setImageDrawable(
                        R.id.middleCicleIV,
                        ContextCompat.getDrawable(mContext, R.mipmap.rent_notexpire)
                    )
                    //顶部连接线颜色修改 逾期/未扣 变绿
                    helper.setImageDrawable(
                        R.id.upwardLineIV,
                        ContextCompat.getDrawable(mContext, R.mipmap.rent_green_line)
                    )
                    //底部连接线颜色修改 逾期/未扣 变绿
                    helper.setImageDrawable(
                        R.id.belowLineIV,
                        ContextCompat.getDrawable(mContext, R.mipmap.rent_green_line)
                    )
                } else {
                    helper.setTextColor(R.id.noTv, mContext.resources.getColor(R.color.gray_333333))
                    helper.setTextColor(R.id.moneyTv, mContext.resources.getColor(R.color.gray_333333))
                    helper.setTextColor(R.id.statusTv, mContext.resources.getColor(R.color.c_929292))
                    helper.setBackgroundRes(R.id.statusTv, R.drawable.shape_border_929292)
                    helper.setImageDrawable(
                        R.id.middleCicleIV,
                        ContextCompat.getDrawable(mContext, R.mipmap.rent_expire)
                    )
                    helper.setImageDrawable(
                        R.id.upwardLineIV,
                        ContextCompat.getDrawable(mContext, R.mipmap.rent_gray_line)
                    )
                    helper.setImageDrawable(
                        R.id.belowLineIV,
                        ContextCompat.getDrawable(mContext, R.mipmap.rent_gray_line)
                    )
                }
                //与上一期状态不同且本期为逾期/未扣时，顶部连接线变灰
                if (helper.adapterPosition > 0 && helper.adapterPosition < sourceList.size) {
                    val lastBean = sourceList[helper.adapterPosition - 1]
                    if (lastBean.payStatusDesc != item.payStatusDesc && (item.payStatusDesc == "未扣" || item.payStatusDesc == "逾期")) {
                        helper.setImageDrawable(
                            R.id.upwardLineIV,
                            ContextCompat.getDrawable(mContext, R.mipmap.rent_gray_line)
                        )
                    }
                }
                val date = item.payDate
                // take(10) keeps at most the first ten characters of payDate. In this adapter
                // library setGone(id, true) makes a view visible and false makes it gone. So
                // statusTv and repayTv never show together, friendPayTv needs both isShowRepayBtn
                // and isSupportQRpay, openIV shows whenever withholdDetail has entries, and
                // repaymentTv shows only when isOpen is also set.
                helper.setText(R.id.deductDateTv, "扣款日" + date.take(10))
                    .setText(R.id.moneyTv, "¥" + item.payMoney)
                    .setText(R.id.statusTv, item.payStatusDesc)
                    .setText(R.id.noTv, "第 ${item.payPeriods} 期")
                    .setGone(R.id.repayTv, item.isShowRepayBtn)//已还款按钮
                    .setGone(R.id.friendPayTv, item.isShowRepayBtn && isSupportQRpay)//他人代还，他人代还按钮只在还款按钮显示时出现，还款按钮消失，他人代还也消失
                    .setGone(R.id.statusTv, !item.isShowRepayBtn)
                    .setGone(R.id.handDeductTv, item.isShowHandDeduBtn)//手动划扣
                    .setGone(R.id.repaymentTv, item.withholdDetail != null && item.withholdDetail.size > 0 && item.isOpen)//还款信息
                    .setGone(R.id.openIV, !(item.withholdDetail == null || item.withholdDetail.isEmpty()))
                    .setTextColor(R.id.deductDateTv, ContextCompat.getColor(mContext, R.color.gray_333333))//日期颜色变成灰色
                    .addOnClickListener(R.id.repayTv)
                    .addOnClickListener(R.id.handDeductTv)
                    .addOnClickListener(R.id.friendPayTv)


                //打开和关闭 租金信息
                helper.getView<ConstraintLayout>(R.id.itemCl).singleClick {
                    // Tapping a row with no records does nothing. Otherwise isOpen flips, and
                    // notifyDataSetChanged rebinds every row, which applies the repaymentTv
                    // visibility again.
                    if (!(item.withholdDetail == null || item.withholdDetail.isEmpty())) {
                        item.isOpen = !item.isOpen
                        notifyDataSetChanged()
                    }
                }
                // RecyclerView reuses holders, so the record lines are rebuilt on every bind:
                // lines left from an earlier bind are dropped first, then one inflated line is
                // added per record. A null list leaves the container alone, and it stays gone.
                if (item.withholdDetail != null) {
                    //先移除现在所有的View
                    val linearLayout = helper.getView<LinearLayout>(R.id.repaymentTv)
                    linearLayout.removeAllViewsInLayout()
                    //获取子View并赋值
                    for (bean in item.withholdDetail) {
                        val view =
                            layoutInflater.inflate(R.layout.item_repayment_item_tv, null)
                        val textView = view.findViewById<TextView>(R.id.tvContent)
                        textView.text =
                            bean.withholdDate + "   " + bean.statusMisc + "   " + bean.withholdAmount + "   (" + bean.applyTypeMisc + ")"
                        val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        params.topMargin = DensityUtil.dp2px(mContext, 5f)
                        textView.layoutParams = params
                        linearLayout.addView(view)
                    }
                }
            }
        }

    override fun initViews(savedInstanceState: Bundle?) {
        orderNumber = intent.getStringExtra("OrderNumber")
        orderStatus = intent.getStringExtra("OrderStatus")
        findViewById<RecyclerView>(R.id.rentMoneyRlv).adapter = adapter
        // Handles only the three child ids registered with addOnClickListener in convert; position
        // picks the tapped row's bean in adapter.data.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.repayTv -> {//已还款按钮
                    // Acts only when the tapped row has isShowRepayBtn set. Confirming shows
                    // loading and sends that row's payPeriods to dealerHandRepaymentTerm.
                    if (adapter.data[position].isShowRepayBtn) {
                        AlertDialog.Builder(this).setTitle("提示").setLeftText("否")
                            .setRightText("是")
                            .setContent("已在线下完成还款？")
                            .setOnRightListener {
                                orderNumber?.let { it1 ->
                                    showLoading()
                                    presenter.dealerHandRepaymentTerm(
                                        it1,
                                        adapter.data[position].payPeriods
                                    )
                                }
                            }
                            .build().show(supportFragmentManager, "ExitAlertDialog")
                    }
                }
                R.id.handDeductTv -> {//手动划扣
                    AlertDialog.Builder(this).setTitle("提示").setLeftText("否").setRightText("是")
                        .setContent("是否手动划扣？")
                        .setOnRightListener {
                            orderNumber?.let { it1 ->
                                showLoading()
                                presenter.dealerHandDeduTerm(
                                    it1,
                                    adapter.data[position].payPeriods
                                )
                            }
                        }
                        .build().show(supportFragmentManager, "ExitAlertDialog")
                }
                R.id.friendPayTv -> {//他人代还
                    // Sends the first period in sourceList that has isShowRepayBtn set, not the
                    // tapped row's period. With the button on periods 3 and 4, tapping row 4 still
                    // sends "3". If no row has the flag, the initial value is sent.
                    var payPeriods = ""
                    if (sourceList.isNotEmpty()) {
                        for (item in sourceList) {
                            if (item.isShowRepayBtn) {
                                payPeriods = item.payPeriods.toString()
                                break
                            }
                        }
                    }
                    orderNumber?.let { presenter.qrPayForOrder(it, "aliPay", payPeriods, "repaymentPay") }
                }
            }

        }
        setEmptyView()
    }

    override fun initToolBar() {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "租金明细"
    }

    override fun initData() {
        orderNumber?.let { presenter.getUserPayPlan(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rent_money_list
    }

    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        val tvEmpty = emptyView?.findViewById<TextView>(R.id.emptyTv)
        tvEmpty?.text = "暂无租金明细!"
        adapter.emptyView = emptyView
        // Hidden until getRentDetailList finds the list empty, so the message does not appear
        // before the first load.
        emptyView?.visibility = View.GONE
    }

    override fun getRentDetailList(list: List<RentMoneyDetailBean>) {
        sourceList.clear()
        sourceList.addAll(list)
        adapter.setNewData(sourceList)
        if (adapter.data.isEmpty()) {
            emptyView?.visibility = View.VISIBLE
        } else {
            emptyView?.visibility = View.GONE
        }
        // The QR-pay flag is requested only after a plan list arrives, so friendPayTv can appear
        // only on a rebind after the flag comes back.
        orderNumber?.let { presenter.getBigDealerQrPayValueByOrderNumber(it) }
    }

    /**
     * 根据payDate 获取当期结清计划
     */
    override fun getPlanInfoByPayDateSuccess(refundDetailBean: RefundDetailBean) {
        // The pattern always writes two decimals and at least one integer digit: 5 becomes "5.00"
        // and 0.5 becomes "0.50".
        val df = DecimalFormat("#0.00")
        val rentMoney = df.format(refundDetailBean.payMoney)
        val insuranceAmount = df.format(refundDetailBean.insuranceAmount)
        AlertDialog.Builder(this).setTitle("提示").setLeftText("取消")
            .setRightText("确认退款")
            .setContent("是否确认退款 租金${rentMoney}元 保险金额${insuranceAmount}元")
            .setOnRightListener {
                showLoading()
                // Takes the order number from refundDetailBean, not from the activity's
                // orderNumber field, so this call runs even when the intent had none.
                presenter.getTwoLinkNoPayRefund(
                    refundDetailBean.orderNumber,
                    refundDetailBean.payDate,
                    refundDetailBean.payPeriods
                )
            }.build().show(this.supportFragmentManager, "ExitAlertDialog")
    }

    /**
     * 租金明细-手动还款
     */
    override fun dealerHandRepaymentTermSuccess() {
        // Reloads the plan so the period's new status and buttons come from fresh data.
        showLoading()
        initData()
    }

    /**
     * 租金明细-手动划扣
     */
    override fun dealerHandDeduTermSuccess(message: String) {
        // Does the same reload as after a manual repayment, toasting the presenter's message
        // first.
        toastJ(this, message)
        showLoading()
        initData()
    }

    //退款成功后
    override fun getTwoLinkNoPayRefundSuccess() {
        // Only shows a toast; unlike the other success callbacks, it does not reload the plan.
        toastJ(this, "退款成功！")
    }

    /*
    *获取是否支持扫码代付
    * */
    override fun getQrPayflagSuccess(t: String) {
        // Any value other than "1" leaves the flag unchanged. On "1", setNewData rebinds all rows
        // so friendPayTv appears wherever the repay button shows.
        if (t == "1") {
            isSupportQRpay = true
            adapter.setNewData(sourceList)
        }
    }

    override fun getQrPayInforMationSuccess(friendPayBean: FriendPayBean) {
        Log.d("mine", friendPayBean.toString())
        startActivity<FriendPayActivity>("FriendPay" to friendPayBean)
    }
}
