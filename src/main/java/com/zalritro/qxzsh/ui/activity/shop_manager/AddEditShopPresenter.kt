/*
 * Adds no behaviour of its own; everything comes from CommonPresenter, bound to the injected
 * AddEditShopContract view.
 */
package com.zalritro.qxzsh.ui.activity.shop_manager

import com.zalritro.qxzsh.common.CommonPresenter

import javax.inject.Inject

class AddEditShopPresenter @Inject
constructor(rootView: AddEditShopContract.View) : CommonPresenter<AddEditShopContract.View>(rootView), AddEditShopContract.Presenter
