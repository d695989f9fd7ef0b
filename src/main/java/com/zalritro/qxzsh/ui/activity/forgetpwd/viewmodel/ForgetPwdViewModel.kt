/*
 * Exposes two LiveData holders for the forgot-password screen and passes each request to
 * mRespository along with the holder meant for its response, so whoever observes getCodeData or
 * mData sees that result.
 */
package com.zalritro.qxzsh.ui.activity.forgetpwd.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.PhoneStateBean
import com.zalritro.qxzsh.ui.activity.forgetpwd.data.ForgetPwdRepository
import com.ty.baselibrary.common.BaseEntity

class ForgetPwdViewModel(application: Application) : BaseViewModel<ForgetPwdRepository>(application) {

    //获取验证码数据
    val getCodeData = MutableLiveData<BaseEntity<PhoneStateBean>>()

    /**
     * Holds the password-reset response; retrievePwd hands it to the repository.
     */
    val mData = MutableLiveData<BaseEntity<String>>()

    /**
     * 获取验证码
     */
    fun getVerifyCodeByUserName(userName: String) {
        mRespository.getVerifyCodeByUserName(userName,getCodeData)
    }

    /**
     * 忘记密码
     */
    fun retrievePwd(account: String, passWord: String, seq: String, verifyCode: String){
        mRespository.retrievePwd(account,passWord,seq,verifyCode,mData)
    }

}
