/*
 * Handles the order link on a car's map info window. If the car in the shared ObjectRef has no
 * order number, a "暂无订单！" toast is shown. Otherwise OrdersDetailActivity opens with that number,
 * outsourcingStatus "0" and an empty returnCarAmount.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management

import android.widget.TextView
import com.zalritro.qxzsh.bean.CarMapBean
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.startActivity

class MotorManagerActivity1GetInfoWindowView2(private val car: Ref.ObjectRef<CarMapBean.CarsBean>, private val activity: MotorManagerActivity1) : (TextView) -> Unit {

    override fun invoke(it: TextView) {
        if (car.element?.orderNumber.isNullOrEmpty()) {
            activity.toastJ("暂无订单！")
            return
        }
        activity.startActivity<OrdersDetailActivity>("OrderNumber" to car.element?.orderNumber, "outsourcingStatus" to "0", "returnCarAmount" to "")
    }

}
