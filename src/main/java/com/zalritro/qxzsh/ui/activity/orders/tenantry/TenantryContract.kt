/*
 * Declares the view callback that receives an order's user info list, plus a presenter interface
 * that adds nothing to IPresenter.
 */
package com.zalritro.qxzsh.ui.activity.orders.tenantry

import com.zalritro.qxzsh.bean.OrderUserInfoBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface TenantryContract {
    interface View : IView {
        fun returnOrderUserInfo(beans: List<OrderUserInfoBean>)
    }

    interface Presenter : IPresenter {

    }
}
