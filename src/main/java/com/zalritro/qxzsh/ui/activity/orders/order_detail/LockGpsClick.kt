/*
 * Click handler for the order-detail lock icon. It sends a lock or unlock request for the order's
 * carInfoId through the activity's presenter, showing the loading state first.
 */
package com.zalritro.qxzsh.ui.activity.orders.order_detail

import android.widget.ImageView

import com.zalritro.qxzsh.bean.OrderDetailBean

/**
 * Implements (ImageView) -> Unit, so an instance can be passed wherever such a click callback is
 * taken.
 */
class LockGpsClick(private val detailBean: OrderDetailBean,
                    private val activity: OrdersDetailActivity)
    : (ImageView) -> Unit {
    override fun invoke(p1: ImageView) {
        // The lock check comes first, so it wins when both flags are set. With neither set, a tap
        // does nothing and no loading is shown.
        when {
            detailBean.isShowLockButton -> {
                activity.showLoading()
                activity.presenter.lockCar(detailBean.carInfoId)
            }
            detailBean.isShowUnLockButton->{
                activity.showLoading()
                activity.presenter.unLockCar(detailBean.carInfoId)
            }
        }
    }
}
