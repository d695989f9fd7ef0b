/*
 * Shows a paged, filterable list of outsourced collection orders with a running recovered-amount
 * total. Header filters feed refresh(), which asks the view model for one page of orders and for
 * the matching total in the same call; these filters are recovery status, overdue-day tag, and
 * name and phone text. dataObserver() handles the answers: page 1 replaces the list and later
 * pages are appended. pageNum is stepped back when a load-more brings nothing, so it keeps naming
 * the last page actually shown. The overdue-day tags are requested once in initData() and fill
 * both dayTags and the picker labels in tagStrs.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CollectionOrderBean
import com.zalritro.qxzsh.bean.LabelValueBean
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.showSinglePicker
import com.zalritro.qxzsh.showTimePicker
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.zalritro.qxzsh.common.CommonAdapter
import com.scwang.smartrefresh.layout.constant.RefreshState

import kotlinx.android.synthetic.main.activity_collection_out_order.*

import org.jetbrains.anko.startActivity

class CollectionOutOrderActivity : LifecycleActivity<CollectionViewModel>() {
    /**
     * Placeholder the adapter shows for an empty first page; it is hidden until dataObserver()
     * decides whether any rows came back.
     */
    var emptyView: View? = null
    /**
     * Binds each order row and registers the log button as a child click, so the item-child
     * listener in initView() can open the log for that row.
     */
    private val mAdapter =
        object : CommonAdapter<CollectionOrderBean>(
            R.layout.item_collection_out,
            mutableListOf()
        ) {
            override fun convert(helper: BaseViewHolder, item: CollectionOrderBean) {
                helper.addOnClickListener(R.id.logTv)
                helper.setText(R.id.timeTv, item.orderEffectiveTime)
                    .setText(R.id.orderNumberTv, item.orderNumber)
                    .setText(R.id.nameTv, item.userName)
                    .setText(R.id.phoneTv, item.mobile)
                    .setText(R.id.outLeftDayTv, "委外剩余天数:${item.remainingDays}天")
                    .setText(R.id.moneyTv, "逾期金额:${item.overdueAmount}元")
                    .setText(R.id.collectionTv, "催回金额:${item.recoverAmount}元")
                    .setGone(R.id.commissionFeeRate, true)
                    .setGone(R.id.commissionFeeRateValue, true)
                    .setText(R.id.commissionFeeRateValue, item.feeStr)
            }
        }

    /**
     * Both calls get the same filters so the list and the total stay in step; only the page query
     * takes pageSize and pageNum.
     */
    private fun refresh() {
        mViewModel.getDealerCollectionOrderPageList(
            com.zalritro.qxzsh.getUserId(),
            nameTv.text.toString(),
            phoneEt.text.toString(),
            recoverStatus,
            getTag(),
            pageSize,
            pageNum
        )
        mViewModel.getRecoverAmount(
            com.zalritro.qxzsh.getUserId(),
            nameTv.text.toString(),
            phoneEt.text.toString(),
            recoverStatus,
            getTag()
        )
    }

    var tagPos = 0
    /**
     * Returns the numeric value of the chosen overdue-day tag, or 0 before any tags have arrived;
     * a selected tag whose value is "30" yields 30.
     */
    fun getTag(): Int {
        return if (dayTags.isNullOrEmpty()) 0
        else dayTags[tagPos].value.toInt()
    }


    /**
     * The view starts hidden so it does not show before the first response arrives.
     */
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无订单!"
        mAdapter.setEmptyView(emptyView)
        emptyView?.visibility = View.GONE
    }


    override fun dataObserver() {
        mViewModel.outOrderListData.observe(this, Observer {
            if (!it.data.isNullOrEmpty()) {
                // A current page of 1 is a fresh query, from a pull or a filter change. The rows
                // are replaced, the list returns to the top, the empty view follows the result,
                // and load-more is re-enabled.
                if (it.data!!.current == 1) {
                    srl.finishRefresh()
                    it.data!!.records?.let { it1 ->
                        mAdapter.setNewData(it1)
                        if (!mAdapter.data.isNullOrEmpty()) {
                            rlv.smoothScrollToPosition(0)
                        }
                    }
                    if (mAdapter.data.isNullOrEmpty()) {
                        emptyView?.visibility = View.VISIBLE
                    } else {
                        emptyView?.visibility = View.GONE
                    }
                    srl.setNoMoreData(false)
                } else {
                    // A later page with no records means the end was passed. pageNum is stepped
                    // back and load-more is closed; for example, after pages 1 and 2 load, an
                    // empty page 3 returns pageNum to 2.
                    if (it.data!!.records.isNullOrEmpty()) {
                        pageNum--
                        srl.finishLoadMoreWithNoMoreData()
                    } else {
                        srl.finishLoadMore(0)
                        mAdapter.addData(it.data!!.records!!)
                    }
                }
            } else {
                // Stops the refresh or load-more indicator when the response carries no data.
                if (pageNum > 1) {
                    // Steps pageNum back so the next load-more asks for the same page again.
                    pageNum--
                    srl.finishLoadMore(false)
                } else {
                    srl.finishRefresh()
                }
            }
        })
        // Keeps dayTags and tagStrs in the same order, so a picker position indexes straight into
        // dayTags; a null answer leaves the previous tags in place.
        mViewModel.overdueDaysTagData.observe(this, Observer {
            if (it.data != null) {
                dayTags.clear()
                dayTags.addAll(it.data!!)
                tagStrs.clear()
                tagStrs.addAll(dayTags.map {it.label})
            }
        })
        mViewModel.allAmountData.observe(this,  Observer {
            if (it.data != null) {
                allAmountTv.text = "催回金额:${it.data!!}元"
            }
        })
    }

    /**
     * pageNum is reset to 1 on each refresh and raised by one on each load-more.
     */
    var pageSize = 20
    var pageNum = 1
    var userName = ""
    var mobile = ""
    /**
     * Holds at most one status code; an empty list means no status filter.
     */
    var recoverStatus = arrayListOf<String>()
    var dayTags = arrayListOf<LabelValueBean>()
    var tagStrs = arrayListOf<String>()
    var statusList = arrayListOf<String>("全部", "未催回", "部分催回", "全部催回")
    override fun initView() {
        super.initView()
        rlv.adapter = mAdapter
        setEmptyView()
        srl.autoRefresh()
        // Pull-to-refresh, and every filter change that calls autoRefresh(), restarts from page 1.
        srl.setOnRefreshListener {
            pageNum = 1
            refresh()
        }
        srl.setOnLoadMoreListener {
            // Pre-incremented so refresh() asks for the next page; dataObserver() and showTip()
            // undo the step when that page fails or comes back empty.
            ++pageNum
            refresh()
        }
        statusLl.singleClick {
            this@CollectionOutOrderActivity.showSinglePicker(statusList) { position, text ->
                statusTv.text = text
                recoverStatus.clear()
                // position 0 means "all"; the others map to status codes starting at 0
                if (position != 0) {
                    recoverStatus.add(((position - 1).toString()))
                }
                srl.autoRefresh()
            }
        }
        overdueLl.singleClick {
            // Only the index is stored here; getTag() reads that tag's value during the refresh
            // started below.
            this@CollectionOutOrderActivity.showSinglePicker(tagStrs) { position, text ->
                tagPos = position
                overdueTagTv.text = dayTags[tagPos].label
                srl.autoRefresh()
            }
        }
        callTimeLl.singleClick {
            this@CollectionOutOrderActivity.showTimePicker(
                h = true,
                m = true,
                format = "yyyy-MM-dd HH:mm"
            ) {
                // The chosen time is only displayed; refresh() does not read it.
                callTimeTv.text = it
            }
        }
        // Hides the keyboard and reloads from page 1 with the current name and phone text.
        commitTv.singleClick {
            KeyboardUtils.hideSoftInput(this)
            srl.autoRefresh()
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.logTv -> {
                    KeyboardUtils.hideSoftInput(this)
                    startActivity<ExtCollectionLogActivity>(
                        "OrderNumber" to mAdapter.data[position].orderNumber

                    )
                }
            }
        }
        // Opens the order detail for the tapped row with fixed outsourcing status and return
        // amount extras.
        mAdapter.setOnItemClickListener { _, _, pos ->
            startActivity<OrdersDetailActivity>(
                "OrderNumber" to mAdapter.data[pos].orderNumber,
                "outsourcingStatus" to "0",
                "returnCarAmount" to ""
            )
        }
    }

    override fun initData() {
        super.initData()
        // This is the only request for the tags, so until it answers getTag() falls back to 0.
        mViewModel.getOverdueDaysTag()
    }

    override fun initToolbar() {
        tv_tool_bar_title.text = "资产处置订单"
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_collection_out_order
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
