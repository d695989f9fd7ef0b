/*
 * Requests dashboard data through two chart queries, for financial and order data, and three
 * summary queries, for car, financial and order data. The chart methods build a request map
 * containing only the filters that are neither null nor empty, then send it through map2Body. The
 * summary methods pass dealerId and userId straight to the service. Each call passes its liveData,
 * the shared state and this repository to a new BaseObserver through execute.
 */
package com.zalritro.qxzsh.ui.fragment.databoard.data

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.bean.ChartDataBean
import com.zalritro.qxzsh.bean.DataBoardBean
import com.zalritro.qxzsh.mvvm.CommonRepository
import com.ty.baselibrary.common.BaseEntity

/**
 * state is an overriding var that is also passed to the CommonRepository constructor. The
 * observers created below are given this property.
 */
class DataBoardRepository(override var state: MutableLiveData<State>) : CommonRepository(state){

    /**
     * 财务数据
     */
    fun getFinancialDataList(
        dateOption: String?,
        startDate: String?,
        endDate: String?,
        userId: String?,
        bcDealerId: String?,
        chartType: String?,
        liveData: MutableLiveData<BaseEntity<MutableList<ChartDataBean>>>
    ) {
        // A missing filter is left out of the map instead of being sent blank. For example, with
        // dateOption = "" and endDate = null, neither key appears in the map.
        val map: MutableMap<String, Any?> = HashMap()

        if (!dateOption.isNullOrEmpty()) {
            map["dateOption"] = dateOption
        }

        if (!startDate.isNullOrEmpty()) {
            map["startDate"] = startDate
        }

        if (!endDate.isNullOrEmpty()) {
            map["endDate"] = endDate
        }

        if (!userId.isNullOrEmpty()) {
            map["userId"] = userId
        }

        if (!bcDealerId.isNullOrEmpty()) {
            map["bcDealerId"] = bcDealerId
        }

        // chartType is sent under the key dataType, so chartType = "x" produces dataType = "x".
        if (!chartType.isNullOrEmpty()) {
            map["dataType"] = chartType
        }
        commonService.financialDataRate(map2Body(map)).execute(BaseObserver(liveData, state, this))
    }

    /**
     * 订单数据
     */
    fun getOrderChartDataList(
        dateOption: String?,
        startDate: String?,
        endDate: String?,
        userId: String?,
        bcDealerId: String?,
        chartType: String?,
        liveData: MutableLiveData<BaseEntity<MutableList<ChartDataBean>>>
    ) {
        // Builds the same optional-key map as getFinancialDataList, and only the service call
        // differs. Any change to filter handling must therefore be made in both methods.
        val map: MutableMap<String, Any?> = HashMap()

        if (!dateOption.isNullOrEmpty()) {
            map["dateOption"] = dateOption
        }

        if (!startDate.isNullOrEmpty()) {
            map["startDate"] = startDate
        }

        if (!endDate.isNullOrEmpty()) {
            map["endDate"] = endDate
        }

        if (!userId.isNullOrEmpty()) {
            map["userId"] = userId
        }

        if (!bcDealerId.isNullOrEmpty()) {
            map["bcDealerId"] = bcDealerId
        }

        if (!chartType.isNullOrEmpty()) {
            map["dataType"] = chartType
        }
        commonService.orderDataRate(map2Body(map)).execute(BaseObserver(liveData, state, this))
    }

    //查询车辆数据
    fun queryCarData(dealerId: String?, userId: String?, liveData: MutableLiveData<BaseEntity<MutableList<DataBoardBean>>>){
        // Nothing is filtered here: a null dealerId or userId is passed to the service as is.
        commonService.queryCarData(dealerId,userId).execute(BaseObserver(liveData, state, this))
    }

    //查询财务数据
    fun queryFinancialData(dealerId:String?,userId: String?,liveData: MutableLiveData<BaseEntity<MutableList<DataBoardBean>>>){
        commonService.queryFinancialData(dealerId,userId).execute(BaseObserver(liveData, state, this))
    }

    //查询订单数据
    fun queryOrderData(dealerId:String?,userId: String?,liveData: MutableLiveData<BaseEntity<MutableList<DataBoardBean>>>){
        commonService.queryOrderData(dealerId,userId).execute(BaseObserver(liveData, state, this))
    }

}
