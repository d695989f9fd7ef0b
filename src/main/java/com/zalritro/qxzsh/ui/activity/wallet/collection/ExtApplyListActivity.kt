/*
 * Shows a paged, filterable list of collection applications and opens a handling screen for each
 * one. initView reads the "type" extra, wires the adapter, empty view, pull-to-refresh, load-more
 * and the filter pickers, then starts the first load. Every refresh or load-more calls refresh(),
 * which sends the current filters and pageNum to the view model. dataObserver then replaces the
 * list for a first page or appends a later one. pageNum is stepped back whenever a load-more
 * brings nothing, both there and in showTip, so that it always names the last page actually shown.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CollectionApplyBean
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.showSinglePicker
import com.zalritro.qxzsh.showTimePicker
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.zalritro.qxzsh.common.CommonAdapter
import com.scwang.smartrefresh.layout.constant.RefreshState

import kotlinx.android.synthetic.main.activity_ext_apply_list.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class ExtApplyListActivity : LifecycleActivity<CollectionViewModel>() {
    private val mAdapter: CommonAdapter<CollectionApplyBean> =
        object :
            CommonAdapter<CollectionApplyBean>(R.layout.item_ext_apply, arrayListOf()) {
            override fun convert(helper: BaseViewHolder, item: CollectionApplyBean) {
                helper.addOnClickListener(R.id.processTv)
                // collectionOrderType is the activity's field, read at bind time, so rows turn
                // green only for "internal" lists and grey for every other value.
                helper.setText(R.id.timeTv, item.applyTime)
                    .setText(R.id.orderNumberTv, item.orderNumber)
                    .setTextColor(
                        R.id.orderNumberTv,
                        Color.parseColor(if (collectionOrderType == "internal") "#ff08c4a9" else "#ff333333")
                    )
                    .setText(R.id.nameTv, item.userName)
                    .setText(R.id.applyTypeTv, item.applyTypeStr)
                    .setText(R.id.applyStatusTv, "审核状态:${item.statusStr}")
                    .setText(
                        R.id.processTv,
                        if (item.status == "0") "去处理" else "去查看"
                    )
            }
        }
    /**
     * pageNum is 1-based. The load-more listener raises it before the request, and the refresh
     * listener resets it to 1.
     */
    var pageSize = 20
    var pageNum = 1
    var userName = ""
    var mobile = ""
    /**
     * This is replaced in initView by the "type" extra. Only the exact value "internal" changes
     * behaviour: the row colour, opening the order detail, and the preset status filter.
     */
    var collectionOrderType = "external"
    var emptyView: View? = null
    var statusList = arrayListOf("全部", "申请处理中", "申请通过", "申请拒绝")
    var status = ""
    var applyType = ""
    var typeList = arrayListOf("全部", "结清金额", "结算", "申请留案")

    override fun dataObserver() {
        mViewModel.extApplyListData.observe(this) {
            if (!it.data.isNullOrEmpty()) {
                // Whether to replace or append is decided by the server's current page, not by
                // pageNum, so a reply for page 1 always clears the old rows.
                if (it.data!!.current == 1) {
                    srl.finishRefresh()
                    it.data!!.records?.let { data ->
                        mAdapter.setNewData(data)
                        // The scroll to the top is skipped for an empty list, since there is no
                        // position 0 to scroll to.
                        if (!mAdapter.data.isNullOrEmpty()) {
                            rlv.smoothScrollToPosition(0)
                        }
                    }
                    if (mAdapter.data.isNullOrEmpty()) {
                        emptyView?.visibility = View.VISIBLE
                    } else {
                        emptyView?.visibility = View.GONE
                    }
                    // This clears a no-more-data flag left by an earlier load-more, so load-more
                    // works again after a new first page.
                    srl.setNoMoreData(false)
                } else {
                    // An empty later page means the end of the data. pageNum goes back, for
                    // example from 4 to 3, so it matches the last page that had rows.
                    if (it.data!!.records.isNullOrEmpty()) {
                        pageNum--
                        srl.finishLoadMoreWithNoMoreData()
                    } else {
                        srl.finishLoadMore(0)
                        mAdapter.addData(it.data!!.records!!)
                    }
                }
            } else {
                // With no page data in the response, this stops the refresh or load-more animation,
                // steps a load-more pageNum back and leaves the list as it was.
                srl.finishRefresh()
                if (pageNum > 1) {
                    pageNum--
                    srl.finishLoadMore(false)
                }
            }
        }
        mViewModel.allExtAmountData.observe(this) {
            it.data?.let { data ->
                allAmountTv.text = "催回金额:${data}元"
            }
        }
    }

    override fun initToolbar() {
        tv_tool_bar_title.text = "待审核订单"
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_ext_apply_list

    override fun initView() {
        super.initView()
        // getStringExtra gives null when the extra is absent, and toString() turns that into the
        // text "null", which is treated as a non-internal list.
        collectionOrderType = intent.getStringExtra("type").toString()
        rlv.adapter = mAdapter
        setEmptyView()
        srl.setOnRefreshListener {
            pageNum = 1
            refresh()
        }
        srl.setOnLoadMoreListener {
            pageNum++
            refresh()
        }
        statusLl.singleClick {
            showSinglePicker(statusList) { position, item ->
                statusTv.text = item
                // picker position -> status code sent to the server
                status = when (position) {
                    0 -> ""
                    1 -> "0"
                    2 -> "1"
                    3 -> "-1"
                    else -> ""
                }
                // autoRefresh fires the refresh listener, so the new status is sent with pageNum
                // reset to 1.
                srl.autoRefresh()
            }
        }
        overdueLl.singleClick {
            showSinglePicker(typeList) { position, item ->
                // picker position -> apply type code sent to the server
                applyType = when (position) {
                    0 -> ""
                    // Positions 1 to 3 map to type codes "3", "4" and "5"; position 0, "全部", sends
                    // an empty code, which applies no type filter.
                    1 -> "3"
                    2 -> "4"
                    3 -> "5"
                    else -> ""
                }
                overdueTagTv.text = item
                srl.autoRefresh()
            }
        }
        callTimeLl.singleClick {
            showTimePicker(false, false, false, true, true, false, "yyyy-MM-dd HH:mm") {
                callTimeTv.text = it
            }
        }

        commitTv.singleClick {
            KeyboardUtils.hideSoftInput(this)
            srl.autoRefresh()
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.processTv -> {
                    KeyboardUtils.hideSoftInput(this)
                    // Request code 1 is the one onActivityResult checks before it reloads the
                    // list.
                    startActivityForResult<ApplyActivity>(
                        1,
                        Pair("extra_id", mAdapter.data[position].id),
                        Pair("type", mAdapter.data[position].applyType),
                        Pair("title", mAdapter.data[position].applyTypeStr)
                    )
                }
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            if (collectionOrderType == "internal") {
                startActivity<OrdersDetailActivity>(
                    Pair("OrderNumber", mAdapter.data[position].orderNumber),
                    Pair("outsourcingStatus", "0"),
                    Pair("returnCarAmount", "")
                )
            }
        }
        // For internal lists the status filter is preset to pending ("0"). This must happen before
        // the autoRefresh below, so the first request already carries it.
        if (collectionOrderType == "internal") {
            statusTv.text = "申请处理中"
            status  = "0"
        }
        srl.autoRefresh()
    }

    fun setEmptyView() {
        // The view is inflated with no parent because the adapter attaches it itself through
        // setEmptyView.
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无订单!"
        mAdapter.setEmptyView(emptyView)
        // It stays hidden until dataObserver sees a first-page result and decides whether the list
        // is empty.
        emptyView?.visibility = View.GONE
    }

    override fun initData() {
        super.initData()
    }

    private fun refresh() {
        // The name and order texts are read from the views on every call, so typed search terms
        // take effect on the next refresh or load-more, as the commit button triggers.
        mViewModel.getCollectionApplyList(
            com.zalritro.qxzsh.getUserId(),
            nameTv.text.toString(),
            orderEt.text.toString(),
            status, applyType, collectionOrderType, pageSize, pageNum
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the apply screen reloads; backing out without a result keeps the
        // current rows and page.
        if (resultCode == RESULT_OK && requestCode == 1) {
            srl.autoRefresh()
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
