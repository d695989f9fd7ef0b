/*
 * Builds the complaint and price-change requests for the map screens and sends them through
 * commonService. Each method either passes an id straight through or packs its arguments into a
 * string-keyed map and turns it into a request body with map2Body. It then calls execute with a
 * BaseObserver built from the caller's LiveData, the shared state and this repository. The state
 * LiveData comes from the constructor and is reused by every call, so all requests made through
 * one repository report into the same state.
 */
package com.zalritro.qxzsh.ui.activity.map

import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.bean.ComplaintDetailBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.bean.SetAmountBean
import com.zalritro.qxzsh.bean.locomotive.ComplaintBean
import com.zalritro.qxzsh.mvvm.CommonRepository
import com.ty.baselibrary.common.BaseEntity

class MapRepository constructor(override var state: MutableLiveData<State>) : CommonRepository(state) {


    /**
     * 获取改价通知
     */
    fun getOrderModifyInfo(orderNumber: String, liveData: MutableLiveData<BaseEntity<SetAmountBean>>) {
        commonService.getOrderModifyVO(orderNumber).execute(BaseObserver(liveData, state, this))
    }


    /**
     * 蚂蚁投诉详情
     */
    fun getAntComplainDetail(id: String, liveData: MutableLiveData<BaseEntity<ComplaintDetailBean>>) {
        commonService.getAntComplainDetail(id).execute(BaseObserver(liveData, state, this))
    }


    /**
     * 蚂蚁投诉列表
     */
    fun queryAntComplainPage(page: Int, pageSize: Int, type: String?, userId: String, startDate: String?, endDate: String?, keyStr: String?, complainChannel: String?, liveData: MutableLiveData<BaseEntity<PageDataBean<ComplaintBean>>>) {
        // The list's type argument is sent under the status key. The nullable filters are put into
        // the map as they are, null included.
        val map: MutableMap<String, Any?> = HashMap()
        map["pageNum"] = page
        map["pageSize"] = pageSize
        map["status"] = type
        map["userId"] = userId
        map["gmtCreateStartDate"] = startDate
        map["gmtCreateEndDate"] = endDate
        map["keyStr"] = keyStr
        map["complainChannel"] = complainChannel
        commonService.queryAntComplainPage(map2Body(map)).execute(BaseObserver(liveData, state, this))
    }

    /**
     * 蚂蚁投诉 提交反馈结果
     */
    fun complainFeedback(code: String, order: String, userId: String, content: String, images: String?, liveData: MutableLiveData<BaseEntity<String>>) {
        val map: MutableMap<String, Any?> = HashMap()
        map["userId"] = userId
        // Here the order argument is sent as complainEventId, whereas jxComplainFeedback sends the
        // same argument under the id key.
        map["complainEventId"] = order
        map["feedbackCode"] = code
        map["feedbackContent"] = content
        map["feedbackImages"] = images
        commonService.complainFeedback(map2Body(map)).execute(BaseObserver(liveData, state, this))
    }

    /*金星投诉 提交反馈结果*/
    fun jxComplainFeedback(code: String, order: String, userId: String, content: String, images: String?, liveData: MutableLiveData<BaseEntity<String>>) {
        val map: MutableMap<String, Any?> = HashMap()
        map["userId"] = userId
        map["id"] = order
        map["feedbackCode"] = code
        map["feedbackContent"] = content
        map["feedbackImages"] = images
        // Role and status are fixed constants here. Every feedback sent through this method goes
        // out as MERCHANT with status MERCHANT_FEEDBACKED, whatever the caller passes.
        map["replierRole"] = "MERCHANT"
        map["status"] = "MERCHANT_FEEDBACKED"
        commonService.jxComplainFeedback(map2Body(map)).execute(BaseObserver(liveData, state, this))
    }


}
