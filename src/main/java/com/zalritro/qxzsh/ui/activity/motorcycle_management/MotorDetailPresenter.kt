/*
 * Sends the network requests of the vehicle detail screen and reports their results to the view.
 * Each method calls the shared Api instance, passes the stream through bindLifecycle() from
 * CommonPresenter, and subscribes a BaseObserver whose onHandleSuccess forwards to one
 * MotorDetailContract.View callback. The write methods also override onFinally to run the base
 * handling and then call hideLoading on the view. MotorDetailContract.Presenter declares none of
 * these methods, so callers need the concrete presenter type.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management

import com.zalritro.qxzsh.bean.CarDetailBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver
import javax.inject.Inject

class MotorDetailPresenter @Inject constructor(rootView: MotorDetailContract.View) :
        CommonPresenter<MotorDetailContract.View>(rootView), MotorDetailContract.Presenter {
    /**
     * 获取车辆详情
     */
    fun getCarDetail(id: String) {
        Api.getInstance().getCarDetail(id)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<CarDetailBean>() {

                    // A null body is dropped, so the view gets getCarDetail only with an actual
                    // CarDetailBean. This request has no onFinally override, so it never calls
                    // hideLoading.
                    override fun onHandleSuccess(t: CarDetailBean?) {
                        t?.let {

                            mRootView?.getCarDetail(it)
                        }
                    }
                })
    }

    /**
     * 车辆信息修改
     * @param id 车辆id
     */
    fun updateCar(id: String, updateCarType: String, newValue: MutableList<String>?, unBindGps: String?, gpsType: String?) {
        // updateCarType selects the kind of change, and every argument, nulls included, is passed
        // on to the API unchanged.
        Api.getInstance().updateCar(id, updateCarType, newValue, unBindGps, gpsType)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    // The response string is ignored; the view only learns that the update
                    // succeeded.
                    override fun onHandleSuccess(t: String?) {

                        mRootView!!.modifyCarSuccess()
                    }

                    override fun onFinally() {
                        // Base cleanup runs first, and then the view's loading state is dismissed.
                        super.onFinally()
                        mRootView?.hideLoading()
                    }
                })
    }

    /**
     * 新增车辆备注
     */
    fun insertCarRemark(carId: String, contentDescribe: String, userUuid: String) {
        // userUuid is sent with the remark content, which ties the new remark to a user.
        Api.getInstance().insertCarRemark(carId, contentDescribe, userUuid)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    override fun onHandleSuccess(t: String?) {
                        mRootView?.insertRemarkSuccess()
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView!!.hideLoading()
                    }
                })
    }

    /**
     * 修改车辆备注
     */
    fun updateCarRemark(id: String, carId: String, contentDescribe: String, userUuid: String) {
        // Unlike insertCarRemark, this call also sends the remark's own id next to the car id.
        Api.getInstance().updateCarRemark(id, carId, contentDescribe, userUuid)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    override fun onHandleSuccess(t: String?) {
                        mRootView?.updateRemarkSuccess()
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView!!.hideLoading()
                    }
                })
    }

    /**
     * 删除车辆备注
     */
    fun deleteCarRemark(id: String) {
        // The remark id alone identifies the remark to delete.
        Api.getInstance().deleteCarRemark(id)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    override fun onHandleSuccess(t: String?) {
                        mRootView?.deleteRemarkSuccess()

                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView!!.hideLoading()
                    }
                })
    }

    /**
     * 切换 车辆二维码
     * @param carId 车辆id
     * @param carQrCode 二维码类型
     */
    fun updateQrCode(carId: String, carQrCode: String) {
        Api.getInstance().updateQrCode(carId, carQrCode)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    // Reports through updateQrCodeSuccess, not updateCarQrCodeSuccess, after the
                    // QR code type has been switched.
                    override fun onHandleSuccess(t: String?) {
                        mRootView?.updateQrCodeSuccess()
                    }
                    override fun onFinally() {
                        super.onFinally()
                        mRootView!!.hideLoading()
                    }
                })
    }

}
