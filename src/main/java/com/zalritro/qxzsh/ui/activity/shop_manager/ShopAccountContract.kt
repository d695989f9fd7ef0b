/*
 * Merges IUploadImgView, IShopPageView and IBanksView into a single view contract; the presenter
 * interface declares no methods.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import com.zalritro.qxzsh.common.IBanksView
import com.zalritro.qxzsh.common.IShopPageView
import com.zalritro.qxzsh.common.IUploadImgView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface ShopAccountContract {
    interface View : IView ,IUploadImgView,IShopPageView,IBanksView
    interface Presenter : IPresenter
}
