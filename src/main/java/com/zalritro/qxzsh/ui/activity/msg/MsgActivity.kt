/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. Refresh resets
 * pageNum to 1 and load-more increments it before calling the presenter, which answers through
 * getMessageListSuccess or getMessageListFailed. A first page replaces the adapter data and
 * toggles the empty view, while later pages are appended or end paging, and a failed load-more
 * rolls pageNum back. Tapping a message that carries an order number opens its order detail.
 */
package com.zalritro.qxzsh.ui.activity.msg

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.MsgBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.ty.baselibrary.common.BaseActivity

import kotlinx.android.synthetic.main.activity_msg.*
import org.jetbrains.anko.startActivity

class MsgActivity : BaseActivity<MsgPresenter>(), MsgContract.View {

    override fun getLayoutId() = R.layout.activity_msg

    var emptyView: View? = null

    var pageNum = 1
    var pageSize = 40

    fun setEmptyView(){
        emptyView = layoutInflater.inflate(R.layout.empty_view,null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无消息!"
        msgAdapter.emptyView = emptyView
        // Hidden until the first page arrives, so the placeholder does not show before any data
        // has loaded.
        emptyView?.visibility = View.GONE
    }


    override fun initViews(savnstanceState: Bundle?) {
        msgRlv.adapter = msgAdapter
        setEmptyView()
        srl.setOnRefreshListener { refreshLayout: RefreshLayout ->
            pageNum = 1
            presenter.getUserMessage(pageNum,pageSize)
        }
        srl.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            pageNum++
            presenter.getUserMessage(pageNum,pageSize)
        }
        // Fires the refresh listener above, so the first page is requested as soon as the screen
        // opens.
        srl.autoRefresh()
        // Only messages linked to an order open the order detail
        msgAdapter.setOnItemClickListener { adapter, view, position ->
            val orderNum = msgAdapter.data[position].orderNumber
            if(!orderNum.isNullOrEmpty()){
                startActivity<OrdersDetailActivity>(
                    "OrderNumber" to msgAdapter.data[position].orderNumber,
                    "outsourcingStatus" to "0",
                    "returnCarAmount" to ""
                )
            }
        }
    }


    var list : ArrayList<MsgBean> = arrayListOf()

    /**
     * Built over list, which must stay declared above this property because properties initialize
     * in declaration order.
     */
    private val msgAdapter = object : CommonAdapter<MsgBean>(R.layout.item_msg,list){
        override fun convert(helper: BaseViewHolder, item: MsgBean?) {
            helper.setText(R.id.msgTimeTv,item?.creationDate)
                .setText(R.id.msgTv,item?.text)
                .setText(R.id.msgStatusTv,item?.orderStatusDesc)

        }

    }


    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "消息"
    }

    override fun initData() {

    }

    override fun getMessageListSuccess(msgList: PageDataBean<MsgBean>) {
        // Branches on the page number returned in the response, not on the local pageNum.
        if(msgList.current == 1){
            srl.finishRefresh()
            // A refresh turns load-more back on, which an earlier empty page may have switched
            // off.
            srl.setNoMoreData(false)
            srl.finishLoadMore(false)
            if(msgList.records != null){
                msgAdapter.setNewData(msgList.records)
                if(msgAdapter.data.isNullOrEmpty()){
                    emptyView?.visibility = View.VISIBLE
                }else{
                    emptyView?.visibility = View.GONE
                }
            }else{
                toastJ("加载失败")
            }
        }else{
            if(msgList.records ==null){
                toastJ("加载失败")
            }else{
                // An empty later page ends paging: pageNum steps back, e.g. from 4 to 3, so it
                // matches the last page that held data.
                if(msgList.records!!.isEmpty()){
                    pageNum--
                    srl.finishLoadMoreWithNoMoreData()
                }else{
                    srl.finishLoadMore(0)
                    msgAdapter.addData(msgList.records!!)
                }

            }

        }
    }

    override fun getMessageListFailed() {
        // At page 1 this was a refresh; otherwise the increment is undone so the next load-more
        // asks for the same page again.
        if(pageNum ==1){
            srl.finishRefresh()
        }else{
            pageNum--
            srl.finishLoadMore()
        }
    }

}
