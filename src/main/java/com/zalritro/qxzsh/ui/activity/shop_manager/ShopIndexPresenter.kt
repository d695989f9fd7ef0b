/*
 * Adds no code, so the activity's requests run through the inherited CommonPresenter methods.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import com.zalritro.qxzsh.common.CommonPresenter

import javax.inject.Inject

class ShopIndexPresenter @Inject constructor(rootView: ShopIndexContract.View) :
    CommonPresenter<ShopIndexContract.View>(rootView), ShopIndexContract.Presenter
