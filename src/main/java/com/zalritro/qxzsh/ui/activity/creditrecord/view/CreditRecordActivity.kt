/*
 * Shows a paged list of credit deduction application records, filtered by status, a date range and
 * a search keyword, where each filter change restarts from page one through the refresh layout's
 * autoRefresh. The refresh and load-more listeners set pageNo and call getData, which sends the
 * current filters to the view model; dataObserver then replaces the list when the returned page is
 * 1 and appends otherwise. pageNo is shared state: it is raised before a load-more request and
 * stepped back when that request ends with no data, no records or a tip. The date range is edited
 * in a custom time picker whose start and end text views are copied into startDate and endDate
 * only on confirm.
 */
package com.zalritro.qxzsh.ui.activity.creditrecord.view

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.contrarywind.view.WheelView
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.animDown
import com.zalritro.qxzsh.bean.CreditRecordBean
import com.zalritro.qxzsh.ui.fragment.creditrecord.view.CreditRecordAdapter
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getUserUUID
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.showSinglePicker
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.creditrecord.viewmodel.CreditRecordViewModel
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.android.synthetic.main.activity_credit_record.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.jetbrains.anko.internals.AnkoInternals

class CreditRecordActivity : LifecycleActivity<CreditRecordViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_credit_record

    /**
     * Both are null until showTimePicker inflates the picker layout, so every use goes through
     * safe calls.
     */
    var startTv: TextView? = null
    var endTv: TextView? = null
    var pvTime: TimePickerView? = null
    var timeBuilder: TimePickerBuilder? = null
    /**
     * statusStr and statusValues are parallel lists: the position picked from the labels reads the
     * value at the same index, so picking position 2 sets type to "PASS".
     */
    var statusStr = arrayListOf("全部", "审批中", "已通过", "已拒绝")
    var statusValues = arrayListOf("ALL", "INAPPROVAL", "PASS", "REFUSE")
    var statusMap = hashMapOf<String, String>()
    private var creditBeans = arrayListOf<CreditRecordBean>()
    /**
     * The adapter is backed by creditBeans; each row is bound by CreditRecordAdapter.bindRecord,
     * and detailTv is registered as a child click so the listener in initView receives it.
     */
    private var recordAdapter =
        object : BaseQuickAdapter<CreditRecordBean, BaseViewHolder>(R.layout.item_credit_record, creditBeans) {
            override fun convert(helper: BaseViewHolder, item: CreditRecordBean) {
                CreditRecordAdapter.bindRecord(helper, item)
                helper.addOnClickListener(R.id.detailTv)
            }
        }

    /**
     * Null means no bound is set; otherwise they hold yyyy-MM-dd text. Only the picker's confirm
     * button changes them.
     */
    var startDate: String? = null
    var endDate: String? = null
    var keyStr: String? = null
    /**
     * Starts at "ALL", the value for the first status label; getData reads it with !!, so it must
     * never be set to null.
     */
    var type: String? = "ALL"
    var pageNo = 1
    var pageSize = 20

    override fun initView() {
        super.initView()
        recordRlv.adapter = recordAdapter
        // Opens the order detail for the tapped row's order number, with outsourcingStatus "0" and
        // an empty returnCarAmount.
        recordAdapter.setOnItemChildClickListener { _, view, i ->

            when (view.id) {

                R.id.detailTv ->
                    AnkoInternals.internalStartActivity(
                        this, OrdersDetailActivity::class.java, arrayOf(
                            "OrderNumber" to recordAdapter.data[i].orderNumber,
                            "outsourcingStatus" to "0",
                            "returnCarAmount" to "",
                        )
                    )

            }

        }

        // Pulling down restarts at page 1, so the observer replaces the list instead of appending.
        srl.setOnRefreshListener {
            pageNo = 1
            getData()
        }

        // The page is raised before the request; the observer or showTip lowers it again if that
        // page fails or comes back empty.
        srl.setOnLoadMoreListener {
            pageNo++
            getData()
        }

        // The empty view starts hidden and is shown only by the observer once a first page arrives
        // with no records.
        setEmptyView()
        statusCl.singleClick {
            showSinglePicker(statusStr) { position, _ ->
                type = statusValues[position]
                // autoRefresh fires the refresh listener, so the new status is always queried from
                // page 1.
                srl.autoRefresh()
            }
        }

        timeDropCl.singleClick {
            showTimePicker()
        }
        searchCancelTv.singleClick {
            // Clearing both the field and keyStr makes the following refresh unfiltered by
            // keyword.
            searchEditText.setText("")
            keyStr = null
            KeyboardUtils.hideSoftInput(this)
            srl.autoRefresh()
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // the clear button is only shown while there is text to clear
                clearDataImg.visibility = if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        clearDataImg.singleClick {
            searchEditText.setText("")
        }

        // keyStr changes only on Enter: blank text shows a toast and keeps the previous keyword.
        // Returning false leaves the key event unconsumed.
        searchEditText.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (searchEditText.text.toString().isNullOrEmpty()) {
                        toastJ("搜索内容不能为空！")
                    } else {
                        keyStr = searchEditText.text.toString()
                        KeyboardUtils.hideSoftInput(this)
                        srl.autoRefresh()
                    }
                }
            }
            false
        }
    }

    var emptyView: View? = null
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无记录!"
        recordAdapter.setEmptyView(emptyView)
        emptyView?.visibility = View.GONE
    }

    override fun dataObserver() {
        // A response falls into one of three cases: no data, a first page, or a later page.
        mViewModel.mData.observe(this, {
            // No data: the refresh ends, and for a load-more the page is stepped back and the
            // load-more is marked failed.
            if (it.data == null) {
                srl.finishRefresh()
                if (pageNo > 1) {
                    pageNo--
                    srl.finishLoadMore(false)
                }
                return@observe
            }
            // current is the page number in the response; page 1 replaces all rows and decides
            // whether the empty view shows.
            if (1 == it.data.current) {
                srl.finishRefresh()
                recordAdapter.setNewData(it.data.records)

                if (recordAdapter.data.isNullOrEmpty()) {
                    emptyView?.visibility = View.VISIBLE
                } else {
                    emptyView?.visibility = View.GONE
                }

            } else {
                // An empty later page steps pageNo back, for example from 3 to 2, and marks the
                // list as having no more data.
                if (it.data.records.isNullOrEmpty()) {
                    pageNo--
                    srl.finishLoadMoreWithNoMoreData()
                } else {
                    srl.finishLoadMore()
                    it.data.records?.let { it1 -> recordAdapter.addData(it1) }
                }
            }
        })
    }

    /**
     * Ends both indicators whenever loading ends, so neither spinner is left running.
     */
    override fun hideLoading() {
        super.hideLoading()
        srl.finishRefresh()
        srl.finishLoadMore()
    }

    override fun initData() {
        super.initData()
        srl.autoRefresh()
    }

    /**
     * Sends the current page, filters and the user's UUID; a null startDate, endDate or keyStr is
     * passed unchanged.
     */
    fun getData() {
        mViewModel.getData(
            pageNo,
            pageSize,
            type!!,
            getUserUUID(),
            startDate,
            endDate,
            keyStr
        )
    }

    override fun initToolbar() {
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
        tv_tool_bar_title.text = "信用扣款申请记录"
    }


    /**
     * Formats as yyyy-MM-dd and returns "error" if formatting throws.
     */
    private fun getTime(date: Date): String { //可根据需要自行截取数据显示
        var format = SimpleDateFormat("yyyy-MM-dd")
        var time: String? = null
        try {
            time = format.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return time ?: "error"
    }

    /**
     * Chooses which text view the wheel writes to: true for start, false for end. It is reset to
     * true each time the picker opens.
     */
    var curStart = true
    private fun showTimePicker() {
        curStart = true
        KeyboardUtils.hideSoftInput(this)
        // 注意： 月份均为从零开始 0->1月 1->2月
        //设置系统时间
        val startDate = Calendar.getInstance()
        // The selectable range runs from 20 years before now up to now, and the wheel opens on
        // today.
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, -20)
        val start = Calendar.getInstance()
        start.set(2019, 11, 28)
        //时间选择器
        if (timeBuilder == null) {
            timeBuilder = TimePickerBuilder(
                this
            ) { _, _ -> }
                .setTimeSelectChangeListener { date ->

                    if (curStart) {
                        // Changing the start date resets the end text to its placeholder, so the
                        // end has to be picked again.
                        startTv?.text = getTime(date)
                        endTv?.text = "结束时间"
                    } else {

                        val cal = Calendar.getInstance();
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        // If the start text cannot be parsed, for example while it still shows its
                        // placeholder, the wheel's own date is used as the start.
                        cal.setTime(try { sdf.parse(startTv?.text.toString()) } catch (e: Exception) { date })

                        Log.d(
                            "showTimePicker",
                            "showTimePicker: ${getTime(cal.time)}   ${getTime(date)}"
                        )
                        //小于开始时间 强制更换
                        if (isBefore(getTime(date), getTime(cal.time))) {
                            pvTime?.setDate(cal)
                            endTv?.text = getTime(cal.time)
                        } else {
                            endTv?.text = getTime(date)
                        }
                    }

                }
                .setLayoutRes(
                    R.layout.pickerview_custom_time
                ) { vv ->
                    vv.singleClick { }
                    vv.findViewById<View>(R.id.cancelPVTv)
                        .singleClick { pvTime?.dismiss() }
                    vv.findViewById<View>(R.id.confirmPVTv)
                        .singleClick {
                            // Placeholder text becomes null, so a bound that was never picked is
                            // sent as no bound.
                            this@CreditRecordActivity.startDate = startTv?.text?.toString()?.takeIf { it != "开始时间" }
                            this@CreditRecordActivity.endDate = endTv?.text?.toString()?.takeIf { it != "结束时间" }
                            pvTime?.dismiss()
                            srl.autoRefresh()
                        }

                    startTv = vv.findViewById<TextView>(R.id.startTv)
                    endTv = vv.findViewById<TextView>(R.id.endTv)

                    startTv?.expand(20, 20)
                    endTv?.expand(20, 20)

                    // Refills the text views with the last confirmed dates so an open picker shows
                    // the current filter.
                    if (!this@CreditRecordActivity.startDate.isNullOrEmpty()) startTv?.text =
                        this@CreditRecordActivity.startDate
                    if (!this@CreditRecordActivity.endDate.isNullOrEmpty()) endTv?.text =
                        this@CreditRecordActivity.endDate

                    startTv?.singleClick { curStart = true }

                    endTv?.singleClick { curStart = false }

                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .setContentTextSize(18)
                .setLineSpacingMultiplier(3f)
                .setItemVisibleCount(3)
                .setDate(startDate)
                .setDividerColor(resources.getColor(R.color.main_color))
                .setDividerType(WheelView.DividerType.FILL)
                .setRangDate(endDate, startDate)
                .isDialog(false)
                .isCyclic(false)
                .setOutSideColor(Color.parseColor("#6F000000"))
                .setOutSideCancelable(true)
        }

        timeBuilder?.setType(booleanArrayOf(true, true, true, false, false, false))
        // A new picker view is built from the builder on every open.
        pvTime = timeBuilder?.build()
        pvTime?.setKeyBackCancelable(false)
        pvTime?.show(false)

        // On dismiss, drop0Iv is animated back with the drop-down icon.
        pvTime?.setOnDismissListener {
            val drop = drop0Iv
            animDown(drop, R.mipmap.ic_drop_down)
        }

    }

    /**
     * 开始时间是否早于结束时间
     *
     * @param startTime 时间格式 yyyy-MM-dd
     * @param endTime   时间格式 yyyy-MM-dd
     * @return 无法解析时返回 false
     */
    internal fun isBefore(startTime: String, endTime: String): Boolean {
        var nyr = false
        var format = SimpleDateFormat("yyyy-MM-dd")
        try {
            val beginTime = format.parse(startTime)
            val finishTime = format.parse(endTime)
            nyr = beginTime.before(finishTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return nyr
    }

    override fun showTip(msg: String) {
        // A load-more that got no answer (a network or data error) ends and steps the page back,
        // so the next load-more asks for the same page again.
        if (srl.state == RefreshState.Loading) {
            pageNo--
            srl.finishLoadMore(false)
        }
        // The message is still passed on to the base handling after the load-more is ended.
        super.showTip(msg)
    }
}
