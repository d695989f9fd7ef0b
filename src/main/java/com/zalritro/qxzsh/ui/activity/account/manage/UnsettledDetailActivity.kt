/*
 * Shows a paged list of unsettled detail records, loaded through the view model's
 * unsettledDetailData and shown in a pull-to-refresh list. Refresh sets pageNum to 1 and load-more
 * raises it before getData runs. The observer then replaces the list for page 1 or appends later
 * pages. When a page comes back null or empty, or a load-more fails in showTip, pageNum steps
 * back. Tapping an order number opens the order detail screen.
 */
package com.zalritro.qxzsh.ui.activity.account.manage

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.bean.UnsettledDetailBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.getUserUUID
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.zalritro.qxzsh.widget.MyDividerItemDecoration
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.android.synthetic.main.activity_unsettled_detail.*
import org.jetbrains.anko.startActivity

class UnsettledDetailActivity : LifecycleActivity<AccountManageViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_unsettled_detail
    }

    var emptyView: View? = null
    /**
     * Adds the placeholder to the adapter but hides it at once, so it shows only after page 1
     * returns no records.
     */
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无明细!"
        menuAdapter.setEmptyView(emptyView)
        emptyView?.visibility = View.GONE
    }

    private fun checkPermission(action: Int) {
    }

    override fun dataObserver() {
        mViewModel.unsettledDetailData.observe(this) {
            // With no data the refresh ends, and a load-more that fails rolls pageNum back; for
            // example, page 3 becomes 2, so the next load-more asks for page 3 again.
            if (it.data == null) {
                srl.finishRefresh()
                if (pageNum > 1) {
                    pageNum--
                    srl.finishLoadMore(false)
                }
                return@observe
            }
            // Replace or append is chosen by the server's current page, not by pageNum: page 1
            // replaces the list and any other page appends.
            if (1==(it.data as PageDataBean).current) {
                srl.finishRefresh()
                menuAdapter.setNewData((it.data as PageDataBean).records)
                if (menuAdapter.data.isNullOrEmpty()){
                    emptyView?.visibility = View.VISIBLE
                }else{
                    emptyView?.visibility = View.GONE
                }
            } else {
                // An empty later page means the end of the list; asking for page 4 and getting
                // nothing leaves pageNum at 3 and shows the no-more-data footer.
                if ((it.data as PageDataBean).records.isNullOrEmpty()) {
                    pageNum--
                    srl.finishLoadMoreWithNoMoreData()
                } else {
                    srl.finishLoadMore()
                    (it.data as PageDataBean).records?.let { it1 -> menuAdapter.addData(it1) }
                }
            }
        }

    }

    override fun initToolbar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "在途明细"
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
        srl.apply {
            // A refresh always restarts from page 1, discarding how far load-more had reached.
            setOnRefreshListener {
                pageNum = 1
                getData()
            }
            // The page number is raised before the request; the observer or showTip undoes this on
            // failure.
            setOnLoadMoreListener {
                pageNum++
                getData()
            }
            setEnableLoadMore(true)
        }
        rlv.adapter = menuAdapter
        rlv.addItemDecoration(MyDividerItemDecoration(this, null, 1, 20, 20, true))
        // Only the order-number view is registered as a clickable child, so only it opens the
        // order detail, with a fixed outsourcingStatus of "0" and an empty returnCarAmount.
        menuAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.OrderNumberTv){
                startActivity<OrdersDetailActivity>("OrderNumber" to menuAdapter.data[position].orderNumber, "outsourcingStatus" to "0", "returnCarAmount" to "")
            }
        }
    }

    var menuAdapter: CommonAdapter<UnsettledDetailBean> =
        object : CommonAdapter<UnsettledDetailBean>(R.layout.item_unsettle_detail, ArrayList<UnsettledDetailBean>()) {
            override fun convert(helper: BaseViewHolder, item: UnsettledDetailBean) {
                helper.setText(R.id.OrderNumberTv,item.orderNumber).setText(R.id.userNameTV,item.userName.toString()).setText(R.id.shopNameTV,item.shopName.toString()).setText(R.id.dateTv,item.repaymentDate.toString()).setText(R.id.payMoneyTV,item.payMoney.toString())
                // Underlining the order number marks it as tappable; addOnClickListener routes its
                // taps to the item-child listener set in initView.
                helper.getView<TextView>(R.id.OrderNumberTv).paint.flags =Paint.UNDERLINE_TEXT_FLAG
                helper.getView<TextView>(R.id.OrderNumberTv).paint.isAntiAlias = true
                helper.addOnClickListener(R.id.OrderNumberTv)
            }
        }

    /**
     * pageNum is the page last asked for; each request asks for 20 rows.
     */
    var pageNum = 1
    var pageSize = 20

    override fun onMyResume() {
        super.onMyResume()
        // Each resume runs the refresh listener, so the list reloads from page 1.
        srl.autoRefresh()
    }

    fun getData(){
        mViewModel.getUnsettledDetailDtoPageList(pageNum,pageSize, getUserUUID())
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
