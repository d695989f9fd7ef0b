/*
 * Declares what the home screen view must handle (new-message flag, complaint count, recharge
 * tips) on top of the shared banner, update, function and user-init callbacks. The presenter side
 * adds nothing beyond IPresenter.
 */
package com.zalritro.qxzsh.ui.fragment.home

import com.zalritro.qxzsh.bean.NumBean
import com.zalritro.qxzsh.bean.ShowRechargeBean
import com.zalritro.qxzsh.common.IFunctionView
import com.zalritro.qxzsh.common.IInitUserView
import com.zalritro.qxzsh.common.IReturnBannerSuccess
import com.zalritro.qxzsh.common.IUpdateView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface HomeContract {
    interface View :
        IView,
        IReturnBannerSuccess,
        IUpdateView,
        IFunctionView,
        IInitUserView {
        fun hasNewMsg(hasMsg: Boolean)
        fun returnComplainNum(num: NumBean)
        /**
         * Takes a nullable bean because the presenter forwards the server result without a null
         * check.
         */
        fun showRechargeTips(str: ShowRechargeBean?)
    }

    interface Presenter : IPresenter
}
