/*
 * Declares the contract for the bank card screen. The view combines IView with three further
 * callback interfaces, and the presenter adds nothing to IPresenter.
 */
package com.zalritro.qxzsh.ui.activity.access.bankcard

import com.zalritro.qxzsh.common.IBanksView
import com.zalritro.qxzsh.common.IReturnCollectView
import com.zalritro.qxzsh.common.IUploadImgView
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface BankCardInfoContract {
    interface View : IView, IReturnCollectView, IUploadImgView, IBanksView
    interface Presenter : IPresenter
}
