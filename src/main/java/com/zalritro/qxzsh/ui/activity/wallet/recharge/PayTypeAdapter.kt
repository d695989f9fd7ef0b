/*
 * Lists the payment methods, appending the activity's current balance text to each label and
 * always showing the accept icon.
 */
package com.zalritro.qxzsh.ui.activity.wallet.recharge

import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.common.CommonAdapter

class PayTypeAdapter(private val activity: PurchaseActivity, list: ArrayList<String>) :
    CommonAdapter<String>(R.layout.item_recharge_pay_type, list) {

    override fun convert(helper: BaseViewHolder, item: String) {
        // balance is read at bind time, so the label reflects whatever initView stored before the
        // list was filled.
        helper.setText(R.id.labelTv, item + activity.balance)
        helper.setBackgroundRes(R.id.statusIv, R.mipmap.accept)
    }
}
