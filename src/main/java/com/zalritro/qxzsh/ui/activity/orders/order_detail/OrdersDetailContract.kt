/*
 * Declares what the order detail screen and its presenter promise each other: the view receives
 * the loaded order and results for bill day, remark insert, update and delete, and collect status,
 * and it also takes the callbacks of four shared view interfaces.
 */
package com.zalritro.qxzsh.ui.activity.orders.order_detail

import com.zalritro.qxzsh.bean.OrderDetailBean
import com.zalritro.qxzsh.common.IConfirmLeaseView
import com.zalritro.qxzsh.common.IConfirmSureTyView
import com.zalritro.qxzsh.common.ILeaseChangeCarView
import com.zalritro.qxzsh.common.IRetuCarAmtView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface OrdersDetailContract {
    interface View: IView,
            IRetuCarAmtView, ILeaseChangeCarView, IConfirmLeaseView, IConfirmSureTyView {
        fun getOrderDetail(detailBean: OrderDetailBean)
        fun setBillDaySuccess(billDay: String)
        fun insertRemarkSuccess()
        fun updateRemarkSuccess()
        fun deleteRemarkSuccess()
        fun updateOrderCollect(collectStatus: String)
    }
    interface Presenter: IPresenter {
    }
}
