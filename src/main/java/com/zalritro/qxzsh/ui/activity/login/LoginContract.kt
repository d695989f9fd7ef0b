/*
 * Callbacks LoginPresenter uses to report code-request and login results to LoginActivity; the
 * presenter side declares nothing beyond IPresenter.
 */
package com.zalritro.qxzsh.ui.activity.login

import com.zalritro.qxzsh.bean.PhoneStateBean
import com.ty.baselibrary.common.IPresenter
import com.ty.baselibrary.common.IView

interface LoginContract {
    interface View : IView {
        fun getVCodeSuccess(codeBean: PhoneStateBean)
        fun getVCodeFailed(msg: String?)
        fun loginSuccess()
    }

    interface Presenter : IPresenter
}
