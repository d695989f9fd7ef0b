/*
 * Sends an add-car request through the shared Api client and reports the result to the view: a
 * successful answer calls addMotorSuccess, and the observer's onFinally hides the loading
 * indicator. The String payload of the response is not used.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle

import com.zalritro.qxzsh.bean.AddCarBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver
import javax.inject.Inject

class AddMotorcyclePresenter @Inject constructor(rootView: AddMotorcycleContract.View) :
    CommonPresenter<AddMotorcycleContract.View>(rootView), AddMotorcycleContract.Presenter {
    fun addCar(addCarBean: AddCarBean) {
        Api.getInstance()
            .addCar(addCarBean)
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<String>() {
                override fun onHandleSuccess(t: String) {
                    // mRootView is nullable, so both view calls are skipped when no view is held.
                    mRootView?.addMotorSuccess()
                }

                override fun onFinally() {
                    // Runs the base observer's finishing steps before the loading indicator is
                    // hidden.
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }

}
