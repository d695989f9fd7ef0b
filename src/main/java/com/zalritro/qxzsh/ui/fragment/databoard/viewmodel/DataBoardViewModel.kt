/*
 * Exposes five LiveData holders for a data board screen and forwards each load request to
 * DataBoardRepository together with the holder meant for that result. The pie and line requests
 * share the same two repository calls. They differ only in the literal code passed ("1" for pie,
 * "2" for line) and in which holder is handed over. Each list query maps directly to one
 * repository call. The view model keeps no state beyond these holders, and results come back
 * through them rather than as return values.
 */
package com.zalritro.qxzsh.ui.fragment.databoard.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.ChartDataBean
import com.zalritro.qxzsh.bean.DataBoardBean
import com.zalritro.qxzsh.ui.fragment.databoard.data.DataBoardRepository
import com.ty.baselibrary.common.BaseEntity

class DataBoardViewModel(application: Application) :
    BaseViewModel<DataBoardRepository>(application) {
    /**
     * Receives either financial or order chart data, depending on the dataType of the latest
     * getPieData call, so the holder alone does not say which source filled it.
     */
    val pieData: MutableLiveData<BaseEntity<MutableList<ChartDataBean>>> =
        MutableLiveData()
    val lineData: MutableLiveData<BaseEntity<MutableList<ChartDataBean>>> =
        MutableLiveData()
    /**
     * The three list holders are separate, so the car, financial and order queries can run at the
     * same time without writing into each other's holder.
     */
    val carListData: MutableLiveData<BaseEntity<MutableList<DataBoardBean>>> =
        MutableLiveData()
    val financialListData: MutableLiveData<BaseEntity<MutableList<DataBoardBean>>> =
        MutableLiveData()
    val orderListData: MutableLiveData<BaseEntity<MutableList<DataBoardBean>>> =
        MutableLiveData()

    // dataType 0 loads financial chart data, anything else loads order chart data
    fun getPieData(
        dateOption: String?,
        startDate: String?,
        endDate: String?,
        userId: String?,
        bcDealerId: String?,
        dataType: Int
    ) {
        // The literal "1" is what separates this request from the line request below, which sends
        // "2" to the same repository methods.
        if (dataType == 0) {
            mRespository.getFinancialDataList(
                dateOption,
                startDate,
                endDate,
                userId,
                bcDealerId,
                "1",
                pieData
            )
        } else {
            mRespository.getOrderChartDataList(
                dateOption,
                startDate,
                endDate,
                userId,
                bcDealerId,
                "1",
                pieData
            )

        }
    }

    /**
     * Same branching as getPieData: dataType 0 goes to the financial call and any other value goes
     * to the order call. It sends "2" and targets lineData, so pie and line results stay in
     * separate holders.
     */
    fun getLineData(
        dateOption: String?,
        startDate: String?,
        endDate: String?,
        userId: String?,
        bcDealerId: String?,
        dataType: Int
    ) {
        if (dataType == 0) {
            mRespository.getFinancialDataList(
                dateOption,
                startDate,
                endDate,
                userId,
                bcDealerId,
                "2",
                lineData
            )
        } else {
            mRespository.getOrderChartDataList(
                dateOption,
                startDate,
                endDate,
                userId,
                bcDealerId,
                "2",
                lineData
            )

        }
    }

    fun queryCarData(
        dealerId: String?,
        userId: String?
    ) {

        // The dealer id is passed before the user id, which is the opposite of the chart methods,
        // where userId comes before bcDealerId.
        mRespository.queryCarData(
            dealerId, userId,
            carListData
        )
    }

    fun queryFinancialData(dealerId: String?, userId: String?) {

        mRespository.queryFinancialData(
            dealerId, userId,
            financialListData
        )


    }

    fun queryOrderData(dealerId: String?, userId: String?) {

        mRespository.queryOrderData(
            dealerId, userId,
            orderListData
        )
    }
}
