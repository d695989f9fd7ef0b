/*
 * Empty view and presenter contracts for the pick screen.
 */
package com.zalritro.qxzsh.ui.activity.pick

import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface PickContract {

    interface View:IView

    interface Presenter: IPresenter

}
