/*
 * Pairs an empty Presenter marker with a View that joins IView, IShopPageView and
 * IReturnShopBeanView for the shop index screen.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import com.zalritro.qxzsh.common.IReturnShopBeanView
import com.zalritro.qxzsh.common.IShopPageView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface ShopIndexContract {
    interface Presenter : IPresenter {
    }

    interface View : IView, IShopPageView, IReturnShopBeanView {
    }
}
