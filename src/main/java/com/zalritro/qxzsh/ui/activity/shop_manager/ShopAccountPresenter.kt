/*
 * Declares no members; everything it offers is inherited from CommonPresenter, bound to the
 * injected ShopAccountContract view.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import com.zalritro.qxzsh.common.CommonPresenter

import javax.inject.Inject

class ShopAccountPresenter @Inject
constructor(rootView: ShopAccountContract.View) : CommonPresenter<ShopAccountContract.View>(rootView), ShopAccountContract.Presenter
