/*
 * Polls the backend for a friend-pay order's payment status by its out-trade number and passes the
 * Boolean result to the view. The subscription goes through AutoDispose with the scope returned by
 * bindLifecycle().
 */
package com.zalritro.qxzsh.ui.activity.orders.friendpay

import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseEntity
import com.ty.baselibrary.common.BaseObserver
import com.uber.autodispose.ObservableSubscribeProxy
import javax.inject.Inject

/** Presenter of FriendPayActivity*/

class FriendPayPresenter @Inject constructor(rootView: FriendPayContract.View):CommonPresenter<FriendPayContract.View>(rootView),FriendPayContract.Presenter{

    /**
     * Called on every countdown tick. A null payload is dropped, so the view receives only
     * non-null results.
     */
    fun getPayResultByOutTradeNo(outTradeNo: String) {
        Api.getInstance().getPayResultByOutTradeNo(outTradeNo)
            .`as`<ObservableSubscribeProxy<BaseEntity<Boolean>>>(bindLifecycle())
            .subscribe(object : BaseObserver<Boolean>() {
                override fun onHandleSuccess(t: Boolean?) {
                    t?.run {
                        mRootView.getPayResultByOutTradeNo(t)
                    }
                }
            })
    }
}
