/*
 * A presenter for this view that adds nothing of its own and inherits every request from
 * CommonPresenter.
 */
package com.zalritro.qxzsh.ui.activity.access.shop_imgs

import com.zalritro.qxzsh.common.CommonPresenter
import javax.inject.Inject

class ShopImgPresenter @Inject constructor(rootView: ShopImgContract.View) :
    CommonPresenter<ShopImgContract.View>(rootView), ShopImgContract.Presenter
