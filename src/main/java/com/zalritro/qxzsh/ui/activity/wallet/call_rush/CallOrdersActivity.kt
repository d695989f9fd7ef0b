/*
 * Shows a paged, pull-to-refresh list of overdue orders filtered by a range of overdue days, and
 * lets the user start a collection call on one order. The refresh and load-more listeners set
 * pageNum and then call refresh(), which reads the two day fields and asks the ViewModel for a
 * page. The answer comes back through pageListData in dataObserver: page 1 replaces the list and
 * later pages are appended. pageNum is shared state that is raised before a load-more and lowered
 * again when that page comes back empty or fails, so the next load-more asks for the same page.
 * showCallSetData decides whether the toolbar icon that opens CallSettingsActivity is visible.
 */
package com.zalritro.qxzsh.ui.activity.wallet.call_rush

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CallOrderBean
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.common.CommonAdapter
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.android.synthetic.main.activity_call_orders.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class CallOrdersActivity : LifecycleActivity<CallRushViewModel>() {
    /**
     * Created in setEmptyView and shown only when a first-page answer leaves the adapter empty.
     */
    var emptyView: View? = null

    private val mAdapter = object :
        CommonAdapter<CallOrderBean>(R.layout.item_call_order, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: CallOrderBean) {
            helper.setText(R.id.applyTimeTv, item.creationDate.toString())
                .setText(R.id.orderNumberTv, item.orderNumber.toString())
                .setText(R.id.carNumberTv, item.userName.toString())
                .setText(R.id.linkWayTv, item.mobile.toString())
                .setText(R.id.overdueDayTv, "逾期" + item.overdueDays + "天")
            // Registering callTv sends its taps to setOnItemChildClickListener instead of the item
            // click listener.
            helper.addOnClickListener(R.id.callTv)
        }

    }
    /**
     * Reused for every call request and cleared first, so it always carries exactly one order
     * number.
     */
    var beans: MutableList<String> = ArrayList()
    var pageSize = 20
    /**
     * One-based; a response whose current is 1 is treated as a refresh.
     */
    var pageNum = 1
    /**
     * Both are overwritten by refresh() before every request, so these starting values are never
     * sent.
     */
    var overdueDaysMin = "0"
    var overdueDaysMax = "0"

    override fun dataObserver() {
        mViewModel.run {
            pageListData.observe(this@CallOrdersActivity, {
                // When data is missing, the refresh ends, and a failed load-more (pageNum > 1)
                // steps the page back.
                if (!isNullOrEmpty(it.data)) {
                    // Resetting no-more-data lets load-more work again after an earlier load-more
                    // hit the end of the list.
                    if (it.data.current == 1) {
                        srl.finishRefresh()
                        it.data.records?.let { it1 ->
                            mAdapter.setNewData(it1)
                            if (mAdapter.data.isNotEmpty()) {
                                //将recyclerview移到顶部
                                rlv?.smoothScrollToPosition(0)
                            }
                        }
                        if (mAdapter.data.isNullOrEmpty()) {
                            emptyView?.visibility = View.VISIBLE
                        } else {
                            emptyView?.visibility = View.GONE
                        }
                        srl.setNoMoreData(false)
                    } else {
                        // An empty later page points pageNum back at the last page that had
                        // records; for example, an empty page 3 returns pageNum to 2.
                        if (it.data.records.isNullOrEmpty()) {
                            pageNum--
                            srl.finishLoadMoreWithNoMoreData()
                        } else {
                            srl.finishLoadMore(0)
                            mAdapter.addData(it.data.records!!)
                        }

                    }
                } else {
                    srl.finishRefresh()
                    // Only load-more raises pageNum above 1, so a refresh failure leaves it
                    // unchanged.
                    if (pageNum > 1) {
                        pageNum--
                        srl.finishLoadMore(false)
                    }
                }
            })
            overdueOrderCallData.observe(this@CallOrdersActivity, {
                // Only a response code of "0000" produces the toast; any other code passes
                // silently here.
                if (it.code != "0000") return@observe
                toastJ(this@CallOrdersActivity,"处理成功")
            })

            showCallSetData.observe(this@CallOrdersActivity,{
                iv_tool_bar_right.visibleOrGone(it.data)
            })
        }
    }

    //设置空页面
    fun setEmptyView() {
        // Inflated without a parent and hidden at first, so it stays out of sight until a
        // first-page answer proves the list empty.
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无催收逾期订单!"
        mAdapter.emptyView = emptyView
        emptyView?.visibility = View.GONE
    }

    override fun initView() {
        super.initView()
        rlv.adapter = mAdapter
        setEmptyView()
        rlv.adapter = mAdapter
        srl.autoRefresh()
        srl.setOnRefreshListener {
            // Resetting pageNum to 1 makes the answer take the replace branch in dataObserver.
            pageNum = 1
            refresh()
        }
        srl.setOnLoadMoreListener {
            // Raised before the request; dataObserver and showTip lower it again if the page fails
            // or is empty.
            pageNum++
            refresh()
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.callTv -> {
                    KeyboardUtils.hideSoftInput(this)
                    AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setLeftText("否")
                        .setRightText("是")
                        .setContent("是否催收呼叫？")
                        .setOnRightListener {
                            // Loading is shown here, and the answer arrives through
                            // overdueOrderCallData.
                            showLoading()
                            beans.clear()
                            beans.add(mAdapter.data[position].orderNumber)
                                mViewModel.overdueOrderCall(beans)
                        }
                        .build()
                        .show(
                            supportFragmentManager,
                            "ExitAlertDialog"
                        )
                }
            }
        }
        // Opens the details with this row's order number, a fixed outsourcingStatus of "0" and an
        // empty returnCarAmount.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity<OrdersDetailActivity>(
                "OrderNumber" to mAdapter.data[position].orderNumber,
                "outsourcingStatus" to "0",
                "returnCarAmount" to ""
            )
        }

        searchLl.expand(10, 10)
        // Search resets to page 1 and goes through autoRefresh, so the refresh listener above does
        // the fetch.
        searchLl.singleClick {
            KeyboardUtils.hideSoftInput(this)
            pageNum = 1
            srl.autoRefresh()
        }
        startDayTv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A leading zero replaces the whole entry with "1"; for example, typing "05" gives
                // "1". The re-entrant call stops because "1" does not start with "0", and the
                // cursor is moved to the end.
                if (s?.startsWith("0") == true) {
                    startDayTv.setText("1")
                    startDayTv.setSelection(startDayTv.text.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        endDayTv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s?.startsWith("0") == true) {
                    endDayTv.setText("1")
                    endDayTv.setSelection(endDayTv.text.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun refresh() {
        // When both fields are filled they are compared as numbers; for example, min 30 and max 10
        // ends the refresh with a toast and sends no request.
        if (!isNullOrEmpty(startDayTv.text.toString()) && (!isNullOrEmpty(
                endDayTv.text.toString()
            ))
        ) {
            overdueDaysMin = startDayTv.text.toString()
            overdueDaysMax = endDayTv.text.toString()
            if (overdueDaysMax.toInt() < overdueDaysMin.toInt()) {
                srl.finishRefresh()
                toastJ(this, "最低逾期天数不能大于最高逾期天数")
                return
            }
        } else {
            // An empty field falls back to its default; for example, only a start of "5" gives a
            // range of 5 to 99999.
            overdueDaysMin =
                if (startDayTv.text.isNotEmpty()) startDayTv.text.toString() else "1"
            overdueDaysMax =
                if (endDayTv.text.isNotEmpty()) endDayTv.text.toString() else "99999"
        }
        mViewModel.getOverdueOrderPageList(
            com.zalritro.qxzsh.getUserId(),
            overdueDaysMin!!,
            overdueDaysMax!!,
            pageSize,
            pageNum
        )
    }


    override fun initData() {
        super.initData()
        // Asks whether the call-settings icon should be shown; the answer is handled by
        // showCallSetData.
        mViewModel.showCallSet(com.zalritro.qxzsh.getUserId())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_call_orders
    }

    override fun initToolbar() {
        tv_tool_bar_title.text="催收逾期订单"
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }

        iv_tool_bar_right.setImageResource(R.mipmap.hjcs)
        // The icon is forced to 66 by 22 dp and stretched to fit with FIT_XY.
        iv_tool_bar_right.layoutParams.width = dip(66)
        iv_tool_bar_right.layoutParams.height = dip(22)
        iv_tool_bar_right.scaleType=ImageView.ScaleType.FIT_XY
        iv_tool_bar_right.singleClick {
            startActivity<CallSettingsActivity>()
        }
    }

    override fun showTip(msg: String) {
        // A load-more that got no answer (a network or data error) ends and steps the page back,
        // so the next load-more asks for the same page again.
        if (srl.state == RefreshState.Loading) {
            pageNum--
            srl.finishLoadMore(false)
        }
        super.showTip(msg)
    }
}
