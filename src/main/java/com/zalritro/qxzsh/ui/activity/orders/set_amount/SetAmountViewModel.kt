/*
 * Lets the UI call the set-amount repository. The loaded modification info lands in modifyInfoData
 * and the save result lands in saveData, so observers of those two fields get each response.
 */
package com.zalritro.qxzsh.ui.activity.orders.set_amount

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.SetAmountBean
import com.ty.baselibrary.common.BaseEntity

class SetAmountViewModel(application: Application) : BaseViewModel<SetAmountRepository>(application) {
    var modifyInfoData = MutableLiveData<BaseEntity<SetAmountBean>>()
    var saveData = MutableLiveData<BaseEntity<String>>()

    fun getOrderModifyInfo(orderNumber: String) = mRespository.getOrderModifyInfo(orderNumber, modifyInfoData)

    fun orderModifySave(bean: SetAmountBean) = mRespository.orderModifySave(bean, saveData)
}
