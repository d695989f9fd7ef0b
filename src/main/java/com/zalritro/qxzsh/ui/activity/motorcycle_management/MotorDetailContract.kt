/*
 * Defines the contract between the vehicle detail screen and its presenter. The view also
 * implements return-code and permission interfaces, and it receives one callback per finished
 * request: loading the detail, changing the car, adding, editing and deleting remarks, and the QR
 * code updates. The presenter contract declares nothing.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management

import com.zalritro.qxzsh.bean.CarDetailBean
import com.zalritro.qxzsh.common.IHasPermissionView
import com.zalritro.qxzsh.common.IReturnCodeValues
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface MotorDetailContract {
    interface View : IView, IReturnCodeValues, IHasPermissionView {
        /**
         * 获取车辆详情
         */
        fun getCarDetail(data: CarDetailBean)

        /**
         * 修改车辆信息成功
         */
        fun modifyCarSuccess()

        /**
         * 添加备注成功
         */
        fun insertRemarkSuccess()

        /**
         * 修改备注成功
         */
        fun updateRemarkSuccess()

        /**
         *删除备注成功
         */
        fun deleteRemarkSuccess()
        fun updateCarQrCodeSuccess()
        fun updateQrCodeSuccess()
    }

    interface Presenter : IPresenter {

    }

}
