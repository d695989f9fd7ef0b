/*
 * Declares the callbacks an order screen view must implement, combining shared order actions with
 * paged-list results. The shared actions include return-amount, car change, status options, rent
 * and return, cancel, lease confirmation, permission, surety, offline recovery amount and card
 * binding. The view gets a loaded page through getOrderList and is told of a failed load through
 * getOrderListFailed, which carries no error detail. The presenter side declares nothing beyond
 * IPresenter.
 */
package com.zalritro.qxzsh.ui.fragment.order

import com.zalritro.qxzsh.bean.OrderBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.common.ICancelOrderView
import com.zalritro.qxzsh.common.IConfirmLeaseView
import com.zalritro.qxzsh.common.IConfirmSureTyView
import com.zalritro.qxzsh.common.IGetOrderStatusOptionsView
import com.zalritro.qxzsh.common.IHasPermissionView
import com.zalritro.qxzsh.common.ILeaseChangeCarView
import com.zalritro.qxzsh.common.IRentCarSuccess
import com.zalritro.qxzsh.common.IRetuCarAmtView
import com.zalritro.qxzsh.common.IReturnCarSuccess
import com.zalritro.qxzsh.common.IReturnOfflineRecoverAmount
import com.zalritro.qxzsh.common.SkipBindCardInterFace
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface OrderContract {
    interface View :
        IView,
        IRetuCarAmtView,
        ILeaseChangeCarView,
        IGetOrderStatusOptionsView,
        IReturnCarSuccess,
        IRentCarSuccess,
        ICancelOrderView,
        IConfirmLeaseView,
        IHasPermissionView,
        IConfirmSureTyView,
        IReturnOfflineRecoverAmount,
        SkipBindCardInterFace {
        /**
         * Receives a single page wrapped in PageDataBean rather than a plain list, so any paging
         * information stays with the items.
         */
        fun getOrderList(pageDataBean: PageDataBean<OrderBean>)
        /**
         * Takes no arguments, so the view cannot tell one cause of failure from another.
         */
        fun getOrderListFailed()
    }

    interface Presenter : IPresenter
}
