/*
 * Declares the callbacks AccountPresenter uses to send finance data, the cost-check result and the
 * unsettled amount back to AccountActivity.
 */
package com.zalritro.qxzsh.ui.activity.account

import com.zalritro.qxzsh.bean.FinanceBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface AccountContract {

    interface Presenter: IPresenter

    /**
     * Model层返回数据
     */
    interface View: IView {
        fun returnFinanceBeanSuccess(financeBean: FinanceBean)
        fun checkCostInfo(type: String)
        fun returnUnsettledAmount(amt: String?)
    }
}
