/*
 * Shows one complaint loaded through ComplaintViewModel and leads on to the linked order or the
 * feedback form. initView must run before initData, because the request uses the id read from the
 * intent. The observer fills the views each time complaintDetailBean emits. A successful return
 * from the form sends the same request again, so the screen shows the updated complaint.
 */
package com.zalritro.qxzsh.ui.activity.orders.complaint

import android.app.Activity
import android.content.Intent
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import kotlinx.android.synthetic.main.activity_complaint_detail.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

/**
 * 投诉详情: opened from the complaint list with "extra_id" and "channel"; "反馈" opens
 * ReplyComplaintActivity, and a feedback sent there reloads the detail.
 */
class ComplaintDetailActivity : LifecycleActivity<ComplaintViewModel>() {

    /**
     * Becomes an empty string when the intent has no "extra_id", and the detail request is still
     * sent with that empty id.
     */
    var id: String = ""
    var channel: String? = null

    override fun dataObserver() {
        mViewModel.complaintDetailBean.observe(this) {
            // A response without data returns early, so the views keep whatever the previous
            // emission set.
            val bean = it.data ?: return@observe
            orderNumTv.text = bean.orderNumber
            statusTv.text = bean.status
            userNameTv.text = "用户名称：${bean.userName}"
            phoneTv.text = "投诉手机：${bean.phoneNo}"
            amountTv.text = "交易金额：${bean.tradeAmount}"
            dateTv.text = "投诉日期：${bean.gmtCreate}"
            contentTv.text = "投诉内容：${bean.complainContent}"
            orderNumTv.singleClick {
                // The order screen gets outsourcingStatus "0" and an empty returnCarAmount, not
                // values taken from the complaint.
                startActivity<OrdersDetailActivity>(
                    Pair("OrderNumber", bean.orderNumber),
                    Pair("outsourcingStatus", "0"),
                    Pair("returnCarAmount", "")
                )
            }
            // Only a complaint still waiting for the merchant takes a feedback.
            replyTv.visibleOrGone(bean.status == "MERCHANT_PROCESSING")
            replyTv.singleClick {
                startActivityForResult(
                    intentFor<ReplyComplaintActivity>(
                        "extra_id" to id,
                        "complainEventId" to bean.complainEventId,
                        "channel" to channel
                    ), REQUEST_REPLY
                )
            }
        }
    }

    override fun initView() {
        super.initView()
        id = intent.getStringExtra("extra_id") ?: ""
        channel = intent.getStringExtra("channel")
    }

    override fun initData() {
        super.initData()
        mViewModel.getAntComplainDetail(id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the feedback request finishing with RESULT_OK reloads the detail. A cancelled or
        // failed form leaves the shown complaint unchanged.
        if (requestCode == REQUEST_REPLY && resultCode == Activity.RESULT_OK) {
            mViewModel.getAntComplainDetail(id)
        }
    }

    override fun initToolbar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "投诉详情"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_complaint_detail
    }

    companion object {
        const val REQUEST_REPLY = 107
    }
}
