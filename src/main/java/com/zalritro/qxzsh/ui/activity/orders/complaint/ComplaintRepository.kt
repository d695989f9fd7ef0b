/*
 * Sends complaint requests through commonService and routes each reply into a MutableLiveData
 * supplied by the caller. Every method builds an observable, and execute then pairs it with a
 * BaseObserver that holds the target LiveData, the shared state LiveData and this repository. The
 * page query and both feedback calls first gather their fields into a HashMap and send it through
 * map2Body as the request body. The modify-info and detail calls pass their single id directly.
 */
package com.zalritro.qxzsh.ui.activity.orders.complaint

import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.bean.ComplaintDetailBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.bean.SetAmountBean
import com.zalritro.qxzsh.bean.locomotive.ComplaintBean
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.mvvm.CommonRepository
import com.ty.baselibrary.common.BaseEntity

class ComplaintRepository(override var state: MutableLiveData<State>) : CommonRepository(state) {
    fun getOrderModifyInfo(orderNumber: String, liveData: MutableLiveData<BaseEntity<SetAmountBean>>){
        var observable = commonService.getOrderModifyVO(orderNumber)
        execute(observable,BaseObserver(liveData,state,this))
    }

    fun getAntComplainDetail(id: String, liveData: MutableLiveData<BaseEntity<ComplaintDetailBean>>){
        var observable = commonService.getAntComplainDetail(id)
        execute(observable,BaseObserver(liveData,state,this))
    }

    fun queryAntComplainPage(page:Int
                             ,pageSize:Int
                             ,type:String?
                             ,userId:String
                             ,startDate:String?
                             ,endDate:String?
                             ,keyStr:String?
                             ,complainChannel:String?
                             ,liveData: MutableLiveData<BaseEntity<PageDataBean<ComplaintBean>>>){
        // The nullable filters are stored even when they are null; how they appear in the body is
        // left to map2Body. The type argument is sent under the key status.
        val map = HashMap<String,Any?>()
        map.apply {
            put("pageNum",page)
            put("pageSize",pageSize)
            put("status",type)
            put("userId",userId)
            put("gmtCreateStartDate",startDate)
            put("gmtCreateEndDate",endDate)
            put("keyStr",keyStr)
            put("complainChannel",complainChannel)
        }
        execute(commonService.queryAntComplainPage(map2Body(map)),BaseObserver(liveData,state,this))

    }

    /**
     * Here order is sent as complainEventId, whereas jxComplainFeedback sends the same argument as
     * id. images arrives as the comma-joined string built by the view model.
     */
    fun complainFeedback(code:String,order:String,userId:String,content:String,images:String?,liveData: MutableLiveData<BaseEntity<String>>){
        val map = HashMap<String,Any?>()
        map.apply {
            put("userId",userId)
            put("complainEventId",order)
            put("feedbackCode",code)
            put("feedbackContent",content)
            put("feedbackImages",images)
        }
        execute(commonService.complainFeedback(map2Body(map)),BaseObserver(liveData,state,this))
    }

    fun jxComplainFeedback(code:String,order:String,userId:String,content:String,images:String?,liveData: MutableLiveData<BaseEntity<String>>){
        val map = HashMap<String,Any?>()
        map.apply {
            put("userId",userId)
            put("id",order)
            put("feedbackCode",code)
            put("feedbackContent",content)
            put("feedbackImages",images)
            // The role and status are fixed values, so every call through this method is recorded
            // as merchant feedback, whatever the caller passes.
            put("replierRole","MERCHANT")
            put("status","MERCHANT_FEEDBACKED")
        }
        execute(commonService.jxComplainFeedback(map2Body(map)),BaseObserver(liveData,state,this))
    }


}
