package com.zalritro.qxzsh.ui.activity.changepwd.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.ui.activity.changepwd.data.ChangePwdRepository
import com.ty.baselibrary.common.BaseEntity

/**
 * Forwards the encrypted password-change request to ChangePwdRepository together with mData, the
 * LiveData that the repository fills and ChangePwdActivity observes.
 */
class ChangePwdViewModel(application: Application) : BaseViewModel<ChangePwdRepository>(application) {
    fun changePwd(old:String, pwd:String, confirmPwd:String,userUUId:String){
        mRespository.changePwd(old,pwd,confirmPwd,userUUId,mData)
    }

    val mData = MutableLiveData<BaseEntity<String>>()
}
