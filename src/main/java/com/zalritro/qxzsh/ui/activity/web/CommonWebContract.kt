/*
 * Names view and presenter types that add no members to IView or IPresenter.
 */
package com.zalritro.qxzsh.ui.activity.web

import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface CommonWebContract {
    interface View : IView

    interface Presenter : IPresenter
}
