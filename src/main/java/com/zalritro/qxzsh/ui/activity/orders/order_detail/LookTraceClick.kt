/*
 * Click handler for the order-detail trace icon. It opens one of two map screens for the order's
 * car, chosen from the order's gpsType.
 */
package com.zalritro.qxzsh.ui.activity.orders.order_detail

import android.widget.ImageView

import com.zalritro.qxzsh.bean.OrderDetailBean
import com.zalritro.qxzsh.ui.activity.map.AmapActivity
import com.zalritro.qxzsh.ui.activity.map.MapActivity1

import org.jetbrains.anko.startActivity

/**
 * The bean is captured when the handler is built, so a refreshed order only takes effect through a
 * new instance.
 */
class LookTraceClick(private val detailBean: OrderDetailBean,
                   private val activity: OrdersDetailActivity)
    : (ImageView) -> Unit {
    override fun invoke(p1: ImageView) {
                // Only gpsType "5" opens AmapActivity, which also gets a fixed shopId of "0". Any
                // other value, including null, opens MapActivity1 with just carId and mid.
                when(detailBean.gpsType){
                    "5"-> activity.startActivity<AmapActivity>("carId" to detailBean.carInfoId,
                            "mid" to detailBean.mid,
                            "shopId" to "0")
                    else-> activity.startActivity<MapActivity1>("carId" to detailBean.carInfoId,
                            "mid" to detailBean.mid)
                }

    }
}
