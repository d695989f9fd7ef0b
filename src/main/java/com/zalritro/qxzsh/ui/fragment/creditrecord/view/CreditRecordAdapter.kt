package com.zalritro.qxzsh.ui.fragment.creditrecord.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CreditRecordBean

/**
 * Rows of the credit-deduction records; a tap on "seemoreCl" reaches the fragment's child-click
 * listener, which opens the order.
 */
class CreditRecordAdapter(data: List<CreditRecordBean>) :
    BaseQuickAdapter<CreditRecordBean, BaseViewHolder>(R.layout.item_credit_record, data) {
    override fun convert(helper: BaseViewHolder, item: CreditRecordBean) {
        helper.addOnClickListener(R.id.seemoreCl)
    }
}
