/*
 * Sends the two forgot-password requests through commonService and routes each response into a
 * LiveData supplied by the caller, using a BaseObserver that also gets the shared state holder
 * from the constructor and this repository. The seq returned with a verification code is what
 * retrievePwd later sends along with that code.
 */
package com.zalritro.qxzsh.ui.activity.forgetpwd.data

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.bean.PhoneStateBean
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.mvvm.ApiRepository
import com.ty.baselibrary.common.BaseEntity

class ForgetPwdRepository(val state: MutableLiveData<State>) : ApiRepository() {
    /**
     * 获取验证码
     */
    fun getVerifyCodeByUserName(userName: String, liveData: MutableLiveData<BaseEntity<PhoneStateBean>>) {
        val observable = commonService.getVerifyCodeByUserName(userName)
        observable.execute(BaseObserver(liveData, state, this))
    }

    /**
     * 忘记密码接口
     */
    fun retrievePwd(account: String,
                    passWord: String,
                    seq: String,
                    verifyCode: String,
                    liveData: MutableLiveData<BaseEntity<String>>) {
        // These keys become the field names of the request body that map2Body builds from the map.
        val params = HashMap<String, String>()
        params["account"] = account
        params["passWord"] = passWord
        params["seq"] = seq
        params["verifyCode"] = verifyCode
        val observable = commonService.retrievePwd(map2Body(params))
        observable.execute(BaseObserver(liveData, state, this))
    }
}
