/*
 * Presenter for the shop picker; it gets its view through injection and adds no behaviour of its
 * own.
 */
package com.zalritro.qxzsh.ui.activity.meal.selectShop

import com.zalritro.qxzsh.common.CommonPresenter
import javax.inject.Inject

class PickShopPresenter @Inject constructor(rootView: PickShopContract.View) :
        CommonPresenter<PickShopContract.View>(rootView), PickShopContract.Presenter {

}
