/*
 * Fetches a vehicle's log entries from the shared service. The result goes into the caller's
 * LiveData, and request state goes to the state LiveData given at construction.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management.motor_log

import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.bean.MotorLogBean
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.mvvm.ApiRepository
import com.ty.baselibrary.common.BaseEntity

class MotorLogRepository(val state: MutableLiveData<State>) : ApiRepository() {
    fun getCarLogListByCarId(carId:String, liveData:MutableLiveData<BaseEntity<List<MotorLogBean>>>){
        // BaseObserver gets the result target, the shared state and this repository.
        commonService.getCarLogListByCarId(carId)
            .execute(BaseObserver(liveData,state,this))
    }

}
