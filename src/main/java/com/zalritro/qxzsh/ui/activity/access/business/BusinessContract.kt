/*
 * Declares the contract for the business screen. The view joins IView with three further callback
 * interfaces, and the presenter adds nothing to IPresenter.
 */
package com.zalritro.qxzsh.ui.activity.access.business

import com.zalritro.qxzsh.common.IGetPcdsView
import com.zalritro.qxzsh.common.IReturnCollectView
import com.zalritro.qxzsh.common.IUploadImgView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface BusinessContract {
    interface View : IView, IUploadImgView, IReturnCollectView, IGetPcdsView
    interface Presenter : IPresenter

}
