/*
 * Pairs the move-in view and presenter contracts. The view takes on IReturnCollectView, whose
 * result callbacks the activity implements.
 */
package com.zalritro.qxzsh.ui.activity.movein

import com.zalritro.qxzsh.common.IReturnCollectView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface MoveInContract {
    interface View :IView,IReturnCollectView
    interface Presenter :IPresenter
}
