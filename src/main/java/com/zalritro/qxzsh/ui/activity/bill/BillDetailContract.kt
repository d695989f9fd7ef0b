/*
 * Defines the bill-detail screen contract, in which the presenter calls back into View with a bill
 * type bean, a detail page with totals, or a failure signal.
 */
package com.zalritro.qxzsh.ui.activity.bill

import com.zalritro.qxzsh.bean.BillDetailWithTotalBean
import com.zalritro.qxzsh.bean.BillTypeBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface BillDetailContract{

    interface View : IView {


        fun returnBillTypeBean(billTypeBean: BillTypeBean)
        /**
         * Request errors go to returnBillDetailsFailed.
         */
        fun returnBillDetails(billDetailsBean: BillDetailWithTotalBean)
        fun returnBillDetailsFailed()
    }

    /**
     * Adds nothing beyond IPresenter.
     */
    interface Presenter : IPresenter
}
