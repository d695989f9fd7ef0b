/*
 * Fetches the shop or dealer list for a user from commonService and passes the resulting
 * observable to execute, with a BaseObserver bound to the caller's LiveData and this repository's
 * shared state.
 */
package com.zalritro.qxzsh.ui.activity.databoard.data

import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.bean.BillTypeBean
import com.zalritro.qxzsh.mvvm.ApiRepository
import com.ty.baselibrary.common.BaseEntity
import io.reactivex.Observable

class DataBoardRepository(val state: MutableLiveData<State>) : ApiRepository() {
    fun queryShopList(
        userId: String,
        liveData: MutableLiveData<BaseEntity<BillTypeBean>>
    ) {
        val observable: Observable<BaseEntity<BillTypeBean>> = commonService.queryShopOrDealerList(userId, "")
        execute(observable, BaseObserver(liveData, state, this))
    }
}
