/*
 * Binds each CarListBean to an item_motor1 row. The picture loads through Glide with center crop,
 * and the name, plate and VIN are set as text. setGone shows orderTv only when the user may view
 * orders, shows the risk text only when it is not empty, and shows the transfer button from
 * isShowCarAllocate. The track, transfer and order views are registered as child clicks, so taps
 * on them reach the adapter's child click listener instead of the row click.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CarListBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.isNullOrEmpty
import com.ty.baselibrary.utils.GlideApp

class MotorManagerActivity1MotorAdapter1(list: ArrayList<CarListBean>) : CommonAdapter<CarListBean>(R.layout.item_motor1, list) {
    override fun convert(helper: BaseViewHolder, item: CarListBean?) {
        GlideApp.with(mContext)
            .load(item?.showPic)
            .centerCrop()
            .into(helper.getView<ImageView>(R.id.motorIv))
        if (item != null) {
            helper.setGone(R.id.orderTv, item.isViewOrderPermission)
        }
        helper.setText(R.id.motorNameTv, item?.carName)
            .setText(R.id.motorNumberTv, "商品编号/车牌号: ${item?.licensePlate}")
            .setText(R.id.motorNo, "商品码/车架码: ${item?.vin}")
            .setText(R.id.wrongmessageTv, item?.riskMisc)
            .setGone(R.id.wrongmessageTv, !item?.riskMisc.isNullOrEmpty())
            .setGone(R.id.tv_out_car, item?.isShowCarAllocate!!)
        helper.addOnClickListener(R.id.trackTv)
        helper.addOnClickListener(R.id.tv_out_car)
        helper.addOnClickListener((R.id.orderTv))

    }
}
