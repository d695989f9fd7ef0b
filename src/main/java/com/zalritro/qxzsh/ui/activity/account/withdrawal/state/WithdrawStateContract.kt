/*
 * Declares empty view and presenter roles for the withdrawal result screen, adding nothing to
 * IView or IPresenter.
 */
package com.zalritro.qxzsh.ui.activity.account.withdrawal.state

import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface WithdrawStateContract {

    interface View : IView{

    }

    interface Presenter : IPresenter{

    }

}
