/*
 * Binds each lease detail entry into an item_order_detail row as a label and a value.
 */
package com.zalritro.qxzsh.ui.activity.orders.order_detail

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.OrderDetailBean
import com.zalritro.qxzsh.common.CommonAdapter

@SuppressLint("SetTextI18n")
class InfoAdapter(list: ArrayList<OrderDetailBean.LeaseDetailBean>)
    : CommonAdapter<OrderDetailBean.LeaseDetailBean>(R.layout.item_order_detail,list) {
    override fun convert(helper: BaseViewHolder, item: OrderDetailBean.LeaseDetailBean) {
        helper.setText(R.id.label,item.label)
                .setText(R.id.value,item.value)
        // setGone shows the divider when the test is true, so only rows whose label equals either
        // string get one.
        helper.setGone(R.id.divider,item.label=="租金"||item.label=="账单日")
    }
}
