/*
 * Declares the callbacks a withdrawal screen receives for cost info, the bank verification code
 * outcome and a finished withdrawal, plus a presenter type.
 */
package com.zalritro.qxzsh.ui.activity.account.withdrawal

import com.zalritro.qxzsh.bean.DealerCostInfoBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

/**
 *提现界面类
 */
interface WithdrawContract {

    interface View : IView {
        fun returnDealerCostInfoSuccess(costInfoBean: DealerCostInfoBean)
        fun getBankVerifyCodeSuccess(seq:String)
        fun getBankVerifyCodeFailed()
        fun withdrawDepositSuccess()
    }
    interface Presenter : IPresenter
}
