/*
 * Declares the contract between the locomotive screen and its presenter. The View callbacks carry
 * device token, device detail, device location and trace results, plus the token-failure and
 * no-track cases. The Presenter side adds nothing beyond IPresenter.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive;

import com.zalritro.qxzsh.bean.locomotive.DeviceBean;
import com.zalritro.qxzsh.bean.locomotive.DeviceTokenBean;
import com.zalritro.qxzsh.bean.locomotive.TraceBean;
import com.ty.baselibrary.common.IPresenter;
import com.ty.baselibrary.common.IView;

public interface LocomotiveContract {

    interface View extends IView {
        void onGetDeviceToken(DeviceTokenBean deviceTokenBean);

        void onShowDeviceDetailEvent(DeviceBean deviceBean);

        void onGetDeviceTokenFailed();

        void onShowDeviceLocation(DeviceBean deviceBean);

        void onShowTraceEvent(TraceBean traceBean);

        /**
         * Called when a trace query yields no track that can be drawn.
         */
        void onNoTraject();
    }

    interface Presenter extends IPresenter {

    }

}
