/*
 * Merges IUploadImgView, IGetPcdsView and IShopPageView into a single view contract; the presenter
 * interface adds no methods of its own.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import com.zalritro.qxzsh.common.IGetPcdsView
import com.zalritro.qxzsh.common.IShopPageView
import com.zalritro.qxzsh.common.IUploadImgView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface AddEditShopContract {
    interface View : IView ,IUploadImgView,IGetPcdsView,IShopPageView
    interface Presenter : IPresenter
}
