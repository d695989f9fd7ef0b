/*
 * Declares empty Presenter and View contracts implemented by ConfirmUploadImgPresenter and
 * ConfirmUploadImgActivity.
 */
package com.zalritro.qxzsh.ui.activity.orders.confirm

import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

/**
 * @describe：确认上传图片
 */

interface  ConfirmUploadImgContract {
    interface Presenter : IPresenter

    interface View : IView {
    }
}
