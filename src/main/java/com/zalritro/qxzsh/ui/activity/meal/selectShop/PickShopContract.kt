/*
 * Declares the empty view and presenter contracts for the shop picker screen.
 */
package com.zalritro.qxzsh.ui.activity.meal.selectShop

import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface PickShopContract {
    interface Presenter : IPresenter {

    }
    interface View : IView {

    }
}
