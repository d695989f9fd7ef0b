/*
 * Posts a car-confirmation list request: the order number and optional query parameter are packed
 * into a map, turned into a request body, and the reply goes through a BaseObserver into the
 * caller's LiveData.
 */
package com.zalritro.qxz.ui.activity.select_car

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.bean.SelectCarBean
import com.zalritro.qxzsh.mvvm.ApiRepository
import com.ty.baselibrary.common.BaseEntity

class SelectCarRepository(val state: MutableLiveData<State>) : ApiRepository() {
    fun userConfirmCarList(orderNumber: String, queryParam: String?, liveData: MutableLiveData<BaseEntity<List<SelectCarBean>>>) {
        val map = HashMap<String, String?>()
        map["orderNumber"] = orderNumber
        // A null queryParam is still stored under its key before map2Body builds the body.
        map["queryParam"] = queryParam
        val observable = commonService.userConfirmCarList(map2Body(map))
        observable.execute(BaseObserver(liveData, state,this))
    }
}
