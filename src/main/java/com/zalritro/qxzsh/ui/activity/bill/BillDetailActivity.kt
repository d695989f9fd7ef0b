/*
 * Shows a paged list of bill detail records with their income, expense and balance totals,
 * filtered by a date range, a shop and a cost type. Launch extras seed the filters and the screen
 * mode: type 1 or -1 gives income or expense analysis, and 0 gives the full detail list. initData
 * asks the presenter for the shop and cost-type lists, then triggers a refresh whose listener
 * resets pageNum to 1 and calls getBills. The presenter answers through returnBillTypeBean,
 * returnBillDetails and returnBillDetailsFailed. pageNum is shared by the refresh and load-more
 * listeners and by those callbacks, which step it back when a page fails or comes back empty.
 * Every filter change, from the popups or the date picker, ends in srl.autoRefresh, so the list
 * restarts from page 1.
 */
package com.zalritro.qxzsh.ui.activity.bill

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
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
import com.zalritro.qxzsh.widget.CeilingDecoration
import com.zalritro.qxzsh.widget.popup.BottomTimeSelectPopup
import com.zalritro.qxzsh.widget.popup.CommonSelectPopup
import com.zalritro.qxzsh.widget.popup.CostTypePopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.GlideApp
import kotlinx.android.synthetic.main.activity_bill_detail.*
import org.jetbrains.anko.startActivity
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Acts as the View side of BillDetailContract: queries go out through presenter, and results come
 * back through the overridden return methods below.
 */
class BillDetailActivity : BaseActivity<BillDetailPresenter>(),
    BillDetailContract.View {

    //选择时间弹窗
    var timePop: BottomTimeSelectPopup? = null//选择时间弹出
    /**
     * Rebuilt from timeBuilder on each showTimePicker call; the picker's own listeners reach it
     * through this field to move the wheel or to dismiss.
     */
    var pvTime: TimePickerView? = null
    /**
     * Bound to the picker layout's start and end labels when that layout is set up. Their text
     * also serves as picker state: the placeholders 开始时间 and 结束时间 mean no date has been chosen.
     */
    var startTv: TextView? = null
    var endTv: TextView? = null
    var mCommonSelectPop: CommonSelectPopup? = null //店铺
    var mCostTypePopup: CostTypePopup? = null //费用类型

    /**
     * Refilled by returnBillTypeBean and handed to the popups through setList; getShopSelect and
     * getTypeSelect read the isSelected flags on these same objects.
     */
    var shops: ArrayList<BillTypeBean.ShopListRespBean> = ArrayList()
    var costTypes: ArrayList<BillTypeBean.QueryCostTypeRespBean> = ArrayList()

    /**
     * Fallback filter values, used when no list item is marked selected. They start from the
     * launch extras and are overwritten by the last selected item found.
     */
    var selectType = "ALL" //费用类型选中
    var selectShop = "" //店铺选中

    override fun getLayoutId(): Int {
        return R.layout.activity_bill_detail
    }

    /**
     * Query range in yyyy-MM-dd form; null when not passed at launch, and set to empty strings by
     * the picker's reset button.
     */
    var startDate: String? = null
    var endDate: String? = null
    var emptyView: View? = null
    /**
     * Also decides the toolbar title, the cost-type query flag and whether the totals open a
     * drill-down screen.
     */
    var inComeType = 0//1是收入分析，-1是支出分析,0是账单明细

    /**
     * One-based page counter; each request asks for pageSize (60) rows.
     */
    var pageNum = 1
    var pageSize = 60
    var likeStr: String? = null
    /**
     * The empty view starts hidden so it does not flash before the first page arrives;
     * returnBillDetails shows it only when a first-page response leaves the adapter empty.
     */
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无账单明细!"
        billAdapter.emptyView = emptyView
        emptyView?.visibility = View.GONE
    }

    /**
     * Created on the first showTimePicker call and kept; later calls only reapply the type and
     * build a new picker from it.
     */
    var timeBuilder: TimePickerBuilder? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // Both dates must be present for the range to appear in the drop-down label; with only
        // one, the label keeps its default while that one date is still sent in queries.
        startDate = intent.getStringExtra("startDate")
        endDate = intent.getStringExtra("endDate")
        if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
            drop0Tv.text = "$startDate~$endDate"
        }

        // If the extra is absent, the "ALL" and "" defaults are kept and later sent as the
        // filter.
        selectType = intent.getStringExtra("costType") ?: "ALL"
        selectShop = intent.getStringExtra("shop") ?: ""
        inComeType = intent.getIntExtra("type", 0)
        billRlv.adapter = billAdapter
        // Sticky section headers; tapping a header scrolls its item to the top with zero offset.
        ceilingDecoration = CeilingDecoration(this)
        ceilingDecoration!!.setOnHeaderClickListener { position ->
            (billRlv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                position,
                0
            )
        }
        billRlv.addItemDecoration(ceilingDecoration!!)
        setEmptyView()

        // A refresh always restarts from page 1, so returnBillDetails sees current == 1 and
        // replaces the list instead of appending.
        srl.setOnRefreshListener {
            pageNum = 1
            getBills()
        }
        // pageNum is advanced before the request; returnBillDetails and returnBillDetailsFailed
        // step it back if that page comes back empty or fails.
        srl.setOnLoadMoreListener {
            pageNum++
            getBills()
        }

        timePop =
            BottomTimeSelectPopup(this@BillDetailActivity)

        timeDropCl.singleClick {
            animUp(drop0Iv, R.mipmap.ic_drop_down)
            showTimePicker()
        }
        // The popups are created at the end of this method, and these handlers only read them at
        // click time, after they exist.
        dropShopCl.singleClick {
            XPopup.Builder(this@BillDetailActivity)
                .atView(dropShopCl)
                .popupPosition(PopupPosition.Bottom)//如果不加这个，弹出框可能在上面，也可能在下面，总之会选一个compat好的
                .asCustom(mCommonSelectPop)
                .show()
            animUp(dropIv3, R.mipmap.ic_drop_down)
        }
        costTypeCl.singleClick {
            XPopup.Builder(this@BillDetailActivity)
                .atView(dropShopCl)
                .popupPosition(PopupPosition.Bottom)//如果不加这个，弹出框可能在上面，也可能在下面，总之会选一个compat好的
                .asCustom(mCostTypePopup)
                .show()
            animUp(dropIv2, R.mipmap.ic_drop_down)
        }
        // Enlarges the touch area of both totals.
        totalIncomeTv.expand(20, 20)
        totalExpendTv.expand(20, 20)
        // Only the detail screen (mode 0) opens an analysis screen, so analysis screens never
        // launch further copies of themselves.
        totalIncomeTv.singleClick {
            if (inComeType == 0) {
                startActivity<BillDetailActivity>("type" to 1)
            }
        }
        totalExpendTv.singleClick {
            if (inComeType == 0) {
                startActivity<BillDetailActivity>("type" to -1)
            }
        }
        mCostTypePopup = CostTypePopup(this)
        // Picking a cost type or a shop only relabels the drop-down and refreshes; the chosen
        // value itself is read later from the list items by getTypeSelect and getShopSelect.
        mCostTypePopup?.selectListener = object : CostTypePopup.SelectListener {
            override fun onSelect(label: String, pos: Int) {
                dropTv2.text = label
                srl.autoRefresh()
            }

            override fun onDismiss() {
                animDown(dropIv2, R.mipmap.ic_drop_down)
            }
        }
        mCommonSelectPop = CommonSelectPopup(this)
        mCommonSelectPop?.selectListener = object : CommonSelectPopup.SelectListener {
            override fun onSelect(label: String, pos: Int) {
                dropTv3.text = label
                srl.autoRefresh()
            }

            override fun onDismiss() {
                animDown(dropIv3, R.mipmap.ic_drop_down)
            }
        }
    }

    var curStart = true
    /**
     * Formats as yyyy-MM-dd; for example, a Date on 5 March 2020 gives "2020-03-05". If formatting
     * throws, the literal "error" is returned.
     */
    fun getTime(date: Date): String { //可根据需要自行截取数据显示
        var format: SimpleDateFormat? = null
        var time: String? =
            "error"
        return try {
            format = SimpleDateFormat("yyyy-MM-dd")
            time = format.format(date)
            time
        } catch (e: Exception) {
            e.printStackTrace()
            time!!
        }
    }
    fun showTimePicker() {
        // Each opening starts in start-date mode, whatever mode the picker was left in.
        curStart = true
        KeyboardUtils.hideSoftInput(this)
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // The selectable range runs from three months before today up to today and is passed below
        // through setRangDate.
        startDate.add(Calendar.MONTH, -3)
        val endDate = Calendar.getInstance()
        endDate.set(2019, 11, 28)

        //时间选择器 //自定义布局
        if (timeBuilder == null) {
            timeBuilder =
                TimePickerBuilder(this@BillDetailActivity) { date, v ->
                }
                    .setTimeSelectChangeListener { date ->
                        if (curStart) {
                            // Picking a new start resets the end to its placeholder, so an old end
                            // never survives a changed start.
                            startTv?.text = getTime(date)
                            endTv?.text = "结束时间"
                        } else {
                            val c = Calendar.getInstance()
                            val sdf =
                                SimpleDateFormat("yyyy-MM-dd")
                            // End mode is only entered once a start exists, so startTv holds a
                            // yyyy-MM-dd date here.
                            c.time = sdf.parse(startTv?.text.toString())
                            Log.d(
                                "showTimePicker",
                                "showTimePicker: " + getTime(c.time) + "   " + getTime(
                                    date
                                )
                            )
                            // Example: with a start of 2020-03-10, scrolling the end to 2020-03-05
                            // moves the wheel back to 2020-03-10 and shows that as the end; an
                            // equal date goes through the else branch unchanged.
                            if (isBefore(getTime(date), getTime(c.time))) {
                                //结束时间早于开始时间时，结束时间取开始时间值
                                pvTime?.setDate(c) //结束时间不能小于开始时间
                                endTv?.text = getTime(c.time)
                            } else {
                                endTv?.text = getTime(date)
                            }
                        }
                    }
                    .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                        v.singleClick {
                        }
                        // Reset clears both dates so the next query carries no range, restores the
                        // label text and reloads.
                        v.findViewById<TextView>(R.id.tvResetTime).singleClick {
                            this@BillDetailActivity.startDate = ""
                            this@BillDetailActivity.endDate = ""
                            drop0Tv.text = "选择时间"
                            srl.autoRefresh()
                            pvTime?.dismiss()
                        }
                        val tvSubmit: TextView = v.findViewById(R.id.tvSubmit)
                        tvSubmit.singleClick {
                            // Both labels must hold real dates, not placeholders, before anything
                            // is applied.
                            if (startTv?.text.isNullOrEmpty() || startTv?.text == "开始时间") {
                                toastJ("请选择开始日期")
                                return@singleClick
                            }
                            if (endTv?.text.isNullOrEmpty() || endTv?.text == "结束时间") {
                                toastJ("请选择结束日期")
                                return@singleClick
                            }
                            val c = Calendar.getInstance()
                            val sdf =
                                SimpleDateFormat("yyyy-MM-dd")
                            c.time = sdf.parse(endTv?.text.toString())
                            val endT = getTime(c.time)
                            c.time = sdf.parse(startTv?.text.toString())
                            val startT = getTime(c.time)
                            // Final check: an end earlier than the start is cleared back to the
                            // placeholder and not submitted. Equal dates pass, since isBefore is
                            // strict.
                            if (isBefore(endT, startT)) {
                                endTv?.text = "结束时间"
                                toastJ("请选择结束日期")
                            } else {
                                drop0Tv.text = "${startTv?.text}~${endTv?.text}"
                                this@BillDetailActivity.startDate = startTv?.text.toString()
                                this@BillDetailActivity.endDate = endTv?.text.toString()
                                srl.autoRefresh()
                                pvTime?.dismiss()
                            }
                        }
                        startTv = v.findViewById(R.id.startTv)
                        endTv = v.findViewById(R.id.endTv)
                        startTv?.expand(20, 20)
                        endTv?.expand(20, 20)
                        // Any range already in use is shown again in the labels when the layout is
                        // set up.
                        if (!this@BillDetailActivity.startDate.isNullOrEmpty()) {
                            startTv?.text = this@BillDetailActivity.startDate
                        }
                        if (!this@BillDetailActivity.endDate.isNullOrEmpty()) {
                            endTv?.text = this@BillDetailActivity.endDate
                        }
                        // The label colours mark which date the wheel edits; curStart routes wheel
                        // changes to the start or the end label.
                        startTv?.singleClick {
                            curStart = true
                            startTv?.setTextColor(resources.getColor(R.color.c_00bfa8))
                            v.findViewById<View>(R.id.startLine)
                                .setBackgroundColor(resources.getColor(R.color.c_00bfa8))
                            endTv?.setTextColor(resources.getColor(R.color.c_BBBBBB))
                            v.findViewById<View>(R.id.endLine)
                                .setBackgroundColor(resources.getColor(R.color.c_DADADA))
                        }
                        endTv?.singleClick {
                            if (startTv?.text.isNullOrEmpty() || startTv?.text == "开始时间") {
                                toastJ("请先选择开始日期")
                            } else {
                                curStart = false
                                startTv?.setTextColor(resources.getColor(R.color.c_BBBBBB))
                                v.findViewById<View>(R.id.startLine)
                                    .setBackgroundColor(resources.getColor(R.color.c_DADADA))
                                endTv?.setTextColor(resources.getColor(R.color.c_00bfa8))
                                v.findViewById<View>(R.id.endLine)
                                    .setBackgroundColor(resources.getColor(R.color.c_00bfa8))
                            }
                        }
                    } //年月日时分秒 的显示与否，不设置则默认全部显示
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .setLabel("年", "月", "日", "", "", "")
                    .setContentTextSize(18)
                    .setLineSpacingMultiplier(3f)
                    .setItemVisibleCount(3)
                    .setDate(selectedDate)
                    .setDividerColor(resources.getColor(R.color.main_color))
                    .setDividerType(WheelView.DividerType.FILL)
                    .setRangDate(startDate, selectedDate)
                    .isDialog(false)
                    .isCyclic(false)//禁止循环滚动
                    .setOutSideColor(Color.parseColor("#6F000000")) //设置外部遮罩颜色
                    .setOutSideCancelable(true)
            }
        // Reapplied before each build, so only year, month and day wheels show.
        timeBuilder?.setType(booleanArrayOf(true, true, true, false, false, false))
        pvTime = timeBuilder?.build()
        // The back key does not close the picker; an outside tap or the reset and submit buttons
        // do.
        pvTime?.setKeyBackCancelable(false)
        pvTime?.show(false)
        // Dismissal by any route turns the arrow back down.
        pvTime?.setOnDismissListener {
            animDown(drop0Iv, R.mipmap.ic_drop_down)
        }
    }

    /*
     判断是否过期;
     date1 在date2之前;(即date1比date2早,小于为true,否则为false)
     */
    @SuppressLint("SimpleDateFormat")
    fun isBefore(date1: String, date2: String?): Boolean {
        // Stays false if either string fails to parse, null included. Example:
        // isBefore("2020-03-01", "2020-03-02") is true, and the same day twice is false.
        var isBefore = false
        val df = SimpleDateFormat("yyyy-MM-dd")
        try {
            isBefore = df.parse(date1).before(df.parse(date2))
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return isBefore
    }

    /**
     * Binds each BillDetailBean to item_bill; the adapter's data list is also what
     * ceilingDecoration receives through setBeans.
     */
    private val billAdapter = object : CommonAdapter<BillDetailBean>(
        R.layout.item_bill,
        ArrayList()
    ) {
        override fun convert(helper: BaseViewHolder, item: BillDetailBean) {
            GlideApp.with(mContext).load(item.showLogo).centerCrop()
                .into(helper.getView(R.id.motoIv))

            // Both visibility calls use flowType != 7 as the visible flag. A flowType 7 row
            // removes the order number line entirely and leaves the name line invisible but still
            // taking its space.
            helper.setText(
                R.id.orderNumberTv,
                if (!item.orderNumber.isNullOrEmpty()) "订单号：${item.orderNumber}" else "订单号："
            )
                .setGone(R.id.orderNumberTv, item.flowType != 7)
                .setVisible(R.id.motoNameTv, item.flowType != 7)
                .setText(R.id.rentTimeTv, if (item.periods.isNullOrEmpty()) "" else item.periods)
                .setText(
                   R.id.motoNameTv,
                   "${item.spuName} - ${item.userName}"
               )
            // Amounts starting with "-", such as "-120.00", take c_06B6BB; all others, including a
            // blank amount, take c_F85A5A.
            if (!item.amount.isNullOrEmpty() && item.amount.startsWith("-")) {
                helper.setTextColor(
                        R.id.moneyTv,
                        mContext.resources.getColor(R.color.c_06B6BB)
                    )
                    .setText(R.id.moneyTv, item.amount)
        } else {
                helper.setTextColor(
                        R.id.moneyTv,
                        mContext.resources.getColor(R.color.c_F85A5A)
                    )
                    .setText(R.id.moneyTv, item.amount)
        }

            helper
                .setText(R.id.timeTv, if (item.date.isNullOrEmpty()) "" else item.date)
                .setText(R.id.shopNameTv, if (item.shopName.isNullOrEmpty()) "" else item.shopName)
                .setText(R.id.moneyTypeTv, if (item.type.isNullOrEmpty()) "" else item.type)
        }
    }



    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The title follows the mode read from the launch extras.
        tv_tool_bar_title.text = when (inComeType) {
            1 -> "收入分析"
            -1 -> "支出分析"
            else -> "账单明细"
        }
        iv_tool_bar_right.visibility = View.VISIBLE
        iv_tool_bar_right.setImageResource(R.mipmap.ic_search)
        iv_tool_bar_right.expand(20,20)
        // The search screen receives the same mode and the current shop filter.
        iv_tool_bar_right.singleClick {
            startActivity<SearchBillDetailActivity>( //可搜索的账单
                "type" to inComeType,
                "dealerId" to getShopSelect()
            )
        }

    }

    private var ceilingDecoration: CeilingDecoration<BillDetailBean>? =
        null

    override fun initData() {
        // Maps the mode to the cost-type query flag: 1 gives "Y", -1 gives "N" and anything else
        // gives "".
        var type = when (inComeType) {
            1 -> "Y"
            -1 -> "N"
            else -> ""
        }


        presenter.queryCostType(
            com.zalritro.qxzsh.getUserId(),
            type
        )
        // autoRefresh fires the refresh listener, which loads page 1 through getBills.
        srl.autoRefresh()

    }

    private fun getBills() {
        // Sends every current filter. The type and shop come from the selected list items and fall
        // back to the remembered strings.
        presenter.queryDealerFinancialDetailsById(
            com.zalritro.qxzsh.getUserId(),
            startDate,
            endDate,
            getTypeSelect(), //获取选中的费用单类型
            likeStr,
            getShopSelect(),
            inComeType,
            pageNum,
            pageSize
        )
    }

    /**
     * Returns the dealerId of the first shop marked selected and remembers it in selectShop. With
     * none marked, it returns the remembered value, which starts as the launch extra or "".
     */
    fun getShopSelect(): String? {
        shops.forEach {
            if (it.isSelected) {
                selectShop = it.dealerId
                return it.dealerId
            }
        }
        return selectShop
    }

    /**
     * Same pattern for cost types, falling back to selectType, whose default is "ALL".
     */
    private fun getTypeSelect(): String? {
        costTypes.forEach {
            if (it.isSelected) {
                selectType = it.value
                return it.value
            }
        }
        return selectType
    }

    override fun returnBillDetails(models: BillDetailWithTotalBean) {
        val pageBean = models.basePageResponse
        // The totals bar hides only when both totals are blank.
        totalCl.visibility =
            if (models.totalExpend.isNullOrEmpty() && models.totalIncome.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (models.totalIncome.isNullOrEmpty()) {
            totalIncomeTv.setVisibility(View.GONE)
            totalIncomeIv.setVisibility(View.GONE)
        } else {
            totalIncomeTv.setVisibility(View.VISIBLE)
            totalIncomeIv.setVisibility(if (inComeType == 0) View.VISIBLE else View.GONE)
            totalIncomeTv.text = "收入：${models.totalIncome}"
        }

        if (models.totalExpend.isNullOrEmpty()) {
            totalExpendTv.setVisibility(View.GONE)
            totalExpendIv.setVisibility(View.GONE)
        } else {
            // In expense mode the expense total is written into the income text view with the 支出
            // label, taking that view's place. The drill-down arrows show only in mode 0, matching
            // the click handlers set in initViews.
            if (inComeType == -1) {
                totalIncomeTv.setVisibility(View.VISIBLE)
                totalIncomeIv.setVisibility(if (inComeType == 0) View.VISIBLE else View.GONE)
                totalIncomeTv.text = "支出：${models.totalExpend}"
            } else {
                totalExpendTv.setVisibility(View.VISIBLE)
                totalExpendIv.setVisibility(if (inComeType == 0) View.VISIBLE else View.GONE)
                totalExpendTv.text = "支出：${models.totalExpend}"
            }

        }
        // The account bar hides only when both the withdrawable amount and the balance are blank.
        accountCl.visibility =
            if (models.amountAvailableForWithdrawal.isNullOrEmpty()
                && models.accountBalance.isNullOrEmpty()
            )
                View.GONE
            else View.VISIBLE
        if (models.amountAvailableForWithdrawal.isNullOrEmpty()) {
            amountAvailableForWithdrawalTv.visibility =
                View.GONE
        } else {
            amountAvailableForWithdrawalTv.visibility =
                View.VISIBLE
            amountAvailableForWithdrawalTv.text =
                "可提现：${models.amountAvailableForWithdrawal}"

        }

        if (models.accountBalance.isNullOrEmpty()) {
            accountBalanceTv.visibility =
                View.GONE
        } else {
            accountBalanceTv.visibility =
                View.VISIBLE
            accountBalanceTv.text = "账户余额：${models.accountBalance}"

        }
            // The first page is recognised from the server's current page number, not pageNum; it
            // replaces the list rather than appending to it.
            if (pageBean.current == 1) {
            srl.finishRefresh()

            // 是否第一页
                val listBean = pageBean.records
                if (listBean != null) {
                    billAdapter.setNewData(listBean)
                    // The decoration's beans are reset from the adapter data after every replace
                    // or append, keeping the headers in step with the rows.
                    ceilingDecoration!!.setBeans(billAdapter.data)
                    if (!billAdapter.data.isNullOrEmpty()) {
                        billRlv?.smoothScrollToPosition(0)
                    }
                }
            // Checked against whatever the adapter holds afterwards; a null records list leaves
            // the previous rows in place.
            if (billAdapter.data.isNullOrEmpty()) {
                emptyView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.GONE
            }
                    // Re-enables load-more after a refresh, even if an earlier page had set the
                    // no-more-data state.
                    srl.setNoMoreData(false)

            } else {
                val listBean = pageBean.records
                // Example: if page 3 returns no rows, pageNum drops back to 2 and load-more stays
                // off until the next refresh.
                if (listBean.isNullOrEmpty()) {
                    pageNum--
                    srl.finishLoadMoreWithNoMoreData()
                } else {
                    srl.finishLoadMore(0)
                    billAdapter.addData(listBean)
                    ceilingDecoration!!.setBeans(billAdapter.data)
                }
            }

    }

    /**
     * On failure the totals bar hides. A failed load-more steps pageNum back, for example from 4
     * to 3, so the next attempt asks for page 4 again.
     */
    override fun returnBillDetailsFailed() {
        totalCl.visibility = View.GONE
        if (pageNum == 1) {
            srl.finishRefresh()
        } else {
            pageNum--
            srl.finishLoadMore()
        }
    }

    override fun returnBillTypeBean(bean: BillTypeBean) {
        shops.clear()
            if (bean.shopListResps != null) shops.addAll(bean.shopListResps)
        if (!shops.isNullOrEmpty()) {
            dropShopCl.visibility = View.VISIBLE
            // Marks the shop whose dealerId equals selectShop (the launch extra) as selected, so
            // getShopSelect returns it and its name appears in the drop-down label. With no match,
            // nothing is marked.
            val selectedOne = shops.firstOrNull {
                return@firstOrNull it.dealerId == selectShop
            }
            if (!isNullOrEmpty(selectedOne)) {
                selectedOne!!.isSelected = true
                dropTv3.text = selectedOne.shopName
            }
            mCommonSelectPop?.setList(shops)
        } else {
            dropShopCl.visibility = View.GONE
        }


        // Cost types are not pre-marked here, so getTypeSelect keeps returning selectType until
        // one of these items reports isSelected.
        costTypes.clear()
            if (bean.queryCostTypeResp != null) costTypes.addAll(bean.queryCostTypeResp)
        if (!costTypes.isNullOrEmpty()) {
            costTypeCl.visibility = View.VISIBLE
            mCostTypePopup?.setList(costTypes)
        } else {
            costTypeCl.visibility = View.GONE
        }
    }


}
