/*
 * Binds each set-meal option to a card in the purchase list, styled by two flags on the bean. An
 * item marked isSelected gets a fixed highlighted background and text colour and shows the
 * selectIv view. Any other item switches between a highlighted and a plain look according to
 * isChecked, which PurchaseActivity toggles on click. The label is the set-meal name followed by a
 * price and "元".
 */
package com.zalritro.qxzsh.ui.activity.wallet.recharge

import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.SetMealBean
import com.zalritro.qxzsh.common.CommonAdapter

class MoneyAdapter(list: ArrayList<SetMealBean>) :
    CommonAdapter<SetMealBean>(R.layout.item_purchase_money, list) {
    override fun convert(helper: BaseViewHolder, item: SetMealBean) {
        // isSelected overrides isChecked, so a selected item keeps the same look whether or not it
        // is checked.
        if (!item.isSelected) {
            helper.setBackgroundRes(
                R.id.moneyCl,
                if (item.isChecked) R.drawable.stroke_00bfa8_round5_bg else R.drawable.stroke_e4e4e4_round5_bg
            )
            helper.setTextColor(
                R.id.moneyTv,
                if (item.isChecked) mContext.resources.getColor(R.color.c_00bfa8) else mContext.resources.getColor(
                    R.color.text_333333
                )
            )
        } else {
            helper.setBackgroundRes(
                R.id.moneyCl,
                R.drawable.stroke__round5_562100_bg
            )
            helper.setTextColor(
                R.id.moneyTv,
                mContext.resources.getColor(R.color.c_562100)
            )
        }

        // setGone shows selectIv only when the item is selected and hides it otherwise.
        helper.setGone(R.id.selectIv, item.isSelected)
        if (!item.couponAmount.isNullOrEmpty()) {
            // Example: name "A", couponAmount "30", setMealAmount "50" gives "A:30元"; a
            // couponAmount of "0" gives "A:50元".
            if (item.couponAmount.toFloat() > 0f) {
                helper.setText(R.id.moneyTv, item.setMealName + ":" + item.couponAmount + "元")
            } else
                helper.setText(R.id.moneyTv, item.setMealName + ":" + item.setMealAmount + "元")
        } else
            helper.setText(R.id.moneyTv, item.setMealName + ":" + item.setMealAmount + "元")
    }
}
