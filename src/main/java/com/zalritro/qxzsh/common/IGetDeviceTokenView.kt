/*
 * View callback that hands a DeviceTokenBean to its implementer, built on IView.
 */
package com.zalritro.qxzsh.common

import com.zalritro.qxzsh.bean.locomotive.DeviceTokenBean
import com.ty.baselibrary.common.IView

interface IGetDeviceTokenView : IView {
    fun onGetDeviceToken(deviceTokenBean: DeviceTokenBean)
}
