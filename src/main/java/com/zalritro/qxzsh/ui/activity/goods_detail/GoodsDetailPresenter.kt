/*
 * Injectable presenter that gets its view through the constructor and passes it to
 * CommonPresenter, adding no behaviour.
 */
package com.zalritro.qxzsh.ui.activity.goods_detail

import com.zalritro.qxzsh.common.CommonPresenter

import javax.inject.Inject

class GoodsDetailPresenter @Inject constructor(rootView: GoodsDetailContract.View)
    : CommonPresenter<GoodsDetailContract.View>(rootView), GoodsDetailContract.Presenter {
    }
