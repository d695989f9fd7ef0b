/*
 * Declares the shop manager screen's contract: a view combining base, image-upload and shop-page
 * roles, and a presenter.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import com.zalritro.qxzsh.common.IShopPageView
import com.zalritro.qxzsh.common.IUploadImgView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface ShopManagerContract {

    interface View : IView, IUploadImgView, IShopPageView

    interface Presenter : IPresenter
}
