/*
 * Sends login-related requests through Api, ties each subscription to the lifecycle with
 * bindLifecycle, and reports results to the view. Success and failure arrive through BaseObserver
 * hooks, and onFinally hides the loading indicator that the activity showed. bAppLogin also saves
 * the signed-in user through UserProxy.
 */
package com.zalritro.qxzsh.ui.activity.login

import com.zalritro.qxzsh.bean.PhoneStateBean
import com.zalritro.qxzsh.bean.User
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseApplication
import com.ty.baselibrary.common.BaseEntity
import com.ty.baselibrary.common.BaseObserver
import com.ty.baselibrary.utils.AesUtils
import com.ty.baselibrary.utils.SPUtils
import com.uber.autodispose.ObservableSubscribeProxy

import javax.inject.Inject

class LoginPresenter @Inject constructor(rootView: LoginContract.View)
    : CommonPresenter<LoginContract.View>(rootView), LoginContract.Presenter {
    fun getVerifyCode(phone: String) {
        Api.getInstance()
            .getVerifyCode(phone)
            .`as`<ObservableSubscribeProxy<BaseEntity<PhoneStateBean>>>(bindLifecycle())
            .subscribe(object : BaseObserver<PhoneStateBean>() {
                override fun onHandleSuccess(t: PhoneStateBean?) {
                    // A null payload triggers no view callback, though onFinally still hides
                    // loading.
                    t?.let {
                        mRootView?.getVCodeSuccess(it)
                    }
                }

                override fun onHandleFailed(error_code: String?, message: String?) {
                    super.onHandleFailed(error_code, message)
                    // Lets the view reset its send-code button after the base failure handling has
                    // run.
                    mRootView?.getVCodeFailed(message)
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView?.hideLoading()
                }
            })
    }

    fun login(phone: String, seq: String, verifyCode: String) {

    }

    fun register(phone: String, seq: String, verifyCode: String) {

    }

    fun bAppLogin(account: String,pwd: String,remember: Boolean){
        // The encrypted value is sent to the server and, when remember is true, also saved with
        // the user.
        val aesPwd = AesUtils.encrypt(pwd, "YOUR_AES_KEY_HERE")
        Api.getInstance()
            .bAppLogin(account,aesPwd)
            .`as`<ObservableSubscribeProxy<BaseEntity<User>>>(bindLifecycle())
            .subscribe(object : BaseObserver<User>(){
                override fun onHandleSuccess(t: User?) {
                    t?.let {
                        // 记住密码
                        SPUtils.put(BaseApplication.getInstance(),"remember_pwd",remember)
                        it.user = account
                        if (remember) {
                            it.pwd = aesPwd
                        } else {
                            it.pwd = ""
                        }
                        // loginSuccess is called only after the user has been saved through
                        // UserProxy.
                        UserProxy.getInstance().setUser(BaseApplication.getInstance(), it)
                        mRootView?.loginSuccess()
                    }
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView.hideLoading()
                }
            })
    }
}
