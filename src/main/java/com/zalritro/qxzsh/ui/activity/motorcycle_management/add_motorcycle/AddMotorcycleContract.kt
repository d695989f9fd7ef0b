/*
 * Declares the view and presenter pair for adding a motorcycle, with one success callback on the
 * view.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle

import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface AddMotorcycleContract {
    interface View : IView {
        fun addMotorSuccess()
    }

    interface Presenter : IPresenter
}
