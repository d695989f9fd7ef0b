package com.zalritro.qxzsh.ui.activity.addition

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.AdditionInfoBean
import com.ty.baselibrary.common.BaseEntity

class AdditionViewModel(application: Application) : BaseViewModel<AdditionRepository>(application) {

    /**
     * mData feeds the list. A successful result posted to saveData makes the activity report
     * success and finish.
     */
    val mData = MutableLiveData<BaseEntity<MutableList<AdditionInfoBean>>>()
    val saveData = MutableLiveData<BaseEntity<String>>()
    fun getAdditionList(userId:String) {
        mRespository.getAdditionList(userId,mData)
    }
    fun saveAdditionList(userId: String, list:List<AdditionInfoBean>){
        mRespository.saveAdditionList(userId,list,saveData)
    }
}
