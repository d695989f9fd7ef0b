/*
 * Handles a tap on a car's map info window by acting on the car held in a shared ObjectRef. The
 * car is read from element at tap time, so it is whatever car the owner stored there last. When
 * gpsType is "1", a mid shorter than 8 characters stops with a toast; a 7-character mid such as
 * "1234567" fails the check. Otherwise the handler shows loading and asks the activity's presenter
 * for a device token. Any other GPS type opens MapActivity1 with the car's IMEI, id and mid.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management

import android.widget.TextView
import com.zalritro.qxzsh.bean.CarMapBean
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.map.MapActivity1
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.startActivity

class MotorManagerActivity1GetInfoWindowView1(private val car: Ref.ObjectRef<CarMapBean.CarsBean>, private val activity: MotorManagerActivity1) : (TextView) -> Unit {

    override fun invoke(it: TextView) {
        if (car.element?.gpsType == "1") {
            if (car.element?.mid.isNullOrEmpty() || car.element!!.mid!!.length < 8) {
                activity.toastJ("设备mid异常")
                return
            }
            activity.showLoading()
            activity.presenter.getDeviceTokenByMid(car.element!!.mid!!)
        } else {
            activity.startActivity<MapActivity1>("IMEI" to car.element?.imei, "carId" to car.element?.id, "mid" to car.element?.mid)
        }
    }
}
