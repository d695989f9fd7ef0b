/*
 * Shows the log entries for one vehicle, whose id comes from the "carId" intent extra. initView
 * reads that id and connects the list adapter, and initData asks the view model to load the
 * entries for it. dataObserver puts each loaded result into the adapter. Tapping an entry's order
 * number opens the order detail screen for that order.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management.motor_log

import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.MotorLogBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import kotlinx.android.synthetic.main.activity_motor_log.*
import org.jetbrains.anko.startActivity

class MotorLogActivity : LifecycleActivity<MotorLogViewModel>() {
    var carId: String? = null
    var mAdapter: CommonAdapter<MotorLogBean> = object : CommonAdapter<MotorLogBean>(R.layout.item_motor_log, mutableListOf()) {
        override fun convert(helper: BaseViewHolder, item: MotorLogBean) {
            // The space in the creation date becomes a line break, so its two parts stack in the
            // label.
            helper.setText(R.id.descLabelTv, item.creationDate.replace(" ","\n"))
                .setText(R.id.actionDescTv, item.actionDesc)
                .setText(R.id.orderNumber,item.orderNumber)
            // This registration is what lets the child-click listener set in initView receive taps
            // on the order number.
            helper.addOnClickListener(R.id.orderNumber)
        }
    }

    override fun initView() {
        super.initView()
        carId = intent.getStringExtra("carId")
        mAdapter.setOnItemChildClickListener { _, view, i ->
            when(view.id){
                R.id.orderNumber -> {
                    // Tapping an entry that has no order number does nothing.
                    if(!mAdapter.data[i].orderNumber.isNullOrEmpty()){
                        startActivity<OrdersDetailActivity>(
                            "OrderNumber" to mAdapter.data[i].orderNumber,
                            "outsourcingStatus" to "0",
                            "returnCarAmount" to ""
                        )
                    }
                }
            }
        }
        motorLogRlv.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        // If the extra was missing, no request is made and the list stays empty.
        carId?.let {
            mViewModel.getCarLogListByCarId(it)
        }
    }

    override fun initToolbar() {
        tv_tool_bar_title.text="车辆日志"
        tool_bar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun dataObserver() {
        mViewModel.mData.observe(this){
            // Each result replaces the whole list rather than adding to it.
            mAdapter.setNewData(it.data)
        }
    }

    override fun getLayoutId()=R.layout.activity_motor_log
}
