/*
 * View callback that receives one ShopPageBean page of shop data.
 */
package com.zalritro.qxzsh.common

import com.zalritro.qxzsh.bean.ShopPageBean
import com.ty.baselibrary.common.IView

interface IShopPageView: IView {
    fun returnShopPage(page: ShopPageBean)
}
