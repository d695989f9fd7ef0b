package com.zalritro.qxzsh.ui.activity.creditrecord.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.CreditRecordBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.ui.activity.creditrecord.data.CreditRecordRepository
import com.ty.baselibrary.common.BaseEntity

/**
 * Requests one page of credit records from CreditRecordRepository, which fills mData, the single
 * LiveData that observers read for every page.
 */
class CreditRecordViewModel(application: Application) : BaseViewModel<CreditRecordRepository>(application) {
    fun getData(
        page: Int, pageSize: Int,
        type: String,
        userUUId: String,
        startDate: String?,
        endDate: String?,
        keyStr: String?
    ) {
        // Null date bounds or keyword are passed on unchanged, and mData is added as the last
        // argument.
        mRespository.getData(page,pageSize,type,userUUId,startDate,endDate,keyStr,mData)
    }

    val mData = MutableLiveData<BaseEntity<PageDataBean<CreditRecordBean>>>()
}
