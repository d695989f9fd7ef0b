/*
 * Fetches one page of credit deduction application records. getData puts the paging values and
 * filters into a map and converts it with map2Body. It then runs the service call, and execute
 * attaches a BaseObserver that is given the caller's liveData, the shared state and this
 * repository.
 */
package com.zalritro.qxzsh.ui.fragment.creditrecord.data

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.bean.CreditRecordBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.mvvm.ApiRepository
import com.ty.baselibrary.common.BaseEntity

/**
 * state comes from the constructor and is passed to every BaseObserver this repository creates.
 */
class CreditRepository(val state: MutableLiveData<State>) : ApiRepository() {


    fun getData(
        page: Int,
        pageSize: Int,
        type: String,
        uuid: String,
        startDate: String?,
        endDate:String?,
        keyStr: String?,
        liveData: MutableLiveData<BaseEntity<PageDataBean<CreditRecordBean>>>
    ) {
        // Nullable filters are stored even when null, so all seven keys are always present. type
        // is sent as status, and uuid as userUUId.
        val map: MutableMap<String, Any?> = HashMap()
        map["pageNum"] = page
        map["pageSize"] = pageSize
        map["status"] = type
        map["userUUId"] = uuid
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["keyStr"] = keyStr
        commonService.getCreditDeductionApplyPageList(map2Body(map))
            .execute(BaseObserver(liveData, state, this))
    }
}
