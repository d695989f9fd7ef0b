/*
 * Issues the rent money list screen's network requests and routes each result to one View
 * callback. Every method follows the same pattern: it calls the Api singleton, binds the stream
 * with bindLifecycle() and subscribes a baselibrary BaseObserver. That observer's onHandleSuccess
 * forwards the payload, and its onFinally hides the loading indicator. The methods return whatever
 * subscribe returns and keep no state of their own.
 */
package com.zalritro.qxz.ui.activity.rent_money_list

import com.zalritro.qxzsh.bean.FriendPayBean
import com.zalritro.qxzsh.bean.RefundDetailBean
import com.zalritro.qxzsh.bean.RentMoneyDetailBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver

import javax.inject.Inject

class RentMoneyListPresenter @Inject constructor(rootView: RentMoneyListContract.View) :
    CommonPresenter<RentMoneyListContract.View>(rootView),
    RentMoneyListContract.Presenter {

    fun getUserPayPlan(id: String) = Api.getInstance()
        .getUserPayPlan(id)
        .`as`(bindLifecycle())
        .subscribe(object : BaseObserver<List<RentMoneyDetailBean>>() {
            override fun onHandleSuccess(t: List<RentMoneyDetailBean>?) {
                // getRentDetailList is called only with a non-null list, so a null body produces
                // no view callback, only hideLoading.
                t?.let { mRootView.getRentDetailList(it) }
            }

            override fun onFinally() {
                // Each override calls super.onFinally first, which keeps the base class's
                // finishing step ahead of hideLoading.
                super.onFinally()
                mRootView?.hideLoading()
            }
        })
    //大B端手动代扣款
    fun dealerHandRepaymentTerm(orderNumber: String, payPeriods: String?) = Api.getInstance()
        .dealerHandRepaymentTerm(orderNumber, payPeriods)
        .`as`(bindLifecycle())
        .subscribe(object : BaseObserver<String>() {
            override fun onHandleSuccess(t: String?) {
                // The String payload is ignored, so success alone triggers the callback, even when
                // the body is null.
                mRootView.dealerHandRepaymentTermSuccess()
            }

            override fun onFinally() {
                super.onFinally()
                mRootView?.hideLoading()
            }
        })

    fun dealerHandDeduTerm(orderNumber: String, payPeriods: String?) = Api.getInstance()
        .dealerHandDeduTerm(orderNumber, payPeriods)
        .`as`(bindLifecycle())
        .subscribe(object : BaseObserver<String>() {
            override fun onHandleSuccess(message: String?) {
                // Unlike the repayment call above, a null message skips dealerHandDeduTermSuccess
                // entirely.
                message?.let { mRootView?.dealerHandDeduTermSuccess(it) }
            }

            override fun onFinally() {
                super.onFinally()
                mRootView?.hideLoading()
            }
        })

    fun getPlanInfoByPayDate(orderNumber: String, payDate: String) = Api.getInstance()
        .getPlanInfoByPayDate(orderNumber, payDate)
        .`as`(bindLifecycle())
        .subscribe(object : BaseObserver<RefundDetailBean>() {
            override fun onHandleSuccess(refundDetailBean: RefundDetailBean?) {
                // A null RefundDetailBean gets no view callback, so the screen sees only
                // hideLoading.
                refundDetailBean?.let { mRootView?.getPlanInfoByPayDateSuccess(it) }
            }

        override fun onFinally() {
            super.onFinally()
            mRootView?.hideLoading()
        }
    })

    fun getTwoLinkNoPayRefund(orderNumber: String, payDate: String, payPeriods: String) =
        Api.getInstance()
        .getTwoLinkNoPayRefund(orderNumber, payDate, payPeriods)
        .`as`(bindLifecycle())
        .subscribe(object : BaseObserver<String>() {
            override fun onHandleSuccess(t: String?) {
                // As with dealerHandRepaymentTerm, the body is discarded and only the success
                // itself is reported.
                mRootView.getTwoLinkNoPayRefundSuccess()
            }
            override fun onFinally() {
                super.onFinally()
                mRootView?.hideLoading()
            }
        })

    /**
     * 代扣款二维码支付标记
     */
    fun getBigDealerQrPayValueByOrderNumber(orderNumber: String) =
        Api.getInstance()
            .getBigDealerQrPayValueByOrderNumber(orderNumber)
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<String>() {
                override fun onHandleSuccess(t: String) {
                    // The flag string is forwarded unchanged to getQrPayflagSuccess.
                    mRootView.getQrPayflagSuccess(t)
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView.hideLoading()
                }
            })

    /**
     * channel, payPeriods and payType are sent as plain strings, and this method applies no checks
     * to them.
     */
    fun qrPayForOrder(orderNumber: String, channel: String, payPeriods: String, payType: String) =
        Api.getInstance()
            .qrPayForOrder(orderNumber, channel, payPeriods, payType)
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<FriendPayBean>() {
                override fun onHandleSuccess(t: FriendPayBean?) {
                    // Only a non-null FriendPayBean reaches getQrPayInforMationSuccess.
                    t?.let { mRootView.getQrPayInforMationSuccess(it) }
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
}
