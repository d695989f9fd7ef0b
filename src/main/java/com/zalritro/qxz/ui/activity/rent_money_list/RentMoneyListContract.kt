/*
 * Declares the callbacks a rent payment list screen receives after each request, plus a presenter
 * role with no members.
 */
package com.zalritro.qxz.ui.activity.rent_money_list

import com.zalritro.qxzsh.bean.RefundDetailBean
import com.zalritro.qxzsh.bean.RentMoneyDetailBean
import com.zalritro.qxzsh.common.QRPayPermissionView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface RentMoneyListContract {
    interface View : IView, QRPayPermissionView {
        fun getRentDetailList(list: List<RentMoneyDetailBean>)
        fun getPlanInfoByPayDateSuccess(refundDetailBean: RefundDetailBean)
        fun getTwoLinkNoPayRefundSuccess()
        fun dealerHandDeduTermSuccess(message: String)
        fun dealerHandRepaymentTermSuccess()
    }

    /**
     * Adds no methods; the presenter's request calls are defined on RentMoneyListPresenter itself.
     */
    interface Presenter : IPresenter

}
