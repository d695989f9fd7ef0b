/*
 * Defines registerSuccess, the view callback the presenter fires after a successful registration.
 */
package com.zalritro.qxzsh.ui.activity.register

import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface RegisterContract {
    interface View : IView {
        fun registerSuccess()
    }

    interface Presenter : IPresenter {

    }
}
