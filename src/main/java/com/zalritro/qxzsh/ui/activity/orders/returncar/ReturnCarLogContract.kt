/*
 * Defines the contract between the return-log screen and its presenter: the presenter adds nothing
 * beyond IPresenter, while the view combines several shared view interfaces with a callback that
 * receives the log list.
 */
package com.zalritro.qxzsh.ui.activity.orders.returncar

import com.zalritro.qxzsh.bean.RetureCarLogListItemBean
import com.zalritro.qxzsh.common.IConfirmLeaseView
import com.zalritro.qxzsh.common.IConfirmSureTyView
import com.zalritro.qxzsh.common.ILeaseChangeCarView
import com.zalritro.qxzsh.common.IRetuCarAmtView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface ReturnCarLogContract {

    interface Presenter : IPresenter {

    }

    interface View : IView,IRetuCarAmtView,ILeaseChangeCarView,IConfirmLeaseView,IConfirmSureTyView{
        fun getReturnLogList(orderDetailBean : List<RetureCarLogListItemBean>)
    }
}
