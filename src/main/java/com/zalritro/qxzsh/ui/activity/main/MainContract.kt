/*
 * Empty view and presenter contracts that pair MainActivity with MainPresenter.
 */
package com.zalritro.qxzsh.ui.activity.main

import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface MainContract {
    interface View : IView {
    }

    interface Presenter : IPresenter {
    }
}
