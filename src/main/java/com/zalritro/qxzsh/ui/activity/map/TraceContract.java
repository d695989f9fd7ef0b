/*
 * Pairs the callbacks a trace screen receives with an empty presenter contract. Results arrive as
 * trace, device-detail, location and token beans, with separate callbacks for a missing trajectory
 * and for a failed token request.
 */
package com.zalritro.qxzsh.ui.activity.map;

import com.zalritro.qxzsh.bean.locomotive.DeviceBean;
import com.zalritro.qxzsh.bean.locomotive.DeviceTokenBean;
import com.zalritro.qxzsh.bean.locomotive.TraceBean;
import com.ty.baselibrary.common.IPresenter;
import com.ty.baselibrary.common.IView;

public interface TraceContract {
    interface View extends IView {
        void onNoTraject();
        void onShowTraceEvent(TraceBean bean);
        void onShowDeviceDetailEvent(DeviceBean bean);
        void onShowDeviceLocation(DeviceBean bean);
        void onGetDeviceToken(DeviceTokenBean bean);
        void onGetDeviceTokenFailed();
    }

    interface Presenter extends IPresenter {}
}
