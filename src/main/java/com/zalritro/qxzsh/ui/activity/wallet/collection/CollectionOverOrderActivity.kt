/*
 * Shows a paged, filterable list of overdue collection orders, where the user can tick orders and
 * send one or several to the outsourcing screen. initData loads the overdue-day tags and the shop
 * list. The refresh layout's refresh and load-more listeners call refresh(), which sends the
 * current filters and pageNum to the view model. dataObserver takes each returned page and
 * replaces or extends the adapter's data. Selection lives in each item's isSelected flag plus the
 * screen-wide selectAll flag, and numTv shows how many selected items are not yet outsourced.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CollectionOverdueOrderBean
import com.zalritro.qxzsh.bean.LabelValueBean
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.showSinglePicker
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.zalritro.qxzsh.common.CommonAdapter
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.android.synthetic.main.activity_collection_over_order.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class CollectionOverOrderActivity : LifecycleActivity<CollectionViewModel>() {

    //发起委外的请求码
    var forOutAction = 1000

    var selectOrders = arrayListOf<String>()
    var singleSelectOrders = arrayListOf<String>()
    var dayTags = arrayListOf<LabelValueBean>()

    //全选标识
    var selectAll: Boolean = false

    //适配器
    private var mAdapter = object : CommonAdapter<CollectionOverdueOrderBean>(R.layout.item_collection_order, arrayListOf()) {
        // Rows for orders not yet outsourced show both the checkbox and the outsourcing button.
        // The checked icon is drawn when either selectAll or the item's own flag is set, so
        // toggling selectAll redraws every row correctly after notifyDataSetChanged.
        override fun convert(helper: BaseViewHolder, item: CollectionOverdueOrderBean) {
            helper.run {
                addOnClickListener(R.id.outsourcingTv)
                addOnClickListener(R.id.checkIv)
                getView<ImageView>(R.id.checkIv).expand(20, 20)
            }
            helper.setText(R.id.timeTv, item.creationDate)
                    .setText(R.id.nameTv, item.userName)
                    .setText(R.id.orderNumberTv, item.orderNumber)
                    .setText(R.id.phoneTv, item.mobile)

                    .setText(R.id.overdueDayTv, "逾期天数:${item.overdueDays}天")
                    .setText(R.id.moneyTv, "逾期金额:${item.overdueAmount}元")
                    .setVisible(R.id.checkIv, !item.isOutsourcingStatus)
                    .setGone(R.id.outsourcingTv, !item.isOutsourcingStatus)
                    .setImageResource(R.id.checkIv, if (selectAll || item.isSelected) R.mipmap.icon_checked else R.mipmap.icon_check)
        }
    }

    //列表所需参数
    var pageSize = 1000
    /**
     * Pages start at 1. It is stepped back whenever a load-more yields nothing or fails, so the
     * next load-more asks for the same page again.
     */
    var pageNum: Int = 1
    /**
     * Nothing in this class changes this or overdueDaysMax, so each request sends both as "0".
     */
    var overdueDaysMin = "0"//最小逾期天数
    var overdueDaysMax = "0"//最大逾期天数
    /**
     * Empty until a shop is picked; after that it holds exactly one shop value, replaced on each
     * pick.
     */
    var dealers = arrayListOf<String>()//门店ID
    /**
     * Index into dayTags, set from the tag picker's position; stays 0 until a tag is picked.
     */
    var tagPos: Int = 0//选中的逾期天数标签位置


    /**
     * Kept as a field so the list observer can show or hide it after the first page arrives.
     */
    var emptyView: View? = null

    //门店列表数据
    var shopIds = arrayListOf<OrderStatusBean>()
    var shopStrs = arrayListOf<String>()
    var tagStrs = arrayListOf<String>()//逾期时间标签
    //刷新列表数据
    private fun refresh() {
        // Name and phone are read from the input fields at call time, so typed text only applies
        // from the next refresh or load-more.
        mViewModel.getCollectionOrderPageList(com.zalritro.qxzsh.getUserId(), overdueDaysMin, overdueDaysMax, getTag(), nameTv.text.toString(), phoneEt.text.toString(), dealers, pageSize, pageNum)
    }

    /**
     * Gives the chosen tag's value as an Int, or 0 while no tags have loaded. For example, a tag
     * whose value is "7" at tagPos yields 7.
     */
    fun getTag(): Int {
        return if (dayTags.isNullOrEmpty()) {
            0
        } else {
            dayTags[tagPos].value.toInt()
        }
    }

    /**
     * Inflated once and set as the adapter's empty view but hidden, so it does not flash while the
     * first page is still loading.
     */
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView.run {
            this?.findViewById<TextView>(R.id.emptyTv)?.text =
                    "暂无催收逾期订单!"
        }
        mAdapter.emptyView = emptyView
        emptyView?.visibility = View.GONE
    }

    override fun dataObserver() {
        mViewModel.run {

            // Null or empty data only ends the refresh; for pages after the first it also undoes
            // the page increment and marks the load-more as failed.
            orderListData.observe(this@CollectionOverOrderActivity, Observer { entity ->
                if (entity.data.isNullOrEmpty()) {
                    srl.finishRefresh()
                    if (pageNum > 1) {
                        pageNum--
                        srl.finishLoadMore(false)
                    }
                } else {
                    // Page 1 replaces the list, scrolls to the top and toggles the empty view by
                    // whether any rows came back.
                    if (entity.data!!.current == 1) {
                        srl.finishRefresh()
                        entity.data?.records?.run {
                            mAdapter.setNewData(this)
                            //滑动到列表顶部
                            if (!mAdapter.data.isNullOrEmpty()) {
                                rlv?.smoothScrollToPosition(0)
                            }
                        }
                        if (mAdapter.data.isNullOrEmpty()) {
                            emptyView?.visibility = View.VISIBLE
                        } else {
                            emptyView?.visibility = View.GONE
                        }
                        // Re-enables load-more in case an earlier page had ended with no more
                        // data.
                        srl.setNoMoreData(false)
                    } else {
                        // Later pages are appended; an empty page steps pageNum back and stops
                        // further load-more.
                        val d = entity.data?.records
                        if (d.isNullOrEmpty()) {
                            pageNum--
                            srl.finishLoadMoreWithNoMoreData()
                        } else {
                            srl.finishLoadMore(0)
                            entity.data?.records?.run {
                                mAdapter.addData(this)
                                // After appending, every row's flag is recomputed from selectAll.
                                // With it on, the new rows are selected too; with it off, all
                                // flags are cleared. numTv is then recounted.
                                mAdapter.data.forEach {
                                    it.isSelected = selectAll && !it.isOutsourcingStatus
                                }
                                val items = mAdapter.data.filter { it.isSelected && !it.isOutsourcingStatus }
                                numTv.text = "共计:${items.size}"
                            }
                        }
                    }
                }
            })
            // Labels are copied in the same order as dayTags, so a picker position indexes dayTags
            // directly.
            overdueDaysTagData.observe(this@CollectionOverOrderActivity, Observer {
                it.data?.run {
                    this.run {
                        dayTags.clear()
                        dayTags.addAll(this)
                    }
                    tagStrs.clear()
                    tagStrs.addAll(dayTags.map { it.label })


                }
            })

            statusListData.observe(this@CollectionOverOrderActivity, Observer {


                // shopIds is emptied even when no data arrives, but shopStrs is only replaced when
                // data is present.
                shopIds.clear()
                it.data?.run {
                    shopIds.addAll(this)
                    shopStrs.clear()
                    shopStrs.addAll(shopIds.map { it.label })
                }

            })
        }
    }

    override fun initView() {
        super.initView()
        rlv.adapter = mAdapter
        setEmptyView()
        srl.autoRefresh()
        srl.setOnRefreshListener {
            // A pull-to-refresh restarts at page 1 and clears all selection state before
            // requesting.
            pageNum = 1
            selectAll = false
            mAdapter.data.forEach {
                if (it.isSelected) {
                    it.isSelected = false
                }
            }
            numTv.text = "共计:0"
            allIv.setImageResource(R.mipmap.icon_check)
            refresh()
        }
        srl.setOnLoadMoreListener {
            pageNum++
            refresh()
        }




        //选择逾期天数标签
        overdueLl.singleClick {
            // The position comes from tagStrs, which lines up with dayTags.
            showSinglePicker(tagStrs) { position, option ->
                tagPos = position
                overdueTagTv.text = dayTags[tagPos].label
                srl.autoRefresh()
            }
        }

        //勾选及委外
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.checkIv -> {
                    // Unticking a row always clears selectAll. Ticking sets selectAll only if no
                    // non-outsourced row is left unticked. For example, with three rows where one
                    // is outsourced, ticking the second of the other two turns selectAll on.
                    mAdapter.data[position].isSelected = !mAdapter.data[position].isSelected
                    selectAll = if (!mAdapter.data[position].isSelected) {
                        false
                    } else {
                        val items = mAdapter.data.filter { !it.isSelected && !it.isOutsourcingStatus }
                        items.isNullOrEmpty()
                    }
                    allIv.setImageResource(if (selectAll) R.mipmap.icon_checked else R.mipmap.icon_check)
                    mAdapter.notifyDataSetChanged()
                    val items = mAdapter.data.filter { it.isSelected && !it.isOutsourcingStatus }
                    numTv.text = "共计:${items.size}"
                }
                R.id.outsourcingTv -> {
                    // A single order is sent as a one-element list together with its overdue
                    // amount as a Float, and is reused across clicks.
                    KeyboardUtils.hideSoftInput(this)
                    singleSelectOrders.clear()
                    singleSelectOrders.add(mAdapter.data[position].orderNumber)
                    startActivityForResult<CollectionOutsourcingActivity>(forOutAction, "OrderNumberList" to singleSelectOrders, "moneyAmount" to mAdapter.data[position].overdueAmount.toFloat())

                }
            }

        }
        //详情
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity<OrdersDetailActivity>("OrderNumber" to mAdapter.data[position].orderNumber , "outsourcingStatus" to "0" ,
                    "returnCarAmount" to "")

        }
        tv_tool_bar_right.singleClick {
            //弹出门店
            showSinglePicker(shopStrs) {position, option ->
                tv_tool_bar_right.text = option
                dealers.clear()
                // The position indexes shopIds because shopStrs was built from it in the same
                // order.
                dealers.add(shopIds[position].value)
                srl.autoRefresh()

            }
        }
        //搜索
        commitTv.singleClick {
            KeyboardUtils.hideSoftInput(this)
            // autoRefresh goes through the refresh listener, so a search also resets the page and
            // the selection.
            srl.autoRefresh()
        }

        allIv.expand(20, 20)
        all.expand(20, 20)
        allIv.singleClick {
            selectAll()

        }
        all.singleClick {
            selectAll()
        }
        allTv.singleClick() {
            // The amount passed on is the sum of the chosen orders' amounts. For example, 100.5
            // and 200 give 300.5.
            val items = mAdapter.data.filter { it.isSelected }
            val arrays = items.map { it.orderNumber }
            if (arrays.isNullOrEmpty()) {
                toastJ(this, "请先选择委外订单")
                return@singleClick
            }
            startActivityForResult<CollectionOutsourcingActivity>(forOutAction, "OrderNumberList" to arrays, "moneyAmount" to items.map { it.overdueAmount.toFloat() }.sum())


        }

    }

    override fun initData() {
        super.initData()
        mViewModel.getOverdueDaysTag()
        mViewModel.getShopListByUserId(com.zalritro.qxzsh.getUserId())
    }

    override fun initToolbar() {
        tv_tool_bar_title.text = "逾期订单"
        tv_tool_bar_right.visibility = View.VISIBLE
        tv_tool_bar_right.text = "全部门店"
        tool_bar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_collection_over_order
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the outsourcing screen clears the selection and reloads;
        // any other result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == forOutAction) {
            selectAll = false
            mAdapter.data.forEach {
                if (it.isSelected) {
                    it.isSelected = false
                }
            }
            numTv.text = "共计:0"
            allIv.setImageResource(R.mipmap.icon_check)
            srl.autoRefresh()

        }
    }

    /**
     * Flips the flag, then marks every non-outsourced row to match it and recounts. For example,
     * five rows with two outsourced give a count of 3 when turned on and 0 when turned off.
     */
    fun selectAll() {
        selectAll = !selectAll
        allIv.setImageResource(if (selectAll) R.mipmap.icon_checked else R.mipmap.icon_check)
        mAdapter.notifyDataSetChanged()
        mAdapter.data.forEach {
            it.isSelected = selectAll && !it.isOutsourcingStatus
        }
        val items = mAdapter.data.filter { it.isSelected && !it.isOutsourcingStatus }
        numTv.text = "共计:${items.size}"
    }

    override fun showTip(msg: String) {
        // A load-more that got no answer (a network or data error) ends and steps the page back,
        // so the next load-more asks for the same page again.
        if (srl.state == RefreshState.Loading) {
            pageNum--
            srl.finishLoadMore(false)
        }
        // The base class still shows the message after any load-more rollback.
        super.showTip(msg)
    }
}
