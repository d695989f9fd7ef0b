/*
 * Fetches the return log for an order through the Api singleton and hands a non-empty result to
 * the view. The stream is passed through bindLifecycle() before subscribing, and loading is hidden
 * when the call finishes.
 */
package com.zalritro.qxzsh.ui.activity.orders.returncar

import com.zalritro.qxzsh.bean.RetureCarLogListItemBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver
import javax.inject.Inject

class ReturnCarLogPresenter @Inject constructor(rootView: ReturnCarLogContract.View) : CommonPresenter<ReturnCarLogContract.View>(rootView) , ReturnCarLogContract.Presenter{


    fun getReturnLogList(orderNumber: String) {
        Api.getInstance().getReturnLogList(orderNumber).`as`(bindLifecycle())
            .subscribe(object : BaseObserver<List<RetureCarLogListItemBean>>() {
                override fun onHandleSuccess(t: List<RetureCarLogListItemBean>?) {
                    // Null or empty responses are dropped, so the view's callback only ever sees
                    // at least one item.
                    if (!t.isNullOrEmpty()) {
                        mRootView?.getReturnLogList(t)
                    }
                }

                // Runs after success or failure, so the loading indicator is hidden either way;
                // super is called first so the base observer's own cleanup still runs.
                override fun onFinally() {
                    super.onFinally()
                    mRootView.hideLoading()
                }
            })
    }
}
