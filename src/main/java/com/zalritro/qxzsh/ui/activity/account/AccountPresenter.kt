/*
 * Makes the account screen's requests through Api and passes each successful result to the view
 * held in mRootView. Every request hides the loading indicator in onFinally. Only queryFinance is
 * tied to bindLifecycle; the other two subscribe directly.
 */
package com.zalritro.qxzsh.ui.activity.account

import com.zalritro.qxzsh.bean.FinanceBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver

import javax.inject.Inject

class AccountPresenter @Inject constructor(
    rootView: AccountContract.View
): CommonPresenter<AccountContract.View>(rootView),
    AccountContract.Presenter {

    /**
     * 查询钱包余额及账户余额
     */
    fun queryFinance(userId: String) {
        Api.getInstance().queryFinance(userId)
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<FinanceBean>() {

                override fun onHandleSuccess(t: FinanceBean?) {
                    // A null body is dropped, so the view keeps its previous values and
                    // financeBean.
                    if (t != null) {
                        mRootView?.returnFinanceBeanSuccess(t)
                    }
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }

    fun checkCostInfo(userId: String, type: String) {
        // "0" maps to "slow" and any other type maps to "quick", so "1" and "x" both send "quick".
        Api.getInstance().checkCostInfo(userId, if (type == "0") "slow" else "quick")
            .subscribe(object : BaseObserver<String>() {

                // The response body is ignored. The original type is passed back so the view knows
                // which screen to open.
                override fun onHandleSuccess(t: String?) {
                    mRootView?.checkCostInfo(type)
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }

    fun getUnsettledAmount(userUuid: String) {
        Api.getInstance().getUnsettledAmount(userUuid)
            .subscribe(object : BaseObserver<String>() {
                override fun onHandleSuccess(t: String?) {
                    // A null amount is passed on, and the view shows it as "0".
                    mRootView?.returnUnsettledAmount(t)
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }
}
