/*
 * Holds the car-selection list for a screen and asks the repository to fill it; observers read the
 * reply from mData.
 */
package com.zalritro.qxz.ui.activity.select_car

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.SelectCarBean
import com.ty.baselibrary.common.BaseEntity

/**
 *
 * Describe : 选车ViewModel
 */
class SelectCarViewModel(application: Application) : BaseViewModel<SelectCarRepository>(application) {
    //数据
    val mData = MutableLiveData<BaseEntity<List<SelectCarBean>>>()


    /**
     * Returns nothing; the response reaches mData later, through the repository's observer.
     */
    fun userConfirmCarList(orderNumber: String, queryParam: String?) {
        mRespository.userConfirmCarList(orderNumber, queryParam, mData)
    }

}
