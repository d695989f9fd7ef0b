/*
 * Shows a paged, pull-to-refresh list of complaint records that can be filtered by status, channel
 * and a date range. Each filter change, the clear and confirm buttons, and onMyResume call
 * srl.autoRefresh, which runs the refresh listener: it resets pageNum to 1 and calls getData with
 * the current filter fields. dataObserver takes each result and either replaces the list (page 1)
 * or appends to it, and showTip rolls pageNum back when a load-more fails. The date picker is
 * built once and cached, and its start and end text views hold the chosen dates until confirm
 * copies them into startDate and endDate.
 */
package com.zalritro.qxzsh.ui.activity.orders.complaint

import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.contrarywind.view.WheelView
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.animDown
import com.zalritro.qxzsh.animUp
import com.zalritro.qxzsh.bean.locomotive.ComplaintBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.showSinglePicker
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.scwang.smartrefresh.layout.constant.RefreshState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.activity_complaint_orders.*
import org.jetbrains.anko.startActivity

/**
 * 投诉订单
 */
class ComplaintOrdersActivity : LifecycleActivity<ComplaintViewModel>() {
    /**
     * Keys are the labels offered by the status picker and values are the codes sent as type.
     * mutableMapOf keeps insertion order, so the picker lists them in the order added in init, and
     * the first entry maps to an empty code.
     */
    val statusMap: MutableMap<String, Any> = mutableMapOf()
    val channelMap: MutableMap<String, Any> = mutableMapOf()
    /**
     * Sent with !! in getData; it starts as "" and is only replaced by statusMap[key].toString(),
     * so it never becomes null here.
     */
    var type: String? = ""
    var channel: String? = ""
    var emptyView: View? = null
    var menuAdapter: CommonAdapter<ComplaintBean>
    var keyStr: String? = null
    /**
     * One-based page index. It moves forward on load-more and steps back when a page comes back
     * empty or a load-more fails.
     */
    var pageNum = 1
    var pageSize = 20

    /**
     * The empty view starts hidden so it does not flash before the first response; dataObserver
     * shows it only when page 1 has no rows.
     */
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无记录!"
        menuAdapter.emptyView = emptyView
        emptyView?.visibility = View.GONE
    }

    override fun dataObserver() {
        mViewModel.complaintBeans.observe(this) {
            // A result with current == 1 replaces the whole list and clears the no-more-data flag.
            // Any other page is appended, or, if empty, ends paging.
            if (1 == it.data!!.current) {
                srl.finishRefresh()
                srl.setNoMoreData(false)
                menuAdapter.setNewData(it.data!!.records)
                if (menuAdapter.data.isNullOrEmpty()) {
                    emptyView?.visibility = View.VISIBLE
                } else {
                    emptyView?.visibility = View.GONE
                }
            } else {
                if (it.data!!.records.isNullOrEmpty()) {
                    // Example: page 3 comes back empty, so pageNum returns to 2. Load-more stays
                    // disabled until a refresh calls setNoMoreData(false).
                    pageNum--
                    srl.finishLoadMoreWithNoMoreData()
                } else {
                    srl.finishLoadMore()
                    it.data!!.records?.let { it1 -> menuAdapter.addData(it1) }
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        // Every filter change funnels through here via srl.autoRefresh, so filtered queries always
        // start from page 1.
        srl.setOnRefreshListener {
            pageNum = 1
            getData()
        }
        srl.setOnLoadMoreListener {
            ++pageNum
            getData()
        }

        // Refresh resets pageNum to 1, and load-more requests the next page.
        srl.setEnableLoadMore(true)
        rlv.adapter = menuAdapter
        // Opens the detail screen with the record id turned into a string and the record's
        // complaint channel.
        menuAdapter.setOnItemClickListener { _, _, position ->
            startActivity<ComplaintDetailActivity>(
                Pair("extra_id", "${menuAdapter.data[position].id}"),
                Pair("channel", menuAdapter.data[position].complainChannel)
            )
        }
        // Only tv_order_num is registered for child clicks, through addOnClickListener in convert,
        // so this is the only view id handled here.
        menuAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_order_num -> {
                    startActivity<OrdersDetailActivity>(
                        Pair("OrderNumber", menuAdapter.data[position].orderNumber),
                        Pair("outsourcingStatus", "0"),
                        Pair("returnCarAmount", "")
                    )
                }
            }
        }

        //投诉状态
        statusDropCl.singleClick {
            // The picker returns the label, which is mapped back to its code; the label is shown
            // on the drop text and the list reloads.
            showSinglePicker(statusMap.keys.toList()) { _, key ->
                type = statusMap[key].toString()
                drop1Tv.text = key
                srl.autoRefresh()
            }
        }

        //投诉渠道
        channelDropCl.singleClick {
            showSinglePicker(channelMap.keys.toList()) { _, key ->
                channel = channelMap[key].toString()
                drop2Tv.text = key
                srl.autoRefresh()
            }
        }

        //时间
        timeDropCl.singleClick {
            animUp(drop0Iv, R.mipmap.ic_drop_down)
            showTimePicker()
        }

        setEmptyView()
    }

    override fun onMyResume() {
        super.onMyResume()
        // Reloads from page 1 through the refresh listener, so the list reflects any changes made
        // on the detail screens.
        srl.autoRefresh()
    }

    fun getData() {
        // startDate and endDate are null until a range is confirmed and become "" after the clear
        // button, so the query gets whichever of those states is current.
        mViewModel.queryAntComplainPage(pageNum, pageSize, type!!, startDate, endDate, keyStr, channel)
    }

    override fun initData() {
        super.initData()
    }

    override fun initToolbar() {
        tv_tool_bar_title.text = "投诉订单"
        tool_bar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_complaint_orders
    }

    /**
     * 获得格式化的日期，输入要格式化的日期，按照格式返回格式化后的日期
     */
    internal fun getTime(date: Date): String {
        // Formats to the year-month-day pattern that isBefore and the picker text parsing also
        // use, so the three stay compatible.
        return try {
            SimpleDateFormat("yyyy-MM-dd").format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            "error"
        }
    }

    var startTv: TextView? = null
    var endTv: TextView? = null
    var timeBuilder: TimePickerBuilder? = null
    var pvTime: TimePickerView? = null
    var startDate: String? = null//开始时间
    var endDate: String? = null
    /**
     * True while the wheel edits the start date and false while it edits the end date; it is reset
     * to true every time the picker opens.
     */
    var curStart = true

    /**
     * The builder is created only on the first call, but a new TimePickerView is built from it on
     * every call. The wheel range runs from 20 years ago up to today.
     */
    internal fun showTimePicker() {
        curStart = true
        KeyboardUtils.hideSoftInput(this)
        val currentDate = Calendar.getInstance()
        var calendarStart = Calendar.getInstance()
        calendarStart.add(Calendar.YEAR, -20)
        val calendarEnd = Calendar.getInstance()
        calendarEnd.set(2019, 11, 28)
        if (timeBuilder == null) {
            timeBuilder = TimePickerBuilder(
                this
            ) { date, v ->
            }
                .setTimeSelectChangeListener { date ->
                    if (curStart) {
                        startTv?.text = getTime(date)
                        endTv?.text = "结束时间"
                    } else {
                        val cl = Calendar.getInstance()
                        // Safe to parse here because endTv can only be selected after startTv
                        // holds a real date.
                        cl.time = SimpleDateFormat("yyyy-MM-dd").parse("${startTv?.text}")
                        Log.d(
                            "showTimePicker",
                            "showTimePicker: " + getTime(cl.time) + "   " + getTime(date)
                        )
                        // If the wheel moves to a day before the start, the wheel and the end text
                        // snap back to the start date, so the end is never earlier than the start.
                        if (isBefore(getTime(date), "${getTime(cl.time)}")) {
                            pvTime?.setDate(cl)
                            endTv?.text = "${getTime(cl.time)}"
                        } else {
                            endTv?.text = getTime(date)
                        }
                    }
                }
                .setLayoutRes(
                    R.layout.pickerview_custom_time
                ) { v ->
                    v.singleClick {  }
                    val tvSubmit = v.findViewById<TextView>(R.id.clearTv)
                    // Clears the applied range and reloads the list unfiltered. The text in the
                    // start and end views is left as it is.
                    tvSubmit.singleClick {
                        startDate = ""
                        endDate = ""
                        drop0Tv.text = "选择时间"
                        srl.autoRefresh()
                        pvTime?.dismiss()
                    }
                    val submitTv = v.findViewById<TextView>(R.id.submitTv)
                    submitTv.singleClick {
                        // Both texts must hold real dates, not empty strings or their
                        // placeholders, before the range is applied.
                        if (!startTv?.text.isNullOrEmpty() && startTv?.text != "开始时间") {
                            if (!endTv?.text.isNullOrEmpty() && endTv?.text != "结束时间") {
                                // A strict comparison, so a range with the same start and end day
                                // is accepted.
                                if (isBefore(
                                        getTime(
                                            SimpleDateFormat("yyyy-MM-dd").parse(
                                                "${endTv?.text}"
                                            )
                                        ),
                                        getTime(
                                            SimpleDateFormat("yyyy-MM-dd").parse(
                                                "${startTv?.text}"
                                            )
                                        )
                                    )
                                ) {
                                    endTv?.text = "结束时间"
                                    toastJ(this, "请选择结束日期")
                                    return@singleClick
                                }
                                // The chosen dates are shown on two lines in the drop label, and
                                // only here are they copied into the fields that getData sends.
                                drop0Tv.text = "${startTv?.text}\n${endTv?.text}"
                                startDate = "${startTv?.text}"
                                endDate = "${endTv?.text}"
                                srl.autoRefresh()
                                pvTime?.dismiss()
                            } else {
                                toastJ(this, "请选择结束日期")
                            }
                        } else {
                            toastJ(this, "请选择开始日期")
                        }
                    }
                    // These views are bound when the custom layout is inflated, which is when the
                    // picker is built. Any range that was already applied is written back into
                    // them.
                    startTv = v.findViewById(R.id.startTv)
                    endTv = v.findViewById(R.id.endTv)
                    startTv?.expand(20, 20)
                    endTv?.expand(20, 20)
                    if (!startDate.isNullOrEmpty()) {
                        startTv?.text = startDate
                    }
                    if (!endDate.isNullOrEmpty()) {
                        endTv?.text = endDate
                    }
                    // Puts the wheel in start-date mode and swaps the highlight colours between
                    // the start and end text and their underlines.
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
                        // The end date can't be edited until a start date exists; this guards the
                        // parse in the change listener.
                        if (startTv?.text.isNullOrEmpty() || startTv?.text == "开始时间") {
                            toastJ(this, "请先选择开始日期")
                            return@singleClick
                        }
                        curStart = false
                        startTv?.setTextColor(resources.getColor(R.color.c_BBBBBB))
                        v.findViewById<View>(R.id.startLine)
                            .setBackgroundColor(resources.getColor(R.color.c_DADADA))
                        endTv?.setTextColor(resources.getColor(R.color.c_00bfa8))
                        v.findViewById<View>(R.id.endLine)
                            .setBackgroundColor(resources.getColor(R.color.c_00bfa8))
                    }
                }
                .setType(
                    booleanArrayOf(
                        true,
                        true,
                        true,
                        false,
                        false,
                        false
                    )
                )// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .setContentTextSize(18)
                .setLineSpacingMultiplier(3.0f)
                .setItemVisibleCount(3)
                .setDate(currentDate)
                .setDividerColor(resources.getColor(R.color.main_color))
                .setDividerType(WheelView.DividerType.FILL)
                .setRangDate(calendarStart, currentDate)//起始终止年月日设定
                .isDialog(false)
                .isCyclic(false)//不循环滚动
                .setOutSideColor(Color.parseColor("#6F000000"))
                .setOutSideCancelable(true)//点击外部dismiss default true
        }
        // setType is applied again on each call, even though the cached builder already carries
        // the same day-only setting.
        timeBuilder?.setType(
            booleanArrayOf(
                true,
                true,
                true,
                false,
                false,
                false
            )
        )
        pvTime = timeBuilder?.build()
        // The back key cannot close the picker, so it closes only through its buttons or an
        // outside tap. Closing it runs animDown on the arrow.
        pvTime?.setKeyBackCancelable(false)//系统返回键监听屏蔽掉
        pvTime?.show(false)
        pvTime?.setOnDismissListener { animDown(drop0Iv, R.mipmap.ic_drop_down) }
    }

    /**
     * Returns true only when endTime is strictly earlier than startTime. Example: the 5th against
     * the 10th gives true, and the same day gives false. Text that can't be parsed returns false,
     * so it never counts as being before.
     */
    internal fun isBefore(endTime: String, startTime: String): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        try {
            val endDate = dateFormat.parse(endTime)
            val startDate = dateFormat.parse(startTime)
            return endDate.before(startDate) //第一个日期在第二个日期之前返回真
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    init {
        // menuAdapter has no initializer, so it must be assigned here. The fields declared above
        // init are already initialized when this block runs.
        menuAdapter = object :
            CommonAdapter<ComplaintBean>(R.layout.item_complaint_order, mutableListOf()) {
            override fun convert(helper: BaseViewHolder, item: ComplaintBean) {
                helper.setText(R.id.tv_user_name, "用户名称：${item.userName}")
                    .setText(R.id.tv_ur_phone, "投诉手机：${item.phoneNo}")
                    .setText(R.id.tvAmount, "交易金额：${item.tradeAmount}")
                    .setText(R.id.dateTv, "投诉日期：${item.gmtCreate}")
                    .setText(R.id.tvStatus, "${item.status}")
                // Assigning flags replaces every paint flag, which also drops anti-aliasing, so
                // the next line turns anti-aliasing back on.
                helper.getView<TextView>(R.id.tv_order_num).paint.flags = Paint.UNDERLINE_TEXT_FLAG//下划线
                helper.getView<TextView>(R.id.tv_order_num).paint.isAntiAlias = true//抗锯齿
                helper.setText(R.id.tv_order_num, item.orderNumber)
                    .addOnClickListener(R.id.tv_order_num)
            }
        }
        statusMap["全部"] = ""
        statusMap["商家处理中"] = "MERCHANT_PROCESSING"
        statusMap["商家已反馈"] = "MERCHANT_FEEDBACKED"
        statusMap["投诉已完结"] = "FINISHED"
        statusMap["平台处理中"] = "PLATFORM_PROCESSING"
        statusMap["平台处理完结"] = "PLATFORM_FINISH"
        statusMap["系统关闭"] = "CLOSED"
        channelMap["全部"] = ""
        channelMap["支付宝投诉"] = "ali"
        channelMap["行政投诉"] = "administration"
        channelMap["平台投诉"] = "platform"
        curStart = true

    }

    override fun showTip(msg: String) {
        // A load-more that got no answer (a network or data error) ends and steps the page back,
        // so the next load-more asks for the same page again.
        if (srl.state == RefreshState.Loading) {
            pageNum--
            srl.finishLoadMore(false)
        }
        // The rollback above runs first, so the page number is correct before the message is
        // handed on to the base class.
        super.showTip(msg)
    }
}
