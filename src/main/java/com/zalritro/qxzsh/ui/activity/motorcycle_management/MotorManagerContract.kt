/*
 * Declares the callbacks for the vehicle management screen: a paged car list, a failed car list
 * request, car map positions and a successful transfer. The presenter contract is empty.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management

import com.zalritro.qxzsh.bean.CarListBean
import com.zalritro.qxzsh.bean.CarMapBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface MotorManagerContract {

    interface Presenter : IPresenter {

    }

    interface View : IView {
        fun getCarList(carListBean: PageDataBean<CarListBean>)
        fun getCarListFailed()
        /**
         *  获取车辆定位信息 成功
         */
        fun getAllMapCars(t: CarMapBean)
        fun allocateSuccess()

    }
}
