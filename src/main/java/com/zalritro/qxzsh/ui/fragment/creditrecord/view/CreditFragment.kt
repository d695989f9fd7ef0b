/*
 * Shows the user's credit records as a paged, filterable list inside a pull-to-refresh layout
 * (srl), loading it the first time the fragment is both initialised and visible. The filters are a
 * status type, a date range and a search keyword, kept in fields. Every filter change calls
 * srl.autoRefresh, whose listener resets pageNo to 1 and calls getData, which sends all filters to
 * the view model. dataObserver takes each result: page 1 replaces the list, later pages append,
 * and empty or failed pages step pageNo back. The date range comes from a time picker whose custom
 * layout holds the start and end fields, and curStart decides which field a wheel change writes
 * to.
 */
package com.zalritro.qxzsh.ui.fragment.creditrecord.view

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.contrarywind.view.WheelView
import com.zalritro.mvvmlib.base.LifecycleFragment
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.animDown
import com.zalritro.qxzsh.animUp
import com.zalritro.qxzsh.bean.CreditRecordBean
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getUserUUID
import com.zalritro.qxzsh.gone
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.singleLine
import com.zalritro.qxzsh.textColor
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.visible
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.zalritro.qxzsh.ui.fragment.creditrecord.viewmodel.CreditViewModel
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.android.synthetic.main.empty_view.view.*
import kotlinx.android.synthetic.main.fragment_credit_record.*
import org.jetbrains.anko.startActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CreditFragment : LifecycleFragment<CreditViewModel>() {

    var emptyView: View? = null

    var pvTime: TimePickerView? = null
    var startTv: TextView? = null
    var endTv: TextView? = null
    /**
     * Both stay null until the picker's confirm button copies the shown texts into them, and they
     * are sent as they are with every request.
     */
    var startDate: String? = null // 开始时间
    var endDate: String? = null // 结束时间

    /**
     * Search keyword sent with each request; set only by Enter on non-empty text, and put back to
     * null by the clear and cancel actions.
     */
    var keyStr: String? = null

    /**
     * Set in initData, so a visibility change before the views exist does not start a load.
     */
    var isInit = false

    /**
     * Set after the first lazy load, so becoming visible again does not trigger another automatic
     * refresh.
     */
    var isLoad = false

    /**
     * Built on the first showTimePicker call and reused; each later call builds a fresh pvTime
     * from it.
     */
    var timeBuilder: TimePickerBuilder? = null

    /**
     * Parallel to statusValues: the index picked in the status list selects the value at the same
     * index, e.g. index 2 gives "PASS".
     */
    var statusStr = arrayListOf("全部", "审批中", "已通过", "已拒绝")

    var statusValues = arrayListOf("ALL", "INAPPROVAL", "PASS", "REFUSE")

    /**
     * Backing list of recordAdapter; the adapter replaces or appends to it as pages arrive.
     */
    private var creditBeans = arrayListOf<CreditRecordBean>()
    private var recordAdapter = CreditRecordAdapter(creditBeans)


    /**
     * getData unwraps this with !!, so it must never be set to null.
     */
    var type: String? = "ALL"

    /**
     * Refresh sets this to 1, load-more increments it before the request, and the failure and
     * empty paths decrement it again.
     */
    var pageNo = 1

    var pageSize = 20

    override fun initView() {
        super.initView()

        recordRlv.adapter = recordAdapter

        // A tap on a row's seemoreCl opens the order detail for that row's order number.
        recordAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.seemoreCl -> {
                    requireActivity().startActivity<OrdersDetailActivity>(
                        "OrderNumber" to recordAdapter.data[position].orderNumber,
                        "outsourcingStatus" to "0", "returnCarAmount" to ""
                    )
                }
            }
        }

        srl.setOnRefreshListener {
            pageNo = 1
            getData()
        }

        // pageNo is raised before the request; if that page comes back empty or fails,
        // dataObserver or showTip lowers it again.
        srl.setOnLoadMoreListener {
            pageNo++
            getData()
        }

        setEmptyView()
        statusCl.singleClick { CreditStatusClick()(it) }

        timeDropCl.singleClick { CreditTimeDropClick()(it) }

        searchCancelTv.singleClick { CreditSearchCancelClick()(it) }

        searchEditText.addTextChangedListener(CreditSearchTextWatcher())

        clearDataImg.singleClick { CreditClearDataClick()(it) }

        // Enter with an empty box only shows a toast; otherwise the text becomes keyStr and a
        // refresh reloads from page 1. Returning false leaves the key event unconsumed.
        searchEditText.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (searchEditText.text.toString().isNullOrEmpty()) {
                    toastJ(activity!!, "搜索内容不能为空！")
                } else {
                    keyStr = searchEditText.text.toString()
                    KeyboardUtils.hideSoftInput(activity!!)
                    srl.autoRefresh()
                }
            }
            false
        }
    }

    /**
     * Clears the box but refreshes only if a keyword was active, so clearing text that was never
     * searched makes no request.
     */
    internal inner class CreditClearDataClick : (View) -> Unit {
        override fun invoke(p1: View) {
            searchEditText.setText("")
            if (keyStr != null) {
                keyStr = null
                srl.autoRefresh()
            }
        }
    }

    /**
     * Shows the clear icon and the cancel text only while the search box holds text.
     */
    internal inner class CreditSearchTextWatcher : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            if (p0.isNullOrEmpty()) {
                clearDataImg.gone()
                searchCancelTv.gone()
            } else {
                clearDataImg.visible()
                searchCancelTv.visible()
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {  //在文本改变之前调用

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            //正在改变时调用

        }
    }

    /**
     * Besides clearing the box, closes statusCl and timeDropCl if they are showing, and refreshes
     * only when a keyword was active.
     */
    internal inner class CreditSearchCancelClick : (View) -> Unit {
        override fun invoke(p1: View) {
            searchEditText.setText("")
            clearDataImg.gone()
            searchCancelTv.gone()
            if (statusCl.visibility == View.VISIBLE) {
                statusCl.gone()
            }
            if (timeDropCl.visibility == View.VISIBLE) {
                timeDropCl.gone()
            }
            if (keyStr != null) {
                keyStr = null
                srl.autoRefresh()
            }
            KeyboardUtils.hideSoftInput(activity!!)
        }
    }

    /**
     * Closes an open status dropdown and resets its colour and arrow before opening the picker, so
     * both are not open at once.
     */
    internal inner class CreditTimeDropClick : (View) -> Unit {
        override fun invoke(p1: View) {
            if (statusCl.visibility == View.VISIBLE) {
                statusCl.gone()
                statusTv.textColor(R.color.black_2)
                animDown(drop1Iv, R.mipmap.ic_drop_down)
            }
            showTimePicker()
        }
    }

    /**
     * Dismisses an open picker first; CreditStatusSelectListener then writes the picked type and
     * refreshes.
     */
    internal inner class CreditStatusClick : (View) -> Unit {
        override fun invoke(p1: View) {
            if (pvTime?.isShowing == true) {
                pvTime?.dismiss()
            }
            statusTv.textColor(R.color.main_color)
            animUp(drop1Iv, R.mipmap.ic_drop_up)

            SelectView.zRecordStatusSelect(
                activity!!,
                statusCl,
                statusStr,
                CreditStatusSelectListener(this@CreditFragment)
            )
        }
    }

    /**
     * The empty view is attached once and kept hidden until a first page actually comes back
     * empty, so "no records" does not show before any data arrives.
     */
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.emptyTv?.text = "暂无记录!"
        recordAdapter.emptyView = emptyView
        emptyView?.visibility = View.GONE
    }

    override fun dataObserver() {

        with(mViewModel) {
            // Null data ends the refresh and, on a load-more, steps pageNo back. Page 1 replaces
            // the list and toggles the empty view. A later empty page steps back and marks no more
            // data: loading page 3 with no records sets pageNo back to 2.
            mData.observe(this@CreditFragment) {
                if (it.data == null) {
                    srl.finishRefresh()
                    if (pageNo > 1) {
                        pageNo--
                        srl.finishLoadMore(false)
                    }
                    return@observe
                }
                if (1 == it.data.current) {
                    srl.finishRefresh()
                    recordAdapter.setNewData(it.data.records)
                    if (recordAdapter.data.isNullOrEmpty()) {
                        emptyView?.visibility = View.VISIBLE
                    } else {
                        emptyView?.visibility = View.GONE
                    }
                } else {
                    if (it.data.records.isNullOrEmpty()) {
                        pageNo--
                        srl.finishLoadMoreWithNoMoreData()
                    } else {
                        srl.finishLoadMore()
                        it.data.records?.let { it1 -> recordAdapter.addData(it1) }
                    }
                }
            }
        }
    }


    /**
     * Choosing the start field also resets the end text to its placeholder, because an end date is
     * only checked against the start date.
     */
    internal inner class CreditStartTvClick(private val view: View) : (TextView) -> Unit {
        override fun invoke(p1: TextView) {
            curStart = true
            endTv?.text = "结束时间"
            if (pvTime?.isShowing != true) {
                showTimePicker()
            }
        }
    }

    internal inner class CreditEndTvClick(private val view: View) : (TextView) -> Unit {
        override fun invoke(p1: TextView) {
            curStart = false
            if (pvTime?.isShowing != true) {
                showTimePicker()
            }
        }
    }

    /**
     * Applies only when neither field still shows its placeholder; the texts become the fragment's
     * date filters and the list refreshes.
     */
    internal inner class CreditPickerConfirmClick : (View) -> Unit {
        override fun invoke(p1: View) {
            val startDate = startTv?.text.toString()
            val endDate = endTv?.text.toString()
            if (startDate == "开始时间") {
                toastJ(activity!!, "请选择开始时间")
            } else if (endDate == "结束时间") {
                toastJ(activity!!, "请选择结束时间")
            } else {
                this@CreditFragment.startDate = startDate
                this@CreditFragment.endDate = endDate
                timeDropTv.text = "时间"
                timeDropTv.singleLine(true)
                pvTime?.dismiss()
                srl.autoRefresh()
            }
        }
    }

    /**
     * Dismisses without touching startDate or endDate, so the previous filter stays in force.
     */
    internal inner class CreditPickerCancelClick : (View) -> Unit {
        override fun invoke(p1: View) {
            timeDropTv.text = "时间"
            timeDropTv.singleLine(true)
            pvTime?.dismiss()
        }
    }

    internal inner class CreditPickerBodyClick : (View) -> Unit {
        override fun invoke(p1: View) {
        }
    }

    /**
     * Picks the field that wheel changes write to: true for start, false for end. showTimePicker
     * resets it to true.
     */
    var curStart = true

    fun getData() {
        mViewModel.getData(pageNo, pageSize, type!!, getUserUUID(), startDate, endDate, keyStr)
    }

    /**
     * Formats as zero-padded year-month-day, the same pattern that isBefore and the end-date check
     * parse back; returns "error" if formatting throws.
     */
    internal fun getTime(date: Date): String {// 可根据需要自行截取数据显示
        val format = SimpleDateFormat("yyyy-MM-dd")
        try {
            return format.format(date)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return "error"
    }

    /**
     * Each call hides the keyboard and shows the picker with its selectable range running from
     * twenty years ago to today, starting at today.
     */
    internal fun showTimePicker() {
        curStart = true
        KeyboardUtils.hideSoftInput(activity!!)

        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.YEAR, -20);
        val endDate = Calendar.getInstance()
        endDate.set(2019, 11, 28)

        // The layout callback stores the picker's start and end fields in startTv and endTv and
        // wires their clicks and the cancel and confirm buttons.
        if (timeBuilder == null) {
            timeBuilder = TimePickerBuilder(
                activity!!
            ) { date, v ->//选中事件回调

            }
                .setTimeSelectChangeListener { date ->
                    if (curStart) {
                        this.startTv?.text = getTime(date)
                        endTv?.text = "结束时间"
                    } else {
                        // Parses the start text; while it still shows its placeholder the parse
                        // fails and the picked date is used, so the end date is taken as picked.
                        val c = Calendar.getInstance()
                        val format = SimpleDateFormat("yyyy-MM-dd")
                        c.time = try { format.parse(this.startTv?.text.toString()) } catch (e: Exception) { date }
                        Log.d("showTimePicker", "showTimePicker: " + getTime(c.time) + "   " + getTime(date))
                        // an end date before the start date is reset to the start date
                        if (isBefore(getTime(date), getTime(c.time))) {
                            pvTime?.setDate(c)
                            endTv?.text = getTime(c.time)
                        } else {
                            endTv?.text = getTime(date)
                        }
                    }
                }
                .setLayoutRes(R.layout.pickerview_custom_time) {

                    it.singleClick { v -> CreditPickerBodyClick()(v) }
                    it.findViewById<View>(R.id.tvCancel).singleClick { v -> CreditPickerCancelClick()(v) }
                    it.findViewById<View>(R.id.tvFinish).singleClick { v -> CreditPickerConfirmClick()(v) }

                    startTv = it.findViewById(R.id.startTv)
                    endTv = it.findViewById(R.id.endTv)
                    startTv?.expand(20, 20)
                    endTv?.expand(20, 20)

                    // Restores the last confirmed dates into the fields, so reopening shows the
                    // active filter.
                    if (!this@CreditFragment.startDate.isNullOrEmpty()) {
                        startTv?.text = this@CreditFragment.startDate
                    }
                    if (!this@CreditFragment.endDate.isNullOrEmpty()) {
                        endTv?.text = this@CreditFragment.endDate
                    }
                    startTv?.singleClick { v -> CreditStartTvClick(it)(v) }
                    endTv?.singleClick { v -> CreditEndTvClick(it)(v) }
                }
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
                .isCyclic(false)
                .setOutSideColor(Color.parseColor("#6F000000"))
                .setOutSideCancelable(true)
        }

        timeBuilder?.setType(booleanArrayOf(true, true, true, false, false, false))
        pvTime = timeBuilder?.build()

        pvTime?.setKeyBackCancelable(false)//系统返回键监听屏蔽掉
        pvTime?.show(false)
        // When the picker closes, drop0Iv is animated back to its down arrow.
        pvTime?.setOnDismissListener {
            val it1 = requireView().findViewById<ImageView>(R.id.drop0Iv)
            animDown(it1, R.mipmap.ic_drop_down)
        }
    }

    /**
     * True only if s1 is strictly earlier than s2; equal dates, or a string that fails to parse,
     * give false.
     */
    internal fun isBefore(s1: String, s2: String): Boolean {
        var r = false
        val format = SimpleDateFormat("yyyy-MM-dd")
        try {
            val date1 = format.parse(s1)
            val date2 = format.parse(s2)
            r = date1?.before(date2) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return r
    }

    /**
     * Ends both the refresh and the load-more states, so neither spinner stays up once loading is
     * over.
     */
    override fun hideLoading() {
        super.hideLoading()
        srl.finishRefresh()
        srl.finishLoadMore()
    }

    companion object {
        fun newInstance(): CreditFragment {
            val args = Bundle()

            val fragment = CreditFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_credit_record
    }


    override fun initData() {
        super.initData()
        isInit = true
        //初始懒加载
        isCanLoadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCanLoadData()
    }

    /**
     * Loads only once the views are initialised and the fragment is visible, and only the first
     * time. A hidden pager page skips the load in initData and loads when setUserVisibleHint(true)
     * arrives.
     */
    private fun isCanLoadData() {
        if (!isInit) {
            return
        }

        if (userVisibleHint && !isLoad) {
            lazyLoad()
        } else {
            return
        }
        isLoad = true
    }

    fun lazyLoad() {
        srl.autoRefresh()
    }

    override fun showTip(msg: String) {
        // A load-more that got no answer (a network or data error) ends and steps the page back,
        // so the next load-more asks for the same page again.
        if (srl.state == RefreshState.Loading) {
            pageNo--
            srl.finishLoadMore(false)
        }
        super.showTip(msg)
    }
}
