/*
 * Shows a paged list of outsourced collection orders, filtered by the name and phone fields, a
 * recovery status and an overdue-days tag, along with the total recovered amount for the same
 * filters. Pull-to-refresh sets pageNum to 1 and load-more raises it, and both then call
 * refresh(), which sends the page query and the total query to the view model. dataObserver
 * replaces the list on page 1 and appends later pages, stepping pageNum back when a later page
 * comes back empty or fails. The overdue tags fetched in initData fill the lists that the tag
 * picker and getTag() read.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CollectionOrderBean
import com.zalritro.qxzsh.bean.LabelValueBean
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.showSinglePicker
import com.zalritro.qxzsh.showTimePicker
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.common.CommonAdapter
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.android.synthetic.main.activity_collection_out_order.*
import org.jetbrains.anko.startActivity

class ExtCollectionOutOrderActivity : LifecycleActivity<CollectionViewModel>() {

    /**
     * Each row registers logTv as a child click target, so setOnItemChildClickListener in initView
     * receives taps on it.
     */
    private val mAdapter = object :
        CommonAdapter<CollectionOrderBean>(R.layout.item_collection_out, ArrayList()) {

        override fun convert(helper: BaseViewHolder, item: CollectionOrderBean) {
            helper.addOnClickListener(R.id.logTv)
                .setText(R.id.timeTv, item.orderEffectiveTime)
                .setText(R.id.orderNumberTv, item.orderNumber)
                .setTextColor(R.id.orderNumberTv, Color.parseColor("#ff333333"))
                .setText(R.id.nameTv, item.userName)
                .setText(R.id.phoneTv, item.mobile)
                .setText(R.id.outLeftDayTv, "委外剩余天数:" + item.remainingDays + "天")
                .setText(R.id.moneyTv, "逾期金额:" + item.overdueAmount + "元")
                .setText(R.id.recoverTv, "催回金额:" + item.recoverAmount + "元")
        }
    }
    var pageSize = 20
    /**
     * Pages are 1-based; pageNum always names the page most recently requested.
     */
    var pageNum = 1
    var userName: String = ""
    var mobile: String = ""
    /**
     * Holds no code when "全部" is chosen, otherwise one code: statusList position minus one, so
     * "部分催回" at position 2 sends "1".
     */
    var recoverStatus: ArrayList<String> = ArrayList()
    var dayTags: ArrayList<LabelValueBean> = ArrayList()
    /**
     * Labels kept in the same order as dayTags, so a picker position on tagStrs is also an index
     * into dayTags.
     */
    var tagStrs: ArrayList<String> = ArrayList()
    var statusList: ArrayList<String> = arrayListOf("全部", "未催回", "部分催回", "全部催回")
    var tagPos: Int = 0
    var emptyView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_collection_out_order
    }

    /**
     * Both calls read the same current filters, so the list and the total describe the same set of
     * orders.
     */
    private fun refresh() {
        mViewModel.getExtDealerCollectionOrderPageList(
            com.zalritro.qxzsh.getUserId(),
            nameTv.text.toString(),
            phoneEt.text.toString(),
            recoverStatus,
            getTag(),
            pageSize,
            pageNum
        )
        mViewModel.getExternalCollectionRecoverAmount(
            com.zalritro.qxzsh.getUserId(),
            nameTv.text.toString(),
            phoneEt.text.toString(),
            recoverStatus,
            getTag()
        )
    }

    /**
     * Sends 0 until the tags have loaded; after that it sends the numeric value of the tag at
     * tagPos.
     */
    fun getTag(): Int {
        return if (isNullOrEmpty(dayTags)) {
            0
        } else {
            dayTags[tagPos].value.toInt()
        }
    }

    /**
     * The empty view stays hidden until a first-page answer comes back with no rows.
     */
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无订单!"
        mAdapter.setEmptyView(emptyView)
        emptyView?.visibility = View.GONE
    }

    override fun dataObserver() {
        mViewModel.extOutOrderListData.observe(this, Observer {
            if (!isNullOrEmpty(it.data)) {
                // A first page answer ends the refresh, replaces all rows and clears the
                // no-more-data flag, so load-more works again after an earlier list was exhausted.
                if (it.data?.current == 1) {
                    srl.finishRefresh()
                    it.data?.records?.let {
                        mAdapter.setNewData(it)
                        if (!isNullOrEmpty(mAdapter.data)) {
                            rlv.smoothScrollToPosition(0)
                        }
                    }

                    if (isNullOrEmpty(mAdapter.data)) {
                        emptyView?.visibility = View.VISIBLE
                    } else {
                        emptyView?.visibility = View.GONE
                    }

                    srl.setNoMoreData(false)
                } else {
                    // An empty later page moves pageNum back to the last page that had rows, for
                    // example from 4 to 3, and stops further load-more.
                    if (isNullOrEmpty(it.data?.records)) {
                        --pageNum
                        srl.finishLoadMoreWithNoMoreData()
                    } else {
                        srl.finishLoadMore(0)
                        it.data?.records?.let { it1 -> mAdapter.addData(it1) }
                    }
                }
            } else {
                // With no data, a load-more (pageNum above 1) rolls the page back and ends as
                // failed; the refresh is finished in either case.
                if (pageNum > 1) {
                    --pageNum
                    srl.finishLoadMore(false)
                }
                srl.finishRefresh()
            }
        })

        mViewModel.overdueDaysTagData.observe(this, Observer {
            if (it.data != null) {
                // Both lists are cleared and refilled together to keep their indexes aligned.
                dayTags.clear()
                dayTags.addAll(it.data!!)
                tagStrs.clear()
                tagStrs.addAll(dayTags.map { bean -> bean.label })
            }
        })

        mViewModel.allAmount.observe(this, Observer {
            it.data?.let {
                allAmountTv.setText("催回金额:" + it + "元")
            }
        })
    }

    override fun initView() {
        super.initView()
        rlv.adapter = mAdapter
        setEmptyView()
        //自动刷新
        srl.autoRefresh()
        // Refresh restarts from page 1 with the current filters.
        srl.setOnRefreshListener {
            pageNum = 1
            refresh()
        }
        srl.setOnLoadMoreListener {
            // The page is raised before the request, so refresh() asks for the next page.
            pageNum++
            refresh()
        }
        statusLl.singleClick {
            this@ExtCollectionOutOrderActivity.showSinglePicker(statusList) { position, value ->
                statusTv.text = value
                recoverStatus.clear()
                if (position != 0) {
                    recoverStatus.add((position - 1).toString())
                }
                // autoRefresh fires the refresh listener, which reloads from page 1 with the new
                // status.
                srl.autoRefresh()
            }
        }

        overdueLl.singleClick {
            this@ExtCollectionOutOrderActivity.showSinglePicker(tagStrs) { position, value ->
                tagPos = position
                overdueTagTv.text = dayTags[tagPos].label
                srl.autoRefresh()
            }
        }

        callTimeLl.singleClick {
            // The chosen time is only written into callTimeTv.
            showTimePicker(h = true, m = true, format = "yyyy-MM-dd HH:mm") {
                callTimeTv.text = it
            }
        }

        commitTv.singleClick {
            // Hides the keyboard, then reloads from page 1 so the text typed in the name and phone
            // fields is applied.
            KeyboardUtils.hideSoftInput(this)
            srl.autoRefresh()
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view?.id == R.id.logTv) {
                KeyboardUtils.hideSoftInput(this)
                // Opens the log screen for this row's order, passing its order number under the
                // key "OrderNumber".
                startActivity<ExtCollectionLogActivity>("OrderNumber" to mAdapter.data[position].orderNumber)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Loads the overdue-day tags that the tag picker lists.
        mViewModel.getOverdueDaysTag()
    }

    override fun initToolbar() {
        tv_tool_bar_title.setText("资产处置订单")
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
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
