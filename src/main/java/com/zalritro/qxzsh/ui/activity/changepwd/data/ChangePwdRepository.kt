/*
 * Sends a password change by putting the three password fields and the user UUID in a map,
 * converting it with map2Body, and executing commonService.changePwd. The BaseObserver receives
 * both the caller's result LiveData and the state LiveData given to the constructor.
 */
package com.zalritro.qxzsh.ui.activity.changepwd.data

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.mvvm.ApiRepository
import com.ty.baselibrary.common.BaseEntity

class ChangePwdRepository(val state: MutableLiveData<State>) : ApiRepository() {
    fun changePwd(
        oldPassword: String,
        passWord: String,
        confirmPassword: String,
        userUUId: String,
        liveData: MutableLiveData<BaseEntity<String>>
    ) {
        // The map keys are sent as the field names. Nothing here checks that passWord equals
        // confirmPassword or that any value is non-empty.
        val map = HashMap<String, String>()
        map["passWord"] = passWord
        map["confirmPassword"] = confirmPassword
        map["oldPassword"] = oldPassword
        map["userUUId"] = userUUId
        commonService.changePwd(map2Body(map)).execute(BaseObserver(liveData, state, this))
    }
}
