/*
 * View contract for the screen that MapPresenter serves. It receives raw track points and a
 * vehicle's last location, and the presenter side declares nothing extra.
 */
package com.zalritro.qxzsh.ui.activity.map

import com.zalritro.qxzsh.bean.LastLocationBean
import com.zalritro.qxzsh.bean.MovementTrackBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface MapContract {
    interface View : IView {
        fun returnPointBeans(beans: List<MovementTrackBean.AllBean>)

        fun returnLastLocation(bean: LastLocationBean)

    }

    interface Presenter : IPresenter {
    }
}
