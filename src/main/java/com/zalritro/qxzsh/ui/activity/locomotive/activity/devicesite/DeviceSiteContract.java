/*
 * Declares the view callbacks that DeviceSitePresenter calls with parsed DeviceBean results for
 * the device-site screen. The presenter side adds nothing to IPresenter.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite;

import com.zalritro.qxzsh.bean.locomotive.DeviceBean;
import com.ty.baselibrary.common.BaseResponse;
import com.ty.baselibrary.common.IPresenter;
import com.ty.baselibrary.common.IView;

public interface DeviceSiteContract {

    interface View extends IView {
        /**
         * isHeight is the flag given to getDeviceLocation, passed through unchanged.
         */
        void onShowDeviceLocation(DeviceBean clInfo, boolean isHeight);
        void onShowDeviceSiteLocation(DeviceBean clInfo);
        void onShareCallBack(BaseResponse clInfo);
    }

    interface Presenter extends IPresenter {
    }
}
