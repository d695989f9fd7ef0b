package com.zalritro.qxzsh.ui.activity.sp

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.bean.SpDealerBean
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.mvvm.CommonRepository
import com.ty.baselibrary.common.BaseEntity

import java.util.HashMap

class SpDealerRepository (state: MutableLiveData<State>) :CommonRepository(state) {

    /**
     * Held here so setState can swap the LiveData that requests report progress to.
     */
    private var state: MutableLiveData<State> = state

    override fun getState(): MutableLiveData<State>  = state

    override fun setState(state: MutableLiveData<State>) {
        this.state = state
    }

    /**
     * pageNo is sent as "pageNum" and pageNum as "pageSize"; the response is posted into data and
     * progress into state.
     */
    fun queryCommissionDealers(pageNo:Int, pageNum:Int, commissionDealerId:String, data: MutableLiveData<BaseEntity<PageDataBean<SpDealerBean>>>) {
        val params = HashMap<String,Any>().apply {
            put("pageNum", pageNo)
            put("pageSize", pageNum)
            put("commissionDealerId", commissionDealerId)
        }
        val observable = commonService.queryCommissionDealers(map2Body(params))

        observable.execute(BaseObserver(data, state, this))
    }

}
