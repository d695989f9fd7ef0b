/*
 * Exposes a shop-list query to the view layer. queryShopList returns nothing; it hands the user id
 * and the shopListData holder to the repository, so callers observe shopListData for the result.
 */
package com.zalritro.qxzsh.ui.activity.databoard.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.BillTypeBean
import com.zalritro.qxzsh.ui.activity.databoard.data.DataBoardRepository
import com.ty.baselibrary.common.BaseEntity

class DataBoardViewModel(application: Application) : BaseViewModel<DataBoardRepository>(application) {

    val shopListData: MutableLiveData<BaseEntity<BillTypeBean>> = MutableLiveData()

    /**
     * 获取门店列表
     */
    fun queryShopList(userId: String) {
        // The LiveData itself is passed, not a callback, so every observer of shopListData sees
        // this call's result.
        mRespository.queryShopList(userId, shopListData)
    }
}
