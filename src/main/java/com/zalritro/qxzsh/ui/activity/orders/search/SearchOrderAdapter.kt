/*
 * Binds one OrderBean to an order row: picture, text labels, a coloured status label and up to
 * five action buttons. Every button is registered as a child-click target, and SearchOrderActivity
 * dispatches on the view id. Visibility is set in two passes. Generic rules driven by single
 * fields come first. Then a block keyed on orderStatus sets the status label and may override the
 * main button, the outstanding count and the change-goods button. Statuses the block does not list
 * hide the status label, the main button and the outstanding count, leaving only the generic
 * rules.
 */
package com.zalritro.qxzsh.ui.activity.orders.search

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.OrderBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.ty.baselibrary.utils.GlideApp

class SearchOrderAdapter constructor(list: ArrayList<OrderBean>) :
    CommonAdapter<OrderBean>(R.layout.item_order, list) {
    override fun convert(helper: BaseViewHolder, item: OrderBean) {
        // Loads showPic into the row icon, cropped to fill it.
        GlideApp.with(mContext).load(item.showPic).centerCrop().into(helper.getView<ImageView>(R.id.iconImg))
        // Each label puts fixed text before the server field and inserts the value as received,
        // with no formatting.
        helper.setText(R.id.orderNumText, "订单号：${item.orderNumber}")
        helper.setText(R.id.rentColorTv, item.productName)

        helper.setText(R.id.rentTypeTv, "租赁方案： ${item.leaseType}")

        helper.setText(R.id.vinNumTv, "车架号： ${item.carNumber}")

        helper.setText(R.id.rentTimeTv, "租期： ${item.applyTnr}期")


        helper.setText(R.id.rentFeeTv, "租金： ${item.rental}")


        helper.setText(R.id.rentUserTv, "租户： ${item.userName}")


        helper.setText(R.id.outStandingTv, "未还期数： ${item.noRepaymentTnr}期")


        helper.setText(R.id.rentSuggestTv, item.leaseProposal)

        // Registering these ids is what lets the activity's child-click listener receive taps on
        // them.
        helper.addOnClickListener(R.id.orderBtn)
        helper.addOnClickListener(R.id.orderCancelBtn)
        helper.addOnClickListener(R.id.leaseEndBtn)
        helper.addOnClickListener(R.id.changeAmountBtn)
        helper.addOnClickListener(R.id.changeCarBtn)

        // In this adapter, setGone(id, flag) shows the view when flag is true and hides it
        // otherwise. These generic rules run first, and the status branch below may override
        // orderStatusTv, orderBtn, outStandingTv and changeCarBtn. Rows are recycled, so any view a
        // branch leaves untouched keeps the state of the row bound before.
        helper.setText(R.id.orderCancelBtn, item.cancelButtonShowText)
            .setGone(
                R.id.orderCancelBtn,
                !item.cancelButtonShowText.isNullOrEmpty()
            )
            .setGone(R.id.vinNumTv, !item.carNumber.isNullOrEmpty())
            .setGone(R.id.leaseEndBtn, item.leaseEndButtonShow == "Y")
            .setText(R.id.changeAmountBtn, item.changeAmountShowText)
            .setGone(
                R.id.changeAmountBtn,
                !item.changeAmountShowText.isNullOrEmpty()
            )
            .setGone(
                R.id.changeCarBtn,
                item.orderStatus == "lease"
            )


        // The status label is shown by default; only the unlisted-status branch hides it again.
        helper.setGone(R.id.orderStatusTv, true)

        when (item.orderStatus) {
            "user_sign_up" -> {//待签约
                // user_sign_up shows the server description in blue. orderBtn gets text and a
                // background but stays hidden, and the outstanding count is shown.
                helper.setText(R.id.orderStatusTv, item.orderStatusDesc)
                    .setTextColor(
                        R.id.orderStatusTv,
                        mContext.resources.getColor(R.color.c_1A6AFF)
                    )
                helper.setText(R.id.orderBtn, "待签约")
                    .setGone(R.id.orderBtn, false)
                    .setBackgroundRes(R.id.orderBtn, R.drawable.shape_round4_1a6aff_bg)

                helper.setGone(R.id.outStandingTv, true)
            }
            "dealer_confirmed" -> { //待租赁
                // dealer_confirmed hides the outstanding count. The rent button shows unless
                // cancelButtonShowText equals the pending-cancel value checked below, and that
                // check decides over the setGone just above.
                helper.setText(R.id.orderStatusTv, item.orderStatusDesc)
                    .setTextColor(
                        R.id.orderStatusTv,
                        mContext.resources.getColor(R.color.c_ffc348)
                    )
                helper.setText(R.id.orderBtn, "确认租赁")
                    .setGone(R.id.orderBtn, true)
                    .setBackgroundRes(R.id.orderBtn, R.drawable.shape_round4_ffac34_bg)
                helper.setGone(R.id.outStandingTv, false)

                //待租赁取消按钮为“待取消”时，隐藏“确认租赁”按钮
                if (item.cancelButtonShowText == "待取消") {
                    helper.setGone(R.id.orderBtn, false)
                } else {
                    helper.setGone(R.id.orderBtn, true)
                }
            }
            //租赁中
            "lease" -> {
                // repaymentStatus N replaces the server description with a fixed overdue label in
                // red. Any other value, null included, keeps the description in teal.
                if (item.repaymentStatus.equals("N")) {
                    helper.setText(
                        R.id.orderStatusTv,
                        "已逾期"
                    )
                        .setTextColor(
                            R.id.orderStatusTv,
                            mContext.resources.getColor(R.color.c_ff0000)
                        )
                } else {
                    helper.setText(R.id.orderStatusTv, item.orderStatusDesc)
                        .setTextColor(
                            R.id.orderStatusTv,
                            mContext.resources.getColor(R.color.c_00acb1)
                        )
                }
                // The button shows the server's returnCarButtonText only when returnCarButtonShow
                // is Y; the activity acts on a tap only when returnStatus is also R.
                if (item.returnCarButtonShow.equals("Y")) {
                    helper.setGone(
                        R.id.orderBtn,
                        true
                    )// 订单状态为租赁中时展示  字段为returnCarButtonShow（Y-展示 其它不展示）
                        .setBackgroundRes(
                            R.id.orderBtn,
                            R.drawable.shape_round4_00acb1_bg
                        )
                        .setText(
                            R.id.orderBtn,
                            item.returnCarButtonText
                        )
                } else {
                    helper.setGone(R.id.orderBtn, false)
                }

                helper.setGone(R.id.outStandingTv, true)
                // This matches the generic rule, which already shows changeCarBtn only for lease.
                helper.setGone(R.id.changeCarBtn, true)
            }
            //租赁结束
            "lease_end" -> {
                helper.setText(
                    R.id.orderStatusTv,
                    item.orderStatusDesc
                )
                    .setTextColor(
                        R.id.orderStatusTv,
                        mContext.resources.getColor(R.color.c_999999)
                    )
                helper.setGone(R.id.orderBtn, false)
                helper.setGone(R.id.outStandingTv, true)
            }
            "buy_out" -> {//已买断
                // buy_out and the closed statuses after it set a grey label and hide orderBtn.
                // They leave outStandingTv as the recycled row had it.
                helper.setText(R.id.orderStatusTv, item.orderStatusDesc)
                    .setTextColor(
                        R.id.orderStatusTv,
                        mContext.resources.getColor(R.color.c_999999)
                    )
                helper.setGone(R.id.orderBtn, false)
            }
            //租赁结束已还款
            "lease_end_and_pay" -> {
                helper.setText(
                    R.id.orderStatusTv,
                    item.orderStatusDesc
                )
                    .setTextColor(
                        R.id.orderStatusTv,
                        mContext.resources.getColor(R.color.c_999999)
                    )
                helper.setGone(R.id.orderBtn, false)
            }
            //租赁结束审核中
            "lease_end_ing" -> {
                helper.setText(
                    R.id.orderStatusTv,
                    item.orderStatusDesc
                )
                    .setTextColor(
                        R.id.orderStatusTv,
                        mContext.resources.getColor(R.color.c_999999)
                    )
                helper.setGone(R.id.orderBtn, false)
            }
            "audio_materials_to_be_improved" -> {
                helper.setText(
                    R.id.orderStatusTv,
                    item.orderStatusDesc
                )
                    .setTextColor(
                        R.id.orderStatusTv,
                        mContext.resources.getColor(R.color.c_999999)
                    )
                helper.setGone(R.id.orderBtn, false)
            }
            "user_obligation" -> {
                helper.setText(
                    R.id.orderStatusTv,
                    item.orderStatusDesc
                )
                    .setTextColor(
                        R.id.orderStatusTv,
                        mContext.resources.getColor(R.color.c_ff4fb6)
                    )
                // user_obligation gives orderBtn a pink background but keeps it hidden, and hides
                // the outstanding count.
                helper.setGone(R.id.orderBtn, false)
                    .setBackgroundRes(R.id.orderBtn, R.drawable.shape_round4_ff4fb6_bg)
                helper.setGone(R.id.outStandingTv, false)
            }

            "order_cancel" -> {
                helper.setText(
                    R.id.orderStatusTv,
                    item.orderStatusDesc
                )
                    .setTextColor(
                        R.id.orderStatusTv,
                        mContext.resources.getColor(R.color.c_999999)
                    )
                helper.setGone(R.id.orderBtn, false)
            }

            else -> {
                helper.setGone(R.id.outStandingTv, false)
                helper.setGone(R.id.orderStatusTv, false)
                helper.setGone(R.id.orderBtn, false)
            }
        }
    }
}
