/*
 * Fetches and saves an order's amount-modification data through commonService. Each response is
 * posted into a LiveData the caller supplies, and the shared state LiveData is passed to
 * BaseObserver alongside it.
 */
package com.zalritro.qxzsh.ui.activity.orders.set_amount

import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.bean.SetAmountBean
import com.zalritro.qxzsh.mvvm.CommonRepository
import com.ty.baselibrary.common.BaseEntity

class SetAmountRepository(override var state: MutableLiveData<State>) :
        CommonRepository(state) {
    fun getOrderModifyInfo(orderNumber: String, liveData: MutableLiveData<BaseEntity<SetAmountBean>>) {
        commonService.getOrderModifyVO(orderNumber).execute(BaseObserver(liveData, state, this))
    }

    fun orderModifySave(bean: SetAmountBean, liveData: MutableLiveData<BaseEntity<String>>) {
        // bean2Body turns the bean into the request body before it is sent.
        commonService.orderModifySave(bean2Body(bean)).execute(BaseObserver(liveData, state, this))
    }
}
