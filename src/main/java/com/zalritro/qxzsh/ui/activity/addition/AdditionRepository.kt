/*
 * Fetches and saves supplementary-information lists through commonService. Each response goes to a
 * BaseObserver that writes into the caller's LiveData and into the state LiveData passed to the
 * constructor.
 */
package com.zalritro.qxzsh.ui.activity.addition

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.bean.AdditionInfoBean
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.mvvm.ApiRepository
import com.ty.baselibrary.common.BaseEntity

class AdditionRepository(state: MutableLiveData<State>) : ApiRepository() {

    val state = state

    /**
     * 获取补充资料列表
     */
    fun getAdditionList(userId:String, liveData: MutableLiveData<BaseEntity<MutableList<AdditionInfoBean>>>) {
        val observable = commonService.getAdditionInfoList(userId)
        observable.execute(BaseObserver(liveData, state, this))
    }

    /**
     * 保存补充资料
     */
    fun saveAdditionList(userId: String, list:List<AdditionInfoBean>,liveData: MutableLiveData<BaseEntity<String>>) {
        // The save body is a map that holds the userId and the list, and map2Body turns it into
        // the request body.
        val map = mutableMapOf<String, Any>()
        map["userId"] = userId
        map["list"] = list
        val observable = commonService.saveAdditionInfoList(map2Body(map))
        observable.execute(BaseObserver(liveData, state, this))
    }
}
