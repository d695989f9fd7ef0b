/*
 * Shows a paged, pull-to-refresh list of the commission dealers bound to the current dealer id.
 * Refresh and load-more gestures set pageNo and ask the view model for that page. Each response
 * reaches dataObserver through the view model's LiveData. There it either replaces the list (page
 * 1), ends paging (an empty later page) or appends rows. pageNo is stepped back whenever a page
 * brings nothing, so the next load-more asks for it again. showTip and hideLoading also end the
 * refresh layout's animations, covering requests that end without data.
 */
package com.zalritro.qxzsh.ui.activity.sp

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.SpDealerBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.getDealerId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.widget.MyDividerItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

import org.jetbrains.anko.dip

class SpDealerListActivity : LifecycleActivity<SpDealerViewModel>() {

    /**
     * Page being requested: reset to 1 on refresh, raised on load-more, lowered again when a page
     * comes back empty or fails.
     */
    var pageNo = 1
    /**
     * Rows asked for per request; sent as the pageSize parameter.
     */
    var pageSize = 20

    override fun getLayoutId(): Int = R.layout.activity_sp_dealer

    var adapter = object : CommonAdapter<SpDealerBean>(R.layout.item_sp_dealer, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: SpDealerBean) {
            // A "RATE" commission is shown as a percentage by multiplying the value by 100, so a
            // fractional rate of 0.5 reads as 50 percent. Any other type shows the raw value as an
            // amount.
            helper.setText(R.id.shopNameTv, "商户名称：${item.name}")
                .setText(R.id.bindTimeTv, "绑定时间：${item.creationDate}")
                .setText(R.id.rateTv, "${if (item.commissionType == "RATE") "分佣比例：" else "分佣金额："}${
                    if (item.commissionType == "RATE")
                        (100 * item.commissionValue).toString() + "%" else item.commissionValue
                }")
        }
    }

    /**
     * Shown only after page 1 returns with no records; kept so dataObserver can toggle it.
     */
    var emptyView: View? = null
    fun setEmptyView() {
        // Inflated without a parent and handed to the adapter, then hidden so it does not appear
        // before the first response arrives.
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无记录!"
        adapter.emptyView = emptyView
        emptyView?.visibility = View.GONE
    }

    override fun dataObserver() {
        mViewModel.mData.observe(this) {
            // No data means the request failed. The refresh spinner is stopped, and a load-more is
            // also ended as failed after undoing its pageNo increment.
            if (it.data == null) {
                findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                if (pageNo > 1) {
                    pageNo--
                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(false)
                }
                return@observe
            }
            when {
                // The server's current page 1 means a refresh, so the list is replaced rather than
                // appended. The empty view is shown only when that first page has no rows.
                1 == it.data.current -> {
                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                    adapter.setNewData(it.data.records)
                    if (adapter.data.isNullOrEmpty())
                        emptyView?.visibility = View.VISIBLE
                    else
                        emptyView?.visibility = View.GONE
                }
                // A later page with no rows ends paging and undoes the increment, leaving pageNo
                // at the last page that had data.
                it.data.records.isNullOrEmpty() -> {
                    pageNo--
                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMoreWithNoMoreData()
                }
                else -> {
                    // A later page with rows is appended after the rows already shown.
                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
                    it.data.records?.let { it1 -> adapter.addData(it1) }
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        // Adds 10dp transparent gaps between items plus a further 14dp inset, so cards sit apart
        // without visible divider lines.
        findViewById<RecyclerView>(R.id.rlv).addItemDecoration(
            MyDividerItemDecoration(
                this,
                ColorDrawable(Color.TRANSPARENT),
                dip(10),
                0,
                0,
                0,
                dip(14),
                false
            )
        )
        findViewById<RecyclerView>(R.id.rlv).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            // A refresh always restarts at page 1, whatever page load-more had reached.
            pageNo = 1
            mViewModel.queryCommissionDealers(pageNo, pageSize, getDealerId())
        }
        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener {
            // The increment happens before the request; dataObserver and showTip undo it if the
            // page fails or is empty.
            pageNo++
            mViewModel.queryCommissionDealers(pageNo, pageSize, getDealerId())
        }
        // Runs after the adapter is attached so the empty view is set on the adapter the list
        // uses.
        setEmptyView()
    }

    override fun initData() {
        // Triggers the refresh listener, so the first page loads through the same path as a
        // pull-to-refresh.
        findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
    }

    override fun initToolbar() {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "分佣商户"
    }

    override fun hideLoading() {
        super.hideLoading()
        // Both animations are ended here, so a request that finishes without reaching dataObserver
        // still leaves no spinner running.
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
    }

    override fun showTip(msg: String) {
        // A load-more that got no answer (a network or data error) ends and steps the page back,
        // so the next load-more asks for the same page again.
        if (findViewById<SmartRefreshLayout>(R.id.srl).state == RefreshState.Loading) {
            pageNo--
            findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore(false)
        }
        super.showTip(msg)
    }
}
