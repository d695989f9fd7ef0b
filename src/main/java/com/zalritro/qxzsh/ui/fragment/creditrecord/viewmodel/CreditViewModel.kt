/*
 * Exposes credit record pages to the UI. getData passes its arguments unchanged to the repository,
 * together with mData as the holder for the result.
 */
package com.zalritro.qxzsh.ui.fragment.creditrecord.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.CreditRecordBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.ui.fragment.creditrecord.data.CreditRepository
import com.ty.baselibrary.common.BaseEntity

class CreditViewModel(application:Application) : BaseViewModel<CreditRepository>(application){

    /**
     * This single holder is shared by every getData call, whatever page, type or filters are
     * requested.
     */
    val mData = MutableLiveData<BaseEntity<PageDataBean<CreditRecordBean>>>()

    fun getData(page:Int,pageSize:Int,type:String,userUUId:String,startDate:String?,endDate:String?,keyStr:String?){
        mRespository.getData(page,pageSize,type,userUUId,startDate,endDate,keyStr,mData)
    }
}
