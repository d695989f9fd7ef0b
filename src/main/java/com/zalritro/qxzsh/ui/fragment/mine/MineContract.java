/*
 * Contract between the mine screen and its presenter: callbacks the view must handle after
 * presenter work, including device-token handling, plus an empty presenter interface.
 */
package com.zalritro.qxzsh.ui.fragment.mine;

import com.zalritro.qxzsh.common.IGetDeviceTokenView;
import com.ty.baselibrary.common.IPresenter;
import com.ty.baselibrary.common.IView;

public interface MineContract {

    interface View extends IView, IGetDeviceTokenView {
        void updateDepositSuccess();

        void savePhoneSuccess();

        void setHandDeduSuccess();

        void initUser();
    }

    interface Presenter extends IPresenter {

    }
}
