/*
 * Encrypts both passwords with AesUtils and sends the registration request through Api. On success
 * it stores the account and encrypted password in UserProxy before notifying the view. Loading is
 * hidden whatever the outcome.
 */
package com.zalritro.qxzsh.ui.activity.register

import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseApplication
import com.ty.baselibrary.common.BaseObserver
import com.ty.baselibrary.utils.AesUtils

import javax.inject.Inject

class RegisterPresenter @Inject
constructor(rootView: RegisterContract.View) : CommonPresenter<RegisterContract.View>(rootView), RegisterContract.Presenter {

    fun bAppRegister(account: String, pwd: String, confirmPwd: String) {
        // The encrypted password, not the raw one, is what gets sent and later saved on the user.
        val pwdEncrypt=AesUtils.encrypt(pwd, "PLACEHOLDER_KEY_")
        val confirmPwdEncrypt=AesUtils.encrypt(confirmPwd, "PLACEHOLDER_KEY_")
        Api.getInstance().bAppRegister(account, pwdEncrypt, confirmPwdEncrypt)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    override fun onHandleSuccess(t: String) {
                        // The stored user is read, changed and written back, so its fields other
                        // than user and pwd are kept.
                        val user=UserProxy.getInstance().getUser(BaseApplication.getInstance())
                        user.user=account
                        user.pwd=pwdEncrypt
                        UserProxy.getInstance().setUser(BaseApplication.getInstance(),user)
                        mRootView.registerSuccess()
                    }

                    override fun onHandleFailed(error_code: String, message: String) {
                        super.onHandleFailed(error_code, message)
                    }

                    // Runs after either handler, so hideLoading balances the activity's
                    // showLoading; the ?. call skips it when mRootView is null.
                    override fun onFinally() {
                        super.onFinally()
                        mRootView?.hideLoading()
                    }
                })
    }
}
