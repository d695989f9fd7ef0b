/*
 * Contract between the map screen and AMapPresenter. The view receives a vehicle's last location,
 * raw track points, a drawable trace, markers for all vehicles and summary data for below the
 * trace. The presenter side declares nothing of its own.
 */
package com.zalritro.qxzsh.ui.activity.map

import com.zalritro.qxzsh.bean.LastLocationBean
import com.zalritro.qxzsh.bean.MovementTrackBean
import com.zalritro.qxzsh.bean.SomeTraceDataBean
import com.zalritro.qxzsh.bean.locomotive.MarkerBean
import com.zalritro.qxzsh.bean.locomotive.TraceBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface AMapContract {
    interface View : IView {
        /**
         * Receives one vehicle's latest position, after AMapPresenter has replaced lat and lng for
         * one gpsType.
         */
        fun returnLastLocation(bean: LastLocationBean)

        /**
         * Raw track points exactly as the server returned them; they are delivered just before the
         * trace built from them.
         */
        fun returnPointBeans(beans: List<MovementTrackBean.AllBean>)
        /**
         * 展示轨迹
         */
        fun onShowTraceEvent(bean: TraceBean)

        /**
         * 展示所有摩托车点位
         */
        fun onShowAllMotor(markers: List<MarkerBean>)

        /**
         * 显示轨迹下方数据
         */
        fun onShowBottomData(data: SomeTraceDataBean)

    }

    interface Presenter : IPresenter {
    }
}
