/*
 * Defines the contract between the orders screen and its presenter. The view takes a page of
 * orders or a failure callback, on top of the shared view roles it mixes in. The presenter side
 * adds nothing beyond IPresenter.
 */
package com.zalritro.qxzsh.ui.activity.orders

import com.zalritro.qxzsh.bean.OrderBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.common.ILeaseChangeCarView
import com.zalritro.qxzsh.common.IRetuCarAmtView
import com.zalritro.qxzsh.common.IReturnOrderDateOptionsView
import com.zalritro.qxzsh.common.IReturnShopListByUserIdView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface OrdersContract {
    interface View : IView, IRetuCarAmtView, ILeaseChangeCarView, IReturnOrderDateOptionsView,IReturnShopListByUserIdView {
        fun getOrderList(data: PageDataBean<OrderBean>)
        fun getOrderListFailed()

    }
    interface Presenter : IPresenter {
    }
}
