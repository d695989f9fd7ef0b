/*
 * Confirms handing a batch of orders over for outsourced collection. The order numbers and total
 * amount arrive through the intent in initView, which also wires up the fee list and two click
 * handlers. initData then asks the view model for collection info, sized by the order count. The
 * info observer fills the fee adapter and the lock-period options, with timeList holding the
 * values and timeStrs the labels the picker shows. Picking a period stores its value in timeValue,
 * which the confirm button requires before submitting, and a response coded "0000" closes the
 * screen with RESULT_OK.
 */
package com.zalritro.qxzsh.ui.activity.wallet.collection

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CollectionInfoBean
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.showSinglePicker
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.common.CommonAdapter

class CollectionOutsourcingActivity : LifecycleActivity<CollectionViewModel>() {

    /**
     * Filled from the intent in initView; its size is both displayed and sent as the count to
     * getCollectionInfo.
     */
    var orders: ArrayList<String> = java.util.ArrayList()
    var amount: Float = 0f
    override fun getLayoutId(): Int {
        return R.layout.activity_outsourcing
    }

    private val mAdapter: CommonAdapter<CollectionInfoBean.CollectionFeeListBean> =
        object : CommonAdapter<CollectionInfoBean.CollectionFeeListBean>(
            R.layout.item_outsourcing,
            arrayListOf()
        ) {
            override fun convert(
                helper: BaseViewHolder,
                item: CollectionInfoBean.CollectionFeeListBean
            ) {
                helper.setText(R.id.labelTv, item.feeLabel)
                    .setText(R.id.valueTv, item.feeStr)
            }

        }

    override fun initView() {
        super.initView()
        // The extra must be present, because the result is cast to a non-null list.
        orders = intent.getStringArrayListExtra("OrderNumberList") as ArrayList<String>
        amount = intent.getFloatExtra("moneyAmount", 0f)
        // Float's default formatting is used, so an amount of 1500f displays as "1500.0元".
        findViewById<TextView>(R.id.amountTv).text = "${amount}元"
        findViewById<TextView>(R.id.orderNumbersTv).text = orders.size.toString()
        findViewById<RecyclerView>(R.id.rlv).adapter = mAdapter

        findViewById<Button>(R.id.confirmBtn).singleClick {
            // Until a lock period is chosen, nothing is sent and only a prompt toast appears.
            if (timeValue.isNullOrEmpty()) {
                toastJ("请选择委外锁定时间")
                return@singleClick
            }
            showLoading()
            mViewModel.addCollectionOrder(com.zalritro.qxzsh.getUserId(), timeValue, orders)
        }

        findViewById<ConstraintLayout>(R.id.timeSelectCl).singleClick {
            this@CollectionOutsourcingActivity.showSinglePicker(timeStrs) { position, name ->
                findViewById<TextView>(R.id.timeTv).text = name
                // The picker position indexes timeList directly, so the labels in timeStrs have to
                // line up one-to-one with the timeList entries.
                timeValue = timeList[position].value
            }
        }
    }

    override fun initData() {
        super.initData()
        // Depends on orders already being read in initView; only the count is sent, e.g. "3" for
        // three orders.
        mViewModel.getCollectionInfo(com.zalritro.qxzsh.getUserId(), orders.size.toString())
    }

    var timeList: ArrayList<CollectionInfoBean.CollectionCycleListBean> = arrayListOf()
    var timeValue: String = ""
    override fun dataObserver() {
        mViewModel.collectionInfoData.observe(this) {
            val data = it.data as CollectionInfoBean?
            data?.let {
                mAdapter.setNewData(it.collectionFeeList)
                timeList.clear()
                timeList.addAll(it.collectionCycleList)
                timeStrs.addAll(timeList.map {
                    it.label
                })
            }

        }

        mViewModel.addCollectionData.observe(this) {
            // Any other response code is ignored here, leaving the screen open.
            if (it.code != "0000") return@observe
            toastJ("处理成功")
            setResult(RESULT_OK)
            finish()
        }
    }

    var timeStrs: ArrayList<String> = arrayListOf()
    override fun initToolbar() {
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "委外确认"
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
    }
}
