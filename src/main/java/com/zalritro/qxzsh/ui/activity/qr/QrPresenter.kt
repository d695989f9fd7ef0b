/*
 * Requests the QR string through Api.getQrCode and subscribes with a BaseObserver. A non-null
 * result goes to the view's getQrString. onFinally hides the loading indicator the view started.
 */
package com.zalritro.qxzsh.ui.activity.qr

import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseEntity
import com.ty.baselibrary.common.BaseObserver

import javax.inject.Inject

class QrPresenter @Inject constructor(rootView: QrContract.View):
        CommonPresenter<QrContract.View>(rootView), QrContract.Presenter {
    fun getQrCode(dealerId : String){
        Api.getInstance().getQrCode(dealerId)
            .`as`(bindLifecycle<BaseEntity<String>>())
            .subscribe(object : BaseObserver<String>(){
            override fun onHandleSuccess(t: String?) {
                // A null result leaves the image unchanged, though loading is still hidden in
                // onFinally.
                if (t != null) {
                    // The safe call skips the update when the view reference is null.
                    mRootView?.getQrString(t)
                }
            }

                override fun onFinally() {
                    // The base handling runs before the loading indicator is hidden.
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }
}
