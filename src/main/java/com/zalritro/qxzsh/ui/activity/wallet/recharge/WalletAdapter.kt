/*
 * Binds one wallet transaction record to an item_wallet row in the convert callback, which the
 * adapter base runs for each row it shows. The amount's sign picks the price color and prefix, and
 * an orderType of "内部" sets the order number's underline, its color and the type icon. Other text
 * fields fall back to an empty string when they are null or empty. Taps on the order number are
 * registered as child clicks for the host to handle.
 */
package com.zalritro.qxzsh.ui.activity.wallet.recharge

import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.WalletDetailBean
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.common.CommonAdapter
import com.ty.baselibrary.utils.GlideApp
import com.ty.baselibrary.utils.PhoneStringUtils

class WalletAdapter(list: ArrayList<WalletDetailBean>) : CommonAdapter<WalletDetailBean>(R.layout.item_wallet, list) {
    override fun convert(helper: BaseViewHolder, item: WalletDetailBean) {
        GlideApp.with(mContext).load(item.showLogo).centerCrop().into(helper.getView<ImageView>(R.id.iv))
        // An amount that already starts with "-" is shown unchanged. Any other amount gets a "+"
        // prefix, so "12.50" is shown as "+12.50".
        if (!item.amount.isNullOrEmpty() && item.amount!!.startsWith("-")) {
            helper.setTextColor(R.id.priceTv, mContext.resources.getColor(R.color.c_06B6BB))
                    .setText(R.id.priceTv, item.amount)
        } else {
            helper.setTextColor(R.id.priceTv, mContext.resources.getColor(R.color.c_F85A5A))
                    .setText(R.id.priceTv, "+${item.amount}")
        }
        helper.setText(R.id.createDateTv, if (item.createDate.isNullOrEmpty()) "" else item.createDate)
        // With "No.：123" the split gives "123". If there is no full-width colon, index 1 throws,
        // and the catch skips setting the text.
        try {
            // The order number follows the full-width colon
            helper.setText(R.id.orderTv, if (item.orderNumber.isNullOrEmpty()) "" else item.orderNumber!!.split("：")[1])
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (item.orderType == "内部") {
            // Assigning flags replaces every paint flag, so anti-aliasing has to be turned back on
            // further down.
            helper.getView<TextView>(R.id.orderTv).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        } else {
            helper.getView<TextView>(R.id.orderTv).paint.flags = 0
        }
        helper.setTextColor(R.id.orderTv, Color.parseColor(if (item.orderType == "内部") "#ff08c4a9" else "#ff333333"))
        helper.getView<TextView>(R.id.orderTv).paint.isAntiAlias = true
        // With flowType "充值" and userName "A" this gives "充值-A". A rechargeUserName takes priority
        // over userName, and an empty flowType blanks the whole line.
        helper.setText(R.id.motoNameTv, if (item.flowType.isNullOrEmpty()) "" else "${item.flowType}${if (item.rechargeUserName.isNullOrEmpty()) if (item.userName.isNullOrEmpty()) "" else "-${item.userName}" else "-充值用户：${item.rechargeUserName}"}")
        helper.setText(R.id.shopNameTv, if (item.shopName.isNullOrEmpty()) "" else item.shopName)
        helper.setText(R.id.rentTimeTv, if (item.orderPeriods.isNullOrEmpty()) "" else item.orderPeriods)
        helper.setText(R.id.appointTv, if (!item.mobile.isNullOrEmpty()) {
            if (PhoneStringUtils.isPhone(item.mobile)) "手机号：${item.mobile}" else item.mobile
        } else "")
        // Any non-empty orderType other than "内部" shows the external icon.
        helper.setVisible(R.id.typeIv, !item.orderType.isNullOrEmpty())
        helper.setImageResource(R.id.typeIv, if (item.orderType == "内部") R.mipmap.internal else R.mipmap.external)
        helper.addOnClickListener(R.id.orderTv)
    }
}
