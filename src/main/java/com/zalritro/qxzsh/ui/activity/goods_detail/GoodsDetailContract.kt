/*
 * Pairs the goods-detail View and Presenter roles, adding nothing beyond IView and IPresenter.
 */
package com.zalritro.qxzsh.ui.activity.goods_detail

import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface GoodsDetailContract {
    interface View : IView
    interface Presenter : IPresenter
}
