/*
 * Pairs an order-search presenter type with a view that receives pages of orders, along with
 * inherited return-car amount and lease-change callbacks.
 */
package com.zalritro.qxzsh.ui.activity.orders.search

import com.zalritro.qxzsh.bean.OrderBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.common.ILeaseChangeCarView
import com.zalritro.qxzsh.common.IRetuCarAmtView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface SearchOrderContract {

    interface Presenter : IPresenter

    interface View : IView,IRetuCarAmtView,ILeaseChangeCarView {

        fun getOrderList(pageDataBean: PageDataBean<OrderBean>)

        /**
         * Takes no arguments, so the view receives no error detail.
         */
        fun getOrderListFailed()




    }
}
