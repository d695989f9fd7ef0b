/*
 * Builds requests for the account screen and runs each through execute with a BaseObserver. The
 * observer delivers the result to the LiveData the caller passes in and to the shared state. Save
 * and page requests turn a map into the request body with map2Body.
 */
package com.zalritro.qxzsh.ui.activity.account.manage

import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.base.BaseRepository
import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.bean.DealerAmountInfoBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.bean.UnsettledDetailBean
import com.zalritro.qxzsh.mvvm.CommonRepository
import com.ty.baselibrary.common.BaseEntity
import com.zalritro.qxzsh.execute
import java.util.HashMap

class AccountManageRepository(override var state: MutableLiveData<State>) : CommonRepository(state) {

    fun getDealerAmountInfoByDealerId(dealerId: String, liveData: MutableLiveData<BaseEntity<DealerAmountInfoBean>>) {
        execute(commonService.getDealerAmountInfoByDealerId(dealerId),BaseObserver(liveData, state, this as BaseRepository))
    }

    fun saveAutoRechargeInfo(dealerId: String, autoRecharge: String, autoRechargeAmt:String?, autoRechargeTag:String?,liveData: MutableLiveData<BaseEntity<String>>) {
        // Null amount or tag leaves its key out of the map, so a switch-off save sends only
        // dealerId and autoRecharge.
        val map = HashMap<String, Any?>()
        map["dealerId"] = dealerId
        map["autoRecharge"] = autoRecharge
        autoRechargeAmt?.apply {
            map["autoRechargeAmt"] = autoRechargeAmt
        }
        autoRechargeTag?.apply {
            map["autoRechargeTag"] = autoRechargeTag
        }
        execute(
            commonService.saveAutoRechargeInfo(map2Body(map)),
            BaseObserver(liveData, state, this as BaseRepository)
        )
    }

    fun getUnsettledDetailDtoPageList(page: Int,pageSize:Int,userUuid:String,liveData: MutableLiveData<BaseEntity<PageDataBean<UnsettledDetailBean>>>) {
        val map = HashMap<String, Any?>()
        // Page number and size pass through unchanged, so the caller sets paging.
        map["pageNum"] = page
        map["pageSize"] = pageSize
        map["userUuid"] = userUuid
        execute(
            commonService.getUnsettledDetailDtoPageList(map2Body(map)),
            BaseObserver(liveData, state, this as BaseRepository)
        )
    }
}
