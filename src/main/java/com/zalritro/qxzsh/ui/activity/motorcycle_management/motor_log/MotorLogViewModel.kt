/*
 * Connects the log screen to its repository. Loading a vehicle's log writes the result into mData,
 * which the screen observes.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management.motor_log

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.MotorLogBean
import com.ty.baselibrary.common.BaseEntity

class MotorLogViewModel(application: Application) : BaseViewModel<MotorLogRepository>(application) {
    /**
     * Every load writes into this one holder, so observers see only the latest result.
     */
    val mData = MutableLiveData<BaseEntity<List<MotorLogBean>>>()
    fun getCarLogListByCarId(carId:String){
        (mRespository as MotorLogRepository).getCarLogListByCarId(carId,mData)
    }
}
