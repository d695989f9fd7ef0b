/*
 * Shows a paged, filterable list of bill entries for the current user, with income, expense and
 * account totals above it. setUserVisibleHint and initData together gate a one-time lazy load,
 * which asks the presenter for the filter options and starts the first refresh. Pull-to-refresh
 * and load-more both go through getBills, which sends the current date range, cost type, shop and
 * page to the presenter. The presenter answers through the returnBill* callbacks. Filter state
 * lives in fields shared by the popups, the time picker and the total labels: startDate and
 * endDate come from the picker, and the isSelected flags in shops and costTypes are read through
 * getShopSelect and getTypeSelect.
 */
package com.zalritro.qxzsh.ui.activity.bill

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.contrarywind.view.WheelView
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.animDown
import com.zalritro.qxzsh.animUp
import com.zalritro.qxzsh.bean.BillDetailBean
import com.zalritro.qxzsh.bean.BillDetailWithTotalBean
import com.zalritro.qxzsh.bean.BillTypeBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.zalritro.qxzsh.widget.CeilingDecoration
import com.zalritro.qxzsh.widget.popup.BottomTimeSelectPopup
import com.zalritro.qxzsh.widget.popup.CommonSelectPopup
import com.zalritro.qxzsh.widget.popup.CostTypePopup
import com.ty.baselibrary.common.BaseFragment
import com.ty.baselibrary.utils.GlideApp

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.empty_view.view.*
import kotlinx.android.synthetic.main.fragment_bill_detail.*

import org.jetbrains.anko.internals.AnkoInternals

/**
 *账单明细
 * type:1-收入，-1-支出，0-全部
 */
class BillDetailFragment : BaseFragment<BillDetailPresenter>(), BillDetailContract.View {
    /**
     * isLoad makes lazyLoad run at most once per instance. isInit is set only in initData, so
     * visibility changes that arrive before the views are ready do not trigger a load.
     */
    var isLoad = false
    var isInit = false
    var hasInit = false
    /**
     * inComeType follows the class doc: 0 for all, 1 for income, -1 for expense. It picks the flag
     * sent to queryCostType, decides whether the total labels open a drill-down screen, and
     * decides which text view shows the expense total. Nothing in this class changes it from 0.
     */
    var inComeType = 0
    //过滤数据集合
    var shops = ArrayList<BillTypeBean.ShopListRespBean>()
    var costTypes = ArrayList<BillTypeBean.QueryCostTypeRespBean>()
    //账单类型
    var selectType = "ALL"
    //门店id
    var selectShop = ""
    /**
     * pageNum is 1-based. Load-more increments it before the request, and it is decremented again
     * when a later page fails or comes back empty, so the next load-more asks for the same page.
     */
    var pageNum = 1
    var pageSize = 60
    /**
     * These are null until the picker is used, become empty after the picker's reset button, and
     * hold yyyy-MM-dd text after save. They are passed to the query unchanged.
     */
    var startDate: String? = null
    var endDate: String? = null
    //弹窗
    var mCommonSelectPop: CommonSelectPopup? = null
    var mCostTypePopup: CostTypePopup? = null
    //时间弹窗
    var timePop: BottomTimeSelectPopup? = null

    /**
     * Rows with flowType 7 hide the order number and its label. They also make the vehicle name
     * invisible, which keeps its space in the layout. Amounts starting with "-" (e.g. "-35.00")
     * get c_06B6BB. Every other amount, including null or empty, gets c_F85A5A.
     */
    private val billAdapter = object : CommonAdapter<BillDetailBean>(R.layout.item_bill, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: BillDetailBean) {
            GlideApp.with(mContext).load(item.showLogo).centerCrop().into(helper.getView<ImageView>(R.id.motoIv))
            helper.setText(R.id.orderNumTv, item.orderNumber)
            // Assigning flags replaces all paint flags with the underline flag alone, so
            // anti-aliasing has to be turned back on afterwards.
            helper.getView<TextView>(R.id.orderNumTv).paint.flags = Paint.UNDERLINE_TEXT_FLAG
            helper.getView<TextView>(R.id.orderNumTv).paint.isAntiAlias = true
            helper.setGone(R.id.orderNumTv, item.flowType != 7)
            helper.setGone(R.id.orderNum, item.flowType != 7)
            helper.setVisible(R.id.motoNameTv, item.flowType != 7)
            helper.setText(R.id.rentTimeTv, if (item.periods.isNullOrEmpty()) "" else item.periods)
            helper.setText(R.id.motoNameTv, item.spuName + " - " + item.userName)

            if (!item.amount.isNullOrEmpty()) {
                if (item.amount.startsWith("-")) {
                    //支出
                    helper.setTextColor(R.id.moneyTv, mContext.resources.getColor(R.color.c_06B6BB)).setText(R.id.moneyTv, item.amount)
                } else {
                    //收入
                    helper.setTextColor(R.id.moneyTv, mContext.resources.getColor(R.color.c_F85A5A)).setText(R.id.moneyTv, item.amount)
                }
            } else {
                //收入
                helper.setTextColor(R.id.moneyTv, mContext.resources.getColor(R.color.c_F85A5A)).setText(R.id.moneyTv, item.amount)
            }
            helper.setText(R.id.dateTv, if (item.date.isNullOrEmpty()) "" else item.date)
            helper.setText(R.id.shopNameTv, if (item.shopName.isNullOrEmpty()) "" else item.shopName)
            // Makes the order number a child click target. The listener registered in initView
            // uses it to open the order detail screen.
            helper.addOnClickListener(R.id.orderNumTv)
            helper.setText(R.id.moneyTypeTv, if (item.type.isNullOrEmpty()) "" else item.type)
        }
    }

    var emptyView: View? = null
    /**
     * The empty view starts hidden and is shown or hidden only after a first-page response, so the
     * empty message never flashes before data arrives.
     */
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.emptyTv?.text = "暂无账单明细!"
        billAdapter.setEmptyView(emptyView)
        emptyView?.visibility = View.GONE
    }

    /**
     * The sticky-header decoration keeps its own reference to the rows. setBeans is called after
     * every replace or append of adapter data so the headers stay in step with the list.
     */
    private var ceilingDecoration: CeilingDecoration<BillDetailBean>? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        billRlv.adapter = billAdapter
        //悬浮头部
        ceilingDecoration = CeilingDecoration(activity)
        // An offset of 0 puts the row at the given position at the top of the list when its header
        // is tapped.
        ceilingDecoration!!.setOnHeaderClickListener { position ->
            (billRlv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
        billRlv.addItemDecoration(ceilingDecoration!!)
        billAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.orderNumTv -> {
                    // The position indexes the adapter's current data. The order number is passed
                    // with fixed values for the other two extras.
                    val data = billAdapter.data[position]
                    AnkoInternals.internalStartActivity(requireActivity(), OrdersDetailActivity::class.java,
                            arrayOf("OrderNumber" to data.orderNumber, "outsourcingStatus" to "0",
                                    "returnCarAmount" to ""))
                }
            }
        }
        setEmptyView()
        // A refresh always restarts at page 1. srl.autoRefresh elsewhere goes through this same
        // listener, so filter changes also reload from page 1.
        srl.setOnRefreshListener {
            pageNum = 1
            getBills()
        }
        srl.setOnLoadMoreListener {
            pageNum++
            getBills()
        }
        timePop = BottomTimeSelectPopup(activity!!)
        // The arrow is turned up here and turned back down by the picker's dismiss listener set in
        // showTimePicker.
        timeDropCl.singleClick {
            animUp(drop0Iv, R.mipmap.ic_drop_down)
            showTimePicker()
        }
        dropShopCl.singleClick {
            XPopup.Builder(activity).atView(dropShopCl)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(mCommonSelectPop).show()
            animUp(dropIv3, R.mipmap.ic_drop_down)
        }
        costTypeCl.singleClick {
            XPopup.Builder(activity).atView(dropShopCl)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(mCostTypePopup).show()
            animUp(dropIv2, R.mipmap.ic_drop_down)
        }
        totalIncomeTv.expand(20, 20)
        totalExpendTv.expand(20, 20)
        // The total labels open a drill-down only in all mode. They pass type 1 for income or -1
        // for expense plus the current filters, so the new screen starts with the same date range,
        // cost type and shop.
        totalIncomeTv.singleClick {
            if (inComeType == 0) {
                AnkoInternals.internalStartActivity(requireActivity(), BillDetailActivity::class.java,
                        arrayOf("type" to 1,
                                "startDate" to startDate,
                                "endDate" to endDate,
                                "costType" to getTypeSelect(),
                                "shop" to getShopSelect()))
            }
        }
        totalExpendTv.singleClick {
            if (inComeType == 0) {
                AnkoInternals.internalStartActivity(requireActivity(), BillDetailActivity::class.java,
                        arrayOf("type" to -1,
                                "startDate" to startDate,
                                "endDate" to endDate,
                                "costType" to getTypeSelect(),
                                "shop" to getShopSelect()))
            }
        }
        // Picking a cost type updates the drop-down label and triggers a refresh. getBills then
        // reads the choice through getTypeSelect rather than from the pos argument.
        mCostTypePopup = CostTypePopup(activity!!)
        mCostTypePopup!!.selectListener = object : CostTypePopup.SelectListener {
            override fun onSelect(label: String, pos: Int) {
                dropTv2.text = label
                srl.autoRefresh()
            }

            override fun onDismiss() {
                animDown(dropIv2, R.mipmap.ic_drop_down)
            }
        }
        // The shop popup works like the cost type popup. The chosen shop reaches the query through
        // getShopSelect.
        mCommonSelectPop = CommonSelectPopup(activity!!)
        mCommonSelectPop!!.selectListener = object : CommonSelectPopup.SelectListener {
            override fun onSelect(label: String, pos: Int) {
                dropTv3.text = label
                srl.autoRefresh()
            }

            override fun onDismiss() {
                animDown(dropIv3, R.mipmap.ic_drop_down)
            }
        }

    }

    var startTv: TextView? = null
    var endTv: TextView? = null

    /**
     * Formats a date as yyyy-MM-dd. The picker uses this to fill its labels and to normalise dates
     * before isBefore compares them.
     */
    internal fun getTime(date: Date): String {//可根据需要自行截取数据显示
        try {
            return SimpleDateFormat("yyyy-MM-dd").format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return "error"
    }


    var pvTime: TimePickerView? = null
    var timeBuilder: TimePickerBuilder? = null

    /**
     * curStart tells the wheel listener which label it is editing: true for start, false for end.
     * Each showTimePicker call resets it to true.
     */
    var curStart = true

    /**
     * The builder is created once and reused. Each call builds a new pvTime from it, and the
     * custom layout callback binds startTv and endTv to that new view's labels.
     */
    internal fun showTimePicker() {//时间选择器
        curStart = true
        KeyboardUtils.hideSoftInput(activity!!)
        val selectedDate = Calendar.getInstance()
        //可选范围：3个月前至今
        val minDate = Calendar.getInstance()
        // The earliest selectable day is three months before today, and setRangDate caps the range
        // at today. For example, opened on the 15th of May, the wheel stops at the 15th of
        // February.
        minDate.add(Calendar.MONTH, -3)
        val maxDate = Calendar.getInstance()
        maxDate.set(2019, 11, 28)
        if (timeBuilder == null) {
            timeBuilder = TimePickerBuilder(activity) { date, v -> }
                    .setTimeSelectChangeListener { date ->
                        if (curStart) {
                            startTv?.text = getTime(date)
                            endTv?.text = "结束时间"
                        } else {
                            // While editing the end, the current start label is parsed. If the
                            // wheel date is strictly earlier, both the wheel and the end label
                            // snap back to the start. For example, with a start on the 10th,
                            // scrolling the end to the 8th sets the end to the 10th.
                            val calendar = Calendar.getInstance()
                            val sdf = SimpleDateFormat("yyyy-MM-dd")
                            // This parse needs startTv to hold a yyyy-MM-dd date. The end tab can
                            // be activated only once the start text is neither empty nor the
                            // default start label.
                            calendar.time = sdf.parse(startTv?.text.toString())
                            val str = getTime(calendar.time)
                            Log.d("showTimePicker", "showTimePicker: $str   ${getTime(date)}")
                            if (isBefore(getTime(date), getTime(calendar.time))) {
                                pvTime?.setDate(calendar)
                                endTv?.text = getTime(calendar.time)
                            } else {
                                endTv?.text = getTime(date)
                            }
                        }
                    }
                    .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                        v.singleClick {

                        }
                        // Reset clears both dates to empty strings and restores the drop-down
                        // label. The following refresh then queries without a date range.
                        v.findViewById<TextView>(R.id.btn_cancel).singleClick {
                            //重置
                            startDate = ""
                            endDate = ""
                            drop0Tv.text = "选择时间"
                            srl.autoRefresh()
                            pvTime?.dismiss()
                        }

                        // Save requires both labels to hold chosen dates and rejects an end
                        // earlier than the start. Only then are the values copied into startDate
                        // and endDate and shown as "start~end", and only then does the list
                        // refresh.
                        v.findViewById<TextView>(R.id.btn_Save).singleClick {
                            if (startTv?.text.isNullOrEmpty() || startTv?.text == "开始时间") {
                                toastJ(activity!!, "请选择开始日期")
                                return@singleClick
                            }
                            if (endTv?.text.isNullOrEmpty() || endTv?.text == "结束时间") {
                                toastJ(activity!!, "请选择结束日期")
                                return@singleClick
                            }
                            // Each label goes through parse and then getTime, so both strings are
                            // in the same yyyy-MM-dd form before the comparison.
                            val s = getTime(SimpleDateFormat("yyyy-MM-dd").parse(endTv?.text.toString()))
                            val s2 = getTime(SimpleDateFormat("yyyy-MM-dd").parse(startTv?.text.toString()))
                            // The end date may equal the start date, because isBefore only
                            // rejects an end strictly before the start.
                            if (isBefore(s, s2)) {
                                endTv?.text = "结束时间"
                                toastJ(activity!!, "请选择结束日期")
                                return@singleClick
                            }
                            drop0Tv.text = "${startTv?.text}~${endTv?.text}"
                            startDate = startTv?.text.toString()
                            endDate = endTv?.text.toString()
                            srl.autoRefresh()
                            pvTime?.dismiss()
                        }

                        // Saved dates are written back into the new labels, so reopening the
                        // picker shows the range that is currently applied.
                        startTv = v.findViewById<TextView>(R.id.startTv)
                        endTv = v.findViewById<TextView>(R.id.endTv)
                        startTv?.expand(20, 20)
                        endTv?.expand(20, 20)
                        if (!startDate.isNullOrEmpty()) {
                            startTv?.text = startDate
                        }
                        if (!endDate.isNullOrEmpty()) {
                            endTv?.text = endDate
                        }
                        // Tapping either label makes it the edited field and moves the highlight
                        // colour to its text and underline.
                        startTv?.singleClick {
                            curStart = true
                            startTv?.setTextColor(resources.getColor(R.color.c_00bfa8))
                            v.findViewById<View>(R.id.startLine).setBackgroundColor(resources.getColor(R.color.c_00bfa8))
                            endTv?.setTextColor(resources.getColor(R.color.c_BBBBBB))
                            v.findViewById<View>(R.id.endLine).setBackgroundColor(resources.getColor(R.color.c_DADADA))
                        }
                        endTv?.singleClick {
                            // The end tab stays locked until a start date is shown, because the
                            // end listener parses the start label.
                            if (startTv?.text.isNullOrEmpty() || startTv?.text == "开始时间") {
                                toastJ(activity!!, "请先选择开始日期")
                                return@singleClick
                            }
                            curStart = false
                            startTv?.setTextColor(resources.getColor(R.color.c_BBBBBB))
                            v.findViewById<View>(R.id.startLine).setBackgroundColor(resources.getColor(R.color.c_DADADA))
                            endTv?.setTextColor(resources.getColor(R.color.c_00bfa8))
                            v.findViewById<View>(R.id.endLine).setBackgroundColor(resources.getColor(R.color.c_00bfa8))
                        }
                    }
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .setLabel("年", "月", "日", "", "", "").setContentTextSize(18)
                    .setLineSpacingMultiplier(3f).setItemVisibleCount(3)
                    .setDate(selectedDate)
                    .setDividerColor(resources.getColor(R.color.main_color))
                    .setDividerType(WheelView.DividerType.FILL)
                    .setRangDate(minDate, selectedDate)
                    .isDialog(false)
                    .isCyclic(false).setOutSideColor(Color.parseColor("#6F000000")).setOutSideCancelable(true)
        }
        timeBuilder?.setType(booleanArrayOf(true, true, true, false, false, false))
        pvTime = timeBuilder?.build()
        // The back key does not close the picker; an outside tap, cancel or save does. Every
        // dismissal runs the listener that turns the arrow back down.
        pvTime?.setKeyBackCancelable(false)//系统返回键监听屏蔽掉
        pvTime?.show(false)
        pvTime?.setOnDismissListener { o -> animDown(drop0Iv, R.mipmap.ic_drop_down) }
    }

    /**
     * Returns the dealerId of the first selected shop and caches it in selectShop. If no shop is
     * selected, the last cached id is returned, which starts empty.
     */
    internal fun getShopSelect(): String {
        for (shopListRespBean in shops) {
            if (shopListRespBean.isSelected) {
                selectShop = shopListRespBean.dealerId
                return shopListRespBean.dealerId
            }
        }
        return selectShop
    }

    /**
     * Returns the value of the first selected cost type and caches it in selectType. If none is
     * selected, the cached value is returned, which starts as "ALL".
     */
    internal fun getTypeSelect(): String {
        for (queryCostTypeRespBean in costTypes) {
            if (queryCostTypeRespBean.isSelected) {
                selectType = queryCostTypeRespBean.value
                return queryCostTypeRespBean.value
            }
        }
        return selectType
    }

    //收入明细，类型1，支出明细，类型-1
    override fun returnBillDetails(billDetailWithTotalBean: BillDetailWithTotalBean) {
        // Every response updates the totals bar and the account bar before the list itself. The
        // current field of the page decides between replacing and appending the rows.
        val basePageResponse = billDetailWithTotalBean.basePageResponse
        val epTotal = billDetailWithTotalBean.totalExpend
        val inTotal = billDetailWithTotalBean.totalIncome

        // The totals bar is shown when at least one of the two totals is non-empty. Each label and
        // its icon is then hidden or shown on its own.
        totalCl.visibility = if (!epTotal.isNullOrEmpty() || !inTotal.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (inTotal.isNullOrEmpty()) {
            totalIncomeTv.visibility = View.GONE
            totalIncomeIv.visibility = View.GONE
        } else {
            totalIncomeTv.visibility = View.VISIBLE
            totalIncomeIv.visibility = if (inComeType == 0) View.VISIBLE else View.GONE
            totalIncomeTv.text = "收入：" + billDetailWithTotalBean.totalIncome
        }
        if (epTotal.isNullOrEmpty()) {
            totalExpendTv.visibility = View.GONE
            totalExpendIv.visibility = View.GONE
        } else {
            // In expense mode the expense total is written into totalIncomeTv with the expense
            // prefix. Its icon is hidden because inComeType is not 0.
            if (inComeType == -1) {
                totalIncomeTv.visibility = View.VISIBLE
                totalIncomeIv.visibility = if (inComeType == 0) View.VISIBLE else View.GONE
                totalIncomeTv.text = "支出：" + billDetailWithTotalBean.totalExpend
            } else {
                totalExpendTv.visibility = View.VISIBLE
                totalExpendIv.visibility = if (inComeType == 0) View.VISIBLE else View.GONE
                totalExpendTv.text = "支出：" + billDetailWithTotalBean.totalExpend
            }
        }
        // The account bar uses the same rule: it is visible if either figure is present, and each
        // line is hidden when its own value is empty.
        accountCl.visibility = if (!billDetailWithTotalBean.amountAvailableForWithdrawal.isNullOrEmpty() ||
                !billDetailWithTotalBean.accountBalance.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (billDetailWithTotalBean.amountAvailableForWithdrawal.isNullOrEmpty()) {
            amountAvailableForWithdrawalTv.visibility = View.GONE
        } else {
            amountAvailableForWithdrawalTv.visibility = View.VISIBLE
            amountAvailableForWithdrawalTv.text = "可提现：" + billDetailWithTotalBean.amountAvailableForWithdrawal
        }
        if (billDetailWithTotalBean.accountBalance.isNullOrEmpty()) {
            accountBalanceTv.visibility = View.GONE
        } else {
            accountBalanceTv.visibility = View.VISIBLE
            accountBalanceTv.text = "账户余额：" + billDetailWithTotalBean.accountBalance
        }

        // For page 1, non-null records replace the list, the headers are updated and the list
        // scrolls to the top. Null records leave the old rows in place. The empty view follows the
        // resulting data, and the no-more-data state is cleared so load-more works again.
        if (basePageResponse.current == 1) {
            srl.finishRefresh()
            //第一页有数据时
            if (basePageResponse.records != null) {
                billAdapter.setNewData(basePageResponse.records)
                ceilingDecoration!!.setBeans(billAdapter.data)
                if (!billAdapter.data.isNullOrEmpty()) billRlv?.smoothScrollToPosition(0)
            }
            if (billAdapter.data.isNullOrEmpty()) {
                emptyView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.GONE
            }
            srl.setNoMoreData(false)
        } else {
            //非第一页，加载数据为空时,进行页码的回滚
            if (!basePageResponse.records.isNullOrEmpty()) {
                srl.finishLoadMore(0)
                val records = basePageResponse.records
                billAdapter.addData(records!!)
                ceilingDecoration!!.setBeans(billAdapter.data)
            } else {
                pageNum--
                srl.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * On failure the totals bar is hidden. Page 1 just ends the refresh, while later pages roll
     * pageNum back so the same page is requested next time.
     */
    override fun returnBillDetailsFailed() {
        totalCl.visibility = View.GONE
        if (pageNum == 1)
            srl.finishRefresh()
        else {
            pageNum--
            srl.finishLoadMore()
        }
    }

    /**
     * Both filter lists are rebuilt from the response. A drop-down is hidden when its list is
     * empty; otherwise the list is handed to its popup.
     */
    override fun returnBillTypeBean(billTypeBean: BillTypeBean) {

        shops.clear()
        if (billTypeBean.shopListResps != null)
            shops.addAll(billTypeBean.shopListResps!!)

        if (shops.isNullOrEmpty()) {
            dropShopCl.visibility = View.GONE
        } else {
            dropShopCl.visibility = View.VISIBLE
            mCommonSelectPop?.setList(shops)
        }

        costTypes.clear()
        if (billTypeBean.queryCostTypeResp != null)
            costTypes.addAll(billTypeBean.queryCostTypeResp!!)

        if (costTypes.isNullOrEmpty()) {
            costTypeCl.visibility = View.GONE
        } else {
            costTypeCl.visibility = View.VISIBLE
            mCostTypePopup?.setList(costTypes)
        }


    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_bill_detail
    }

    //第一个时间点是否早于第二个时间点，是的话返回true
    internal fun isBefore(date: String, lg: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        try {
            val dd = sdf.parse(date)
            val dk = sdf.parse(lg)
            return dd.before(dk)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * This hook can fire before initData. isCanLoadData ignores it until isInit is set.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCanLoadData()
    }

    /**
     * Loading happens once, and only when the fragment is initialised and visible to the user. The
     * call order of initData and setUserVisibleHint does not matter.
     */
    private fun isCanLoadData() {
        if (!isInit)
            return

        if (userVisibleHint) {
            if (!isLoad) {
                lazyLoad()
                isLoad = true
            }
        }
    }

    /**
     * Expense mode sends "N" to queryCostType and income mode sends "Y"; any other mode sends an
     * empty flag. autoRefresh then loads page 1 through the refresh listener.
     */
    fun lazyLoad() {
        val s = when (inComeType) {
            -1 -> "N"
            1 -> "Y"
            else -> ""
        }
        presenter.queryCostType(getUserId(), s)
        srl.autoRefresh()
    }

    /**
     * Setting isInit before the check allows a visibility hint that arrived earlier to trigger the
     * load now.
     */
    override fun initData() {
        isInit = true
        isCanLoadData()
    }

    /**
     * getTypeSelect and getShopSelect run on every request, so each page uses the popup selections
     * as they are at that moment.
     */
    private fun getBills() {
        presenter.queryDealerFinancialDetailsById(getUserId(),
                startDate, endDate, getTypeSelect(), likeStr, getShopSelect(), inComeType, pageNum, pageSize)
    }

    /**
     * likeStr is sent unchanged with every bill query.
     */
    var likeStr: String? = null

    companion object {
        /**
         * The arguments bundle is empty, so a new instance starts with every field at its default,
         * including inComeType 0.
         */
        fun newInstance(): BillDetailFragment {
            val args = Bundle()
            val fragment = BillDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
