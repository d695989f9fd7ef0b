/*
 * Connects the dealer list screen to SpDealerRepository. Every query writes into the one mData
 * LiveData, so each response replaces the last one the activity observed.
 */
package com.zalritro.qxzsh.ui.activity.sp

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.bean.SpDealerBean
import com.ty.baselibrary.common.BaseEntity

class SpDealerViewModel(application: Application): BaseViewModel<SpDealerRepository>(application) {

    /**
     * Observed by SpDealerListActivity.dataObserver, which tells pages apart by the returned
     * current page.
     */
    var mData: MutableLiveData<BaseEntity<PageDataBean<SpDealerBean>>> = MutableLiveData()

    fun queryCommissionDealers(pageNo:Int, pageNum:Int, commissionDealerId:String) {
        mRespository.queryCommissionDealers(pageNo, pageNum, commissionDealerId, mData)
    }


}
