/*
 * Declares a view that combines the base view, collect-result and upload callbacks, together with
 * a plain presenter type.
 */
package com.zalritro.qxzsh.ui.activity.access.shop_imgs

import com.zalritro.qxzsh.common.IReturnCollectView
import com.zalritro.qxzsh.common.IUploadImgView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface ShopImgContract {
    interface View : IView, IReturnCollectView, IUploadImgView
    interface Presenter : IPresenter
}
