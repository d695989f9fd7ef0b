package com.zalritro.qxzsh.ui.activity.creditrecord.data

import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.bean.CreditRecordBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.mvvm.ApiRepository
import com.ty.baselibrary.common.BaseEntity

/**
 * Builds the paged credit-record query and sends it through commonService; BaseObserver delivers
 * the response into the caller's LiveData and uses the shared state LiveData.
 */
class CreditRecordRepository(val state: MutableLiveData<State>) : ApiRepository() {
    fun getData(
        page: Int,
        pageSize: Int,
        type: String,
        uuid: String,
        startDate: String?,
        endDate: String?,
        keyStr: String?,
        liveData: MutableLiveData<BaseEntity<PageDataBean<CreditRecordBean>>>
    ) {
        // type is sent under the key status, and uuid under userUUId; null dates or keyword stay
        // in the map as null values.
        val map = hashMapOf(
            "pageNum" to page,
            "pageSize" to pageSize,
            "status" to type,
            "userUUId" to uuid,
            "startDate" to startDate,
            "endDate" to endDate,
            "keyStr" to keyStr
        )
        // map2Body turns the map into the request body before the call runs.
        execute(commonService.getCreditDeductionApplyPageList(map2Body(map)), BaseObserver(liveData, state, this))

    }


}
