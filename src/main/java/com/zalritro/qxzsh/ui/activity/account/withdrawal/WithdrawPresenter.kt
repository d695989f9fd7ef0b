/*
 * Runs three withdrawal API calls, each bound to the view's lifecycle, and passes their results to
 * the view callbacks. Every call hides the loading indicator in onFinally, after success or
 * failure. The seq from getBankVerifyCode is meant to be sent back with the entered code in
 * withdrawDeposit.
 */
package com.zalritro.qxzsh.ui.activity.account.withdrawal

import com.zalritro.qxzsh.bean.DealerCostInfoBean
import com.zalritro.qxzsh.bean.PhoneStateBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver
import javax.inject.Inject

class WithdrawPresenter @Inject constructor(rootView: WithdrawContract.View) : CommonPresenter<WithdrawContract.View>(rootView),
    WithdrawContract.Presenter {
    fun queryDealerCostInfo(dealerId:String){
        Api
            .getInstance()
            .queryDealerCostInfo(dealerId,"slow")
            .`as`(bindLifecycle())
            .subscribe(object: BaseObserver<DealerCostInfoBean>(){
                override fun onHandleSuccess(t: DealerCostInfoBean?) {
                    // A null result is dropped, so the view gets no callback and only the loading
                    // indicator is hidden.
                    t?.let {
                        mRootView?.returnDealerCostInfoSuccess(it)
                    }
                }
                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }

    fun getBankVerifyCode(phone:String){
        Api.getInstance()
            .getBankVerifyCode(phone)
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<PhoneStateBean>(){
                override fun onHandleSuccess(t: PhoneStateBean?) {
                    t?.let {
                        // A reply with an empty or missing seq brings neither the success callback
                        // nor the failure callback.
                        if (!it.seq.isNullOrEmpty())
                            mRootView?.getBankVerifyCodeSuccess(it.seq)
                    }
                }

                // The base failure handling runs first; then the view is told, so it can reset its
                // code-request state.
                override fun onHandleFailed(error_code: String?, message: String?) {
                    super.onHandleFailed(error_code, message)
                    mRootView?.getBankVerifyCodeFailed()
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }
    fun withdrawDeposit(userId:String,amount:String,phone: String,seq:String,verifyCode:String,type:String,slowChannel:String){
        Api
            .getInstance()
            .withdrawDeposit(userId,amount,phone,seq,verifyCode,type,slowChannel)
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<String>(){
                // The response body is ignored; any successful reply counts as a completed
                // withdrawal.
                override fun onHandleSuccess(t: String?) {
                    mRootView?.withdrawDepositSuccess()
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }
}
