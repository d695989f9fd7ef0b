/*
 * Builds the request for each call-collection endpoint and passes the resulting observable to
 * execute, wrapped in a BaseObserver. Each BaseObserver is tied to the caller's LiveData and to
 * this repository's shared state. No method returns a value; results arrive later through the
 * liveData argument. Requests with several fields are built as a HashMap and converted by
 * map2Body. List payloads go through bean2Body. Single-id queries pass userId straight to the
 * service.
 */
package com.zalritro.qxzsh.ui.activity.wallet.call_rush

import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.bean.CallDetailData
import com.zalritro.qxzsh.bean.CallOrderBean
import com.zalritro.qxzsh.bean.CallRechargeBean
import com.zalritro.qxzsh.bean.CallSetBean
import com.zalritro.qxzsh.bean.FunctionBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.mvvm.ApiRepository
import com.ty.baselibrary.common.BaseEntity

/**
 * Every BaseObserver created here receives this same state, so all requests from one repository
 * report status to a single LiveData.
 */
class CallRushRepository(val state: MutableLiveData<State>) : ApiRepository() {
    /**
     * 查询菜单
     */
    fun querySubMenus(
        userId: String,
        menuId: String,
        liveData: MutableLiveData<BaseEntity<MutableList<FunctionBean>>>
    ) {
        // The map keys become the request's field names, so they must match what the service
        // expects.
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["menuId"] = menuId
        val observable = commonService.querySubMenus(map2Body(map))
        // Returns at once. The menu list is delivered asynchronously into liveData, which is the
        // view model's beans.
        execute(observable, BaseObserver(liveData, state, this))
    }

    /**
     * 获取最新催收套餐购买信息
     */
    fun getLsBuyCallSetMealResp(
        userId: String,
        liveData: MutableLiveData<BaseEntity<CallRechargeBean>>
    ) {
        val observable = commonService.getLsBuyCallSetMealResp(userId)
        execute(observable, BaseObserver(liveData, state, this))
    }

    /**
     * 查询催收设置
     */
    fun getCallSet(
        userId: String,
        liveData: MutableLiveData<BaseEntity<MutableList<CallSetBean>>>
    ) {
        val observable = commonService.getCallSet(userId)
        execute(observable, BaseObserver(liveData, state, this))
    }

    /**
     * Takes no body: userId goes directly to the service, and the Boolean result lands in
     * liveData.
     */
    fun showCallSet(
        userId: String,
        liveData: MutableLiveData<BaseEntity<Boolean>>
    ) {
        val observable = commonService.showCallSet(userId)
        execute(observable, BaseObserver(liveData, state, this))
    }

    /**
     * 购买催收套餐
     */
    fun buySetMeal(
        userId: String,
        setMealId: String,
        liveData: MutableLiveData<BaseEntity<String>>
    ) {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        // The setMealId parameter is sent under the key "callSetMealId", not "setMealId".
        map["callSetMealId"] = setMealId
        val observable = commonService.buyCallSetMeal(map2Body(map))
        execute(observable, BaseObserver(liveData, state, this))
    }

    /**
     * 查询催收信息
     */
    fun queryCollectionRecordPageList(
        userId: String,
        pageSize: Int,
        pageNum: Int,
        queryType: String,
        queryPara: String?,
        liveData: MutableLiveData<BaseEntity<PageDataBean<CallDetailData>>>
    ) {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        // pageSize and pageNum go into the map as Int values, while the other fields are strings.
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["queryType"] = queryType
        // Normalises a missing filter so the key is always present. For example, null or "" both
        // send "", while "abc" is sent unchanged.
        if (queryPara == null || queryPara.isEmpty()) {
            map["queryPara"] = ""
        } else {
            map["queryPara"] = queryPara
        }

        val observable = commonService.queryCollectionRecordPageList(map2Body(map))
        execute(observable, BaseObserver(liveData, state, this))
    }

    /**
     * 保存催收设置
     */
    fun saveCallSet(
        beans: List<CallSetBean>,
        liveData: MutableLiveData<BaseEntity<String>>
    ) {
        // The whole list is handed to bean2Body as the body, instead of being wrapped in a keyed
        // map.
        val observable = commonService.saveCallSet(bean2Body(beans))
        execute(observable, BaseObserver(liveData, state, this))
    }

    /**
     * 获取逾期订单列表
     */
    fun getOverdueOrderPageList(
        userId: String,
        overdueDaysMin: String,
        overdueDaysMax: String,
        pageSize: Int,
        pageNum: Int,
        liveData: MutableLiveData<BaseEntity<PageDataBean<CallOrderBean>>>
    ) {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        // The bounds are passed through as given strings. Nothing here compares min with max or
        // checks that they are numeric.
        map["overdueDaysMax"] = overdueDaysMax
        map["overdueDaysMin"] = overdueDaysMin
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum

        val observable = commonService.getOverdueOrderPageList(map2Body(map))
        execute(observable, BaseObserver(liveData, state, this))
    }

    /**
     * 批量催收逾期订单
     */
    fun overdueOrderCall(
        beans: MutableList<String>,
        liveData: MutableLiveData<BaseEntity<String>>
    ) {
        // The list of strings itself forms the body, and the result string is posted to liveData.
        val observable = commonService.overdueOrderCall(bean2Body(beans))
        execute(observable, BaseObserver(liveData, state, this))
    }

}
