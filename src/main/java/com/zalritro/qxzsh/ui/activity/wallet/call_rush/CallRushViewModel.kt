/*
 * Holds one MutableLiveData per call-collection request and forwards each method to
 * CallRushRepository along with the matching LiveData. Screens therefore observe a field and then
 * call the method that fills it. The view model adds no logic of its own: parameters pass through
 * unchanged, and any normalising happens in the repository. Each request type writes only to its
 * own field, so results from different calls never mix in one LiveData.
 */
package com.zalritro.qxzsh.ui.activity.wallet.call_rush

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.CallDetailData
import com.zalritro.qxzsh.bean.CallOrderBean
import com.zalritro.qxzsh.bean.CallRechargeBean
import com.zalritro.qxzsh.bean.CallSetBean
import com.zalritro.qxzsh.bean.FunctionBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.ty.baselibrary.common.BaseEntity

class CallRushViewModel(application: Application) : BaseViewModel<CallRushRepository>(application) {
    /**
     * Observed by CallRushMenuActivity, which fills its menu list from it.
     */
    var beans = MutableLiveData<BaseEntity<MutableList<FunctionBean>>>()
    var data = MutableLiveData<BaseEntity<CallRechargeBean>>()
    var callSetData = MutableLiveData<BaseEntity<MutableList<CallSetBean>>>()
    var showCallSetData = MutableLiveData<BaseEntity<Boolean>>()
    /**
     * buySetMealData, saveData and overdueOrderCallData all carry a String result. They are kept
     * separate so one screen's result never triggers another request's observer.
     */
    var buySetMealData = MutableLiveData<BaseEntity<String>>()
    var pageData = MutableLiveData<BaseEntity<PageDataBean<CallDetailData>>>()
    var saveData = MutableLiveData<BaseEntity<String>>()
    var pageListData = MutableLiveData<BaseEntity<PageDataBean<CallOrderBean>>>()
    var overdueOrderCallData = MutableLiveData<BaseEntity<String>>()

    fun querySubMenus(userId: String, menuId: String) {
        mRespository.querySubMenus(userId, menuId, beans)
    }

    fun getLsBuyCallSetMealResp(userId: String) {
        mRespository.getLsBuyCallSetMealResp(userId, data)
    }

    fun getCallSet(userId: String) {
        mRespository.getCallSet(userId, callSetData)
    }

    fun showCallSet(userId: String) {
        mRespository.showCallSet(userId, showCallSetData)
    }

    fun buySetMeal(userId: String, setMealId: String) {
        mRespository.buySetMeal(userId, setMealId, buySetMealData)
    }

    /**
     * queryPara may be null; the repository sends it as an empty string.
     */
    fun queryCollectionRecordPageList(
        userId: String,
        pageSize: Int,
        pageNum: Int,
        queryType: String,
        queryPara: String?
    ) {
        mRespository.queryCollectionRecordPageList(userId, pageSize, pageNum, queryType, queryPara, pageData)
    }

    fun saveCallSet(beans: List<CallSetBean>) {
        mRespository.saveCallSet(beans, saveData)
    }

    /**
     * The result goes to pageListData, not pageData, because overdue orders and collection records
     * use different page item types.
     */
    fun getOverdueOrderPageList(
        userId: String,
        overdueDaysMin: String,
        overdueDaysMax: String,
        pageSize: Int,
        pageNum: Int
    ) {
        mRespository.getOverdueOrderPageList(userId, overdueDaysMin, overdueDaysMax, pageSize, pageNum, pageListData)
    }

    fun overdueOrderCall(beans: MutableList<String>) {
        mRespository.overdueOrderCall(beans, overdueOrderCallData)
    }
}
