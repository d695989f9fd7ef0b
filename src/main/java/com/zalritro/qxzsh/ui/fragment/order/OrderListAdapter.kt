/*
 * Binds each OrderBean into an item_order1 row of the order list. convert first fills the fixed
 * texts and the image, then the optional badges and tags. Next it sets every action button from
 * the server flags under the isVisible gate. Last, a branch per orderStatus overrides the status
 * text and its colour, orderBtn and the outstanding-installments group. Later steps overwrite
 * earlier ones, so the order of these blocks decides what a row finally shows.
 */
package com.zalritro.qxzsh.ui.fragment.order

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.OrderBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.widget.flowlayout.TagFlowLayout
import com.ty.baselibrary.utils.GlideApp

/**
 * owner is called on every bind for getRental and initTags. The list may be null and is passed on
 * to CommonAdapter unchanged.
 */
class OrderListAdapter(private val owner: OrderFragment, list: ArrayList<OrderBean>?) :
        CommonAdapter<OrderBean>(R.layout.item_order1, list) {

    /**
     * Rows are recycled, so every view that one order shows or hides has to be set on every bind.
     * Otherwise the previous order's state stays on the row.
     */
    override fun convert(helper: BaseViewHolder, item: OrderBean) {

        // Throughout this method, setGone(id, flag) shows the view when flag is true and sets it
        // to GONE when false. The image is loaded with a center crop on every bind, so it replaces
        // the recycled row's previous picture.
        GlideApp.with(mContext).load(item.showPic).centerCrop().into(helper.getView<ImageView>(R.id.iv))

        //租赁信息对应显示

        helper
                .setText(R.id.tv_order_no, "订单号:" + item.orderNumber)

                .setText(R.id.productNameTv, item.productName)
                .setText(R.id.rentTypeTv, "租赁方式:" + item.leaseType)
                .setText(R.id.tv_license_plate, "车牌号:" + item.licensePlate)
                .setText(R.id.rentTimeTv, "租期:" + item.applyTnr + "期")
                .setText(R.id.rentFeeTv, owner.getRental(item.rental).toString())
                .setText(R.id.rentUserTv, "租户:" + item.userName)
                .setText(R.id.userMobileTv, item.mobile)
                .setText(R.id.outStandingTv, "待还期数/总期数:" + item.noRepaymentTnr + "/" + item.applyTnr)
                .setText(R.id.labelTv, item.renewalLabel).setGone(R.id.labelTv, !isNullOrEmpty(item.renewalLabel))


        // An empty or null name hides the view. The text is set only when it will be shown.
        if (TextUtils.isEmpty(item.applyTnrTypeName)) {
            helper.setGone(R.id.applyTnrTypeNameView, false)
        } else {
            helper.setText(R.id.applyTnrTypeNameView, "租期方式:" + item.applyTnrTypeName)
            helper.setGone(R.id.applyTnrTypeNameView, true)
        }
        //判断标签是否显示
        if (isNullOrEmpty(item.imgLabelList)) {
            helper.setGone(R.id.tagFl, false)
        } else {
            helper.setGone(R.id.tagFl, true)
            // initTags receives the current order's imgLabelList on each bind that has labels.
            owner.initTags(helper.getView<TagFlowLayout>(R.id.tagFl), item.imgLabelList)
        }

        // Only these two shop type values get a badge, each with its own text and background. Any
        // other value, including null, hides the badge.
        if (item.shopType == "franchisee") {
            helper.setGone(R.id.shopTypeTv, true)
            // Each badge branch sets the text and the background together, so a recycled row never
            // keeps the other shop type's colour.
            helper.setText(R.id.shopTypeTv, "加盟店").setBackgroundRes(R.id.shopTypeTv, R.drawable.shape_tround4_f49a47_bg)
        } else if (item.shopType == "direct_sale_store") {
            helper.setGone(R.id.shopTypeTv, true)
            helper.setText(R.id.shopTypeTv, "直营店").setBackgroundRes(R.id.shopTypeTv, R.drawable.shape_tround4_mainc_bg)
        } else
            helper.setGone(R.id.shopTypeTv, false)

        // The text is set even when the view is hidden, so the view always holds the current
        // order's value.
        helper.setGone(R.id.lendingTv, !isNullOrEmpty(item.overdueDaysStr))
        // For example, an overdueDaysStr of "3" shows "(3)".
        helper.setText(R.id.lendingTv, "(" + item.overdueDaysStr + ")")
        //根据状态判断按钮显示
        helper.addOnClickListener(R.id.orderBtn)
        // Each id is registered on every bind, so a tap on it reaches the adapter's item-child
        // click listener with this row's position. callIv and userMobileTv are registered
        // separately, so both report taps.
        helper.addOnClickListener(R.id.orderCancelBtn)
        helper.addOnClickListener(R.id.leaseEndBtn)
        helper.addOnClickListener(R.id.changeAmountBtn)
        helper.addOnClickListener(R.id.simpleReturnBtn)
        helper.addOnClickListener(R.id.changeCarBtn)
        helper.addOnClickListener(R.id.confirmSureBtn)
        helper.addOnClickListener(R.id.rentDetailBtn)
        helper.addOnClickListener(R.id.modifyAmountBtn)
        helper.addOnClickListener(R.id.orderFl)
        helper.addOnClickListener(R.id.callIv)
        helper.addOnClickListener(R.id.userMobileTv)
        // 跳过绑卡
        helper.addOnClickListener(R.id.skipBindCardBtn)

        // `isVisible` gates all action buttons. When it is false, every action button is hidden,
        // but the plate number still follows its own rule.
        if (item.isVisible) {
            // Inside this branch isVisible is true, so rentDetailBtn is always shown and
            // skipBindCardBtn always hidden. orderBtn is shown for lease, dealer_confirmed and
            // due_to_still, and the status branch below decides its final state. labelTv repeats
            // the earlier renewal-label setting.
            helper.setText(R.id.orderCancelBtn, item.cancelButtonShowText)
                    .setGone(R.id.skipBindCardBtn, false)
                    .setGone(R.id.orderCancelBtn, !isNullOrEmpty(item.cancelButtonShowText))
                    .setGone(R.id.leaseEndBtn, item.leaseEndButtonShow == "Y")
                    .setText(R.id.changeAmountBtn, item.changeAmountShowText)
                    .setGone(R.id.changeAmountBtn, !isNullOrEmpty(item.changeAmountShowText))
                    .setText(R.id.simpleReturnBtn, item.veryJaneMentionButtonText)
                    .setGone(R.id.simpleReturnBtn, item.veryJaneMentionCarButtonShow == "Y")
                    .setGone(R.id.changeCarBtn, item.changCarButtonShow == "Y")
                    .setGone(R.id.modifyAmountBtn, item.modifyOrderButtonShow == "Y")
                    .setGone(R.id.rentDetailBtn, item.isVisible)
                    .setGone(R.id.confirmSureBtn, item.orderStatus == "surety_confirmed")
                    .setGone(R.id.orderBtn, item.orderStatus == "lease"||item.orderStatus == "dealer_confirmed"||item.orderStatus == "due_to_still").setGone(R.id.tv_license_plate, !isNullOrEmpty(item.licensePlate))
                    .setText(R.id.labelTv,item.renewalLabel).setGone(R.id.labelTv, !isNullOrEmpty(item.renewalLabel))

            // This runs after the chain above, so for these orders it replaces the amount button's
            // text and shows it even if `changeAmountShowText` is empty.
            if (item.outsourcingStatus == 1&&!isNullOrEmpty(item.returnCarAmount)) {
                // The inner conditions repeat the outer test, so within this block the label is
                // always "查看违约金" and the button is always shown.
                helper.setText(R.id.changeAmountBtn, if (item.outsourcingStatus == 1&&!isNullOrEmpty(item.returnCarAmount)) "查看违约金" else "设置违约金")
                        .setGone(R.id.changeAmountBtn, item.outsourcingStatus == 1&&!isNullOrEmpty(item.returnCarAmount))
            }
        } else helper.setGone(R.id.orderCancelBtn, item.isVisible)
                .setGone(R.id.skipBindCardBtn, item.isVisible)
                .setGone(R.id.leaseEndBtn, item.isVisible)
                .setGone(R.id.changeAmountBtn, item.isVisible)
                .setGone(R.id.changeCarBtn, item.isVisible)
                .setGone(R.id.modifyAmountBtn, item.isVisible)
                .setGone(R.id.simpleReturnBtn, item.isVisible)
                .setGone(R.id.orderBtn, item.isVisible)
                .setGone(R.id.rentDetailBtn, item.isVisible)
                .setGone(R.id.confirmSureBtn, item.isVisible).setGone(R.id.tv_license_plate, !isNullOrEmpty(item.licensePlate))



        // This runs after the visibility block, so each status can override the `orderBtn` and
        // `confirmSureBtn` visibility set above.
        helper.setGone(R.id.orderStatusTv, true)
        // For example, a lease order with isVisible true and returnCarButtonShow "N" has orderBtn
        // shown by the chain above, then hidden here.
        when (item.orderStatus) {
            "due_to_still"
            -> {
                // In this branch and most others, the status text comes from orderStatusDesc. Only
                // the colour resource differs.
                helper.setText(R.id.orderStatusTv, item.orderStatusDesc).setTextColor(R.id.orderStatusTv, mContext.resources.getColor(R.color.c_999999))
                // The return button appears only when the server flags it. Its label comes from
                // the order, and it is still subject to `isVisible`.
                if (item.returnCarButtonShow == "Y") {
                    // With isVisible false, the button stays hidden even when the server flags it,
                    // which matches the gate above.
                    helper.setGone(R.id.orderBtn, item.isVisible)

                            .setBackgroundRes(R.id.orderBtn, R.drawable.shape_round15_00acb1_bg)
                            .setText(R.id.orderBtn, item.returnCarButtonText)
                } else helper.setGone(R.id.orderBtn, false)
            }
            "surety_confirmed"-> {
                helper.setText(R.id.orderStatusTv, item.orderStatusDesc).setTextColor(R.id.orderStatusTv, mContext.resources.getColor(R.color.c_01e06d))
                // confirmSureBtn again follows isVisible and gets its round background, so the
                // chain's result for this status is kept.
                helper.setGone(R.id.confirmSureBtn, item.isVisible)
                        .setBackgroundRes(R.id.confirmSureBtn, R.drawable.shape_round15_01e06d_bg)
                // The outstanding-installments group is hidden for orders awaiting surety
                // confirmation.
                helper.setGone(R.id.outStandingGroup, false)
            }

            "surety_ing"
            -> {
                // Only the status text and colour change. orderBtn keeps the hidden state from the
                // chain, because surety_ing is not one of the three statuses that show it.
                helper.setText(R.id.orderStatusTv, item.orderStatusDesc).setTextColor(R.id.orderStatusTv, mContext.resources.getColor(R.color.c_01e06d))
            }
            "dealer_confirmed"
            -> {
                helper.setText(R.id.orderStatusTv, item.orderStatusDesc).setTextColor(R.id.orderStatusTv, mContext.resources.getColor(R.color.c_ffc348))

                // The label, visibility and background are set first. The checks below then decide
                // whether the button actually stays visible.
                helper.setText(R.id.orderBtn, "确认租赁").setGone(R.id.orderBtn, true).setBackgroundRes(R.id.orderBtn, R.drawable.shape_round15_ffac34_bg)

                helper.setGone(R.id.outStandingGroup, false)
                // A pending cancellation hides the confirm button regardless of `isVisible`.
                if (item.cancelButtonShowText=="待取消"){
                    helper.setGone(R.id.orderBtn, false)
                }else{
                    // For example, isVisible false with a cancel text other than "待取消" hides the
                    // button that was made visible just above.
                    helper.setGone(R.id.orderBtn, item.isVisible)
                }
                // This is the only place the skip-bind-card button is turned on. Every other path
                // leaves it as set earlier in this bind.
                if (item.jumpbindCardShow == "Y") {
                    // For example, dealer_confirmed with isVisible false and jumpbindCardShow "Y"
                    // shows skipBindCardBtn, even though the gate above hid every action button.
                    helper.setGone(R.id.skipBindCardBtn, true)
                }
            }
            "lease"
            -> {
                // A repayment status of "N" replaces the server description with a red overdue
                // label.
                if (item.repaymentStatus == "N") //不正常还款
                    // Any repayment status other than "N", including null, keeps the server
                    // description in the normal lease colour.
                    helper.setText(R.id.orderStatusTv, "已逾期").setTextColor(R.id.orderStatusTv, mContext.resources.getColor(R.color.c_ff0000))
                else
                    helper.setText(R.id.orderStatusTv, item.orderStatusDesc).setTextColor(R.id.orderStatusTv, mContext.resources.getColor(R.color.c_00acb1))
                if (item.returnCarButtonShow == "Y") {
                    // The return button's label and background are applied only when the flag is
                    // "Y". Otherwise the orderBtn that the chain showed for lease is hidden.
                    helper.setGone(R.id.orderBtn, item.isVisible).setBackgroundRes(R.id.orderBtn, R.drawable.shape_round15_00acb1_bg)
                            .setText(R.id.orderBtn, item.returnCarButtonText)
                } else
                    helper.setGone(R.id.orderBtn, false)
                // The outstanding-installments group is shown only for lease, user_sign_up and
                // lease_end.
                helper.setGone(R.id.outStandingGroup, true)
            }

            "buy_out"-> {
                helper.setText(R.id.orderStatusTv, item.orderStatusDesc).setTextColor(R.id.orderStatusTv, mContext.resources.getColor(R.color.c_999999))
                // buy_out and order_cancel only restyle the status text and hide orderBtn. The
                // other action buttons keep the state set in the isVisible block.
                helper.setGone(R.id.orderBtn, false)
            }

            "order_cancel"-> {
                helper.setText(R.id.orderStatusTv, item.orderStatusDesc).setTextColor(R.id.orderStatusTv, mContext.resources.getColor(R.color.c_999999))
                helper.setGone(R.id.orderBtn, false)
            }

            "user_sign_up",
            -> {
                helper.setText(R.id.orderStatusTv, item.orderStatusDesc).setTextColor(R.id.orderStatusTv, mContext.resources.getColor(R.color.c_1A6AFF))
                // The text and background are prepared, but the button stays hidden for this
                // status.
                helper.setText(R.id.orderBtn, "待签约" ).setGone(R.id.orderBtn, false).setBackgroundRes(R.id.orderBtn, R.drawable.shape_round15_1a6aff_bg)

                helper.setGone(R.id.outStandingGroup, true)
            }

            "user_obligation"
            -> {
                helper.setText(R.id.orderStatusTv, item.orderStatusDesc).setTextColor(R.id.orderStatusTv, mContext.resources.getColor(R.color.c_ff4fb6))
                // As with user_sign_up, the background is set on a button that stays hidden, and
                // here the outstanding group is hidden too.
                helper.setGone(R.id.orderBtn, false).setBackgroundRes(R.id.orderBtn, R.drawable.shape_round15_ff4fb6_bg)
                helper.setGone(R.id.outStandingGroup, false)
            }
            "lease_end"
            -> {
                helper.setText(R.id.orderStatusTv, item.orderStatusDesc).setTextColor(R.id.orderStatusTv, mContext.resources.getColor(R.color.c_999999))
                // lease_end hides the action button but, unlike the closing statuses below, shows
                // the outstanding-installments group.
                helper.setGone(R.id.orderBtn, false)
                helper.setGone(R.id.outStandingGroup, true)
            }
            "lease_end_ing"
            -> {
                // lease_end_ing, lease_end_and_pay and audio_materials_to_be_improved share the
                // same grey text and hidden orderBtn.
                helper.setText(R.id.orderStatusTv, item.orderStatusDesc).setTextColor(R.id.orderStatusTv, mContext.resources.getColor(R.color.c_999999))
                helper.setGone(R.id.orderBtn, false)
            }
            "lease_end_and_pay"
            -> {
                helper.setText(R.id.orderStatusTv, item.orderStatusDesc).setTextColor(R.id.orderStatusTv, mContext.resources.getColor(R.color.c_999999))
                helper.setGone(R.id.orderBtn, false)
            }
            "audio_materials_to_be_improved"
            -> {
                helper.setText(R.id.orderStatusTv, item.orderStatusDesc).setTextColor(R.id.orderStatusTv, mContext.resources.getColor(R.color.c_999999))
                helper.setGone(R.id.orderBtn, false)
            }
            else -> {
                // For an unlisted status, the status text, the action button and the outstanding
                // group are all hidden.
                helper.setGone(R.id.outStandingGroup, false)
                // This undoes the setGone(true) made just before the when, so an unknown status
                // shows no status label.
                helper.setGone(R.id.orderStatusTv, false)
                helper.setGone(R.id.orderBtn, false)
            }

        }
    }


}
