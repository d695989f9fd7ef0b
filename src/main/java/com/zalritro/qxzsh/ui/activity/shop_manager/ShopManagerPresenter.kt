/*
 * Shop manager presenter whose behaviour all comes from CommonPresenter, bound to the injected
 * contract view.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import com.zalritro.qxzsh.common.CommonPresenter

import javax.inject.Inject

class ShopManagerPresenter @Inject constructor(rootView: ShopManagerContract.View):CommonPresenter<ShopManagerContract.View>(rootView),ShopManagerContract.Presenter {
}
