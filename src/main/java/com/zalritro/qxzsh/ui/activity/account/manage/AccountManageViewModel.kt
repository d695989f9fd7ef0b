/*
 * Holds one LiveData per request and passes it to the matching repository method, which fills it
 * when the call finishes. The activity observes bean and data, and nothing shown here observes
 * unsettledDetailData.
 */
package com.zalritro.qxzsh.ui.activity.account.manage

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.DealerAmountInfoBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.bean.UnsettledDetailBean
import com.ty.baselibrary.common.BaseEntity

class AccountManageViewModel(application: Application) : BaseViewModel<AccountManageRepository>(application) {


    /**
     * Filled by getDealerAmountInfoByDealerId with the current settings.
     */
    var bean = MutableLiveData<BaseEntity<DealerAmountInfoBean>>()

    /**
     * Filled after each save, and the activity closes on any value it receives.
     */
    var data = MutableLiveData<BaseEntity<String>>()

    var unsettledDetailData = MutableLiveData<BaseEntity<PageDataBean<UnsettledDetailBean>>>()

    fun getDealerAmountInfoByDealerId(id: String) {
        mRespository.getDealerAmountInfoByDealerId(id,bean)
    }

    fun saveAutoRechargeInfo(dealerId: String, autoRecharge: String, autoRechargeAmt:String?, autoRechargeTag:String?) {
        mRespository.saveAutoRechargeInfo(dealerId,autoRecharge,autoRechargeAmt,autoRechargeTag,data)
    }

    fun getUnsettledDetailDtoPageList(page: Int,pageSize:Int,userUuid:String) {
        mRespository.getUnsettledDetailDtoPageList(page, pageSize, userUuid,unsettledDetailData)
    }
}
