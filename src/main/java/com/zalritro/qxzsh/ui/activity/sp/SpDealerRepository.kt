/*
 * Sends the commission-dealer page request and delivers the result into LiveData supplied by the
 * caller. Loading and error progress go to the shared state through BaseObserver.
 */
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

class SpDealerRepository (override var state: MutableLiveData<State>) :CommonRepository(state) {

    fun queryCommissionDealers(pageNo:Int, pageNum:Int, commissionDealerId:String, data: MutableLiveData<BaseEntity<PageDataBean<SpDealerBean>>>) {
        val params = HashMap<String,Any>().apply {
            // The page index is sent as "pageNum", and the method's pageNum argument, which is
            // really the page size, is sent as "pageSize".
            put("pageNum", pageNo)
            put("pageSize", pageNum)
            put("commissionDealerId", commissionDealerId)
        }
        // The parameter map is turned into a request body before being passed to the service.
        val observable = commonService.queryCommissionDealers(map2Body(params))

        observable.execute(BaseObserver(data, state, this))
    }

}
