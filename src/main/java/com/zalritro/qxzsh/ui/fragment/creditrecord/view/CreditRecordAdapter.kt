/*
 * Binds each CreditRecordBean into an item_credit_record row. The text filling lives in the
 * companion bindRecord, so another list can reuse it without this adapter's click wiring.
 */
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
        bindRecord(helper, item)
        // Registered on every bind, so recycled rows also pass taps on seemoreCl to the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.seemoreCl)
    }

    companion object {
        /**
         * The record's order, renter, periods, apply amount, status and apply time; the record screen's own list
         * binds its rows with it too.
         */
        fun bindRecord(helper: BaseViewHolder, item: CreditRecordBean) {
            // Fields are joined with string concatenation, so a null field shows as "null". For
            // example, periods 3 with totalPeriods 12 gives "期数：3/12". Status codes other than the
            // three listed are shown as received.
            helper.setText(R.id.orderNumberTv, "订单号：" + item.orderNumber)
                .setText(R.id.userNameTv, "承租人：" + item.userName)
                .setText(R.id.periodsTv, "期数：" + item.periods + "/" + item.totalPeriods)
                .setText(R.id.applyAmountTv, "申请金额：" + item.applyAmount + "元")
                .setText(
                    R.id.statusTv, when (item.status) {
                        "INAPPROVAL" -> "审批中"
                        "PASS" -> "已通过"
                        "REFUSE" -> "已拒绝"
                        else -> item.status
                    }
                )
                .setText(R.id.applyTimeTv, "申请时间：" + item.applyTime)
        }
    }
}
