/*
 * Pairs a view contract, which gets a list of ShopBean results and extends IView, IShopPageView
 * and IHasPermissionView, with a presenter adding nothing to IPresenter.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import com.zalritro.qxzsh.bean.ShopBean
import com.zalritro.qxzsh.common.IHasPermissionView
import com.zalritro.qxzsh.common.IShopPageView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface ShopListContract {
    interface View : IView, IShopPageView, IHasPermissionView {
        fun getShopListSuccess(beans: List<ShopBean>)
    }

    interface Presenter : IPresenter
}
