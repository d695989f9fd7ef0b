/*
 * Contract for the legal person screen. The view joins IView with two callback interfaces, and the
 * presenter adds nothing to IPresenter.
 */
package com.zalritro.qxzsh.ui.activity.access.legal_person

import com.zalritro.qxzsh.common.IReturnCollectView
import com.zalritro.qxzsh.common.IUploadImgView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface LegalPersonInfoContract {
    interface View : IView, IReturnCollectView, IUploadImgView
    interface Presenter : IPresenter
}
