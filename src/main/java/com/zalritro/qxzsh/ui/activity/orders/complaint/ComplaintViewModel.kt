/*
 * Exposes complaint data to the screen as LiveData and forwards each request to
 * ComplaintRepository, which later posts the result into the matching field. Detail loads fill
 * complaintDetailBean, page queries fill complaintBeans, both feedback calls share replyBean, and
 * uploads fill mUpload. Because of that sharing, an observer of replyBean cannot tell which kind
 * of feedback produced a reply.
 */
package com.zalritro.qxzsh.ui.activity.orders.complaint

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.ComplaintDetailBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.bean.UploadFileBean
import com.zalritro.qxzsh.bean.locomotive.ComplaintBean
import com.zalritro.qxzsh.getUserId
import com.ty.baselibrary.common.BaseEntity

class ComplaintViewModel(application: Application) : BaseViewModel<ComplaintRepository>(application) {

    var complaintDetailBean = MutableLiveData<BaseEntity<ComplaintDetailBean>>()
    var complaintBeans = MutableLiveData<BaseEntity<PageDataBean<ComplaintBean>>>()
    var replyBean = MutableLiveData<BaseEntity<String>>()
    val mUpload = MutableLiveData<BaseEntity<List<UploadFileBean>>>()

    fun getAntComplainDetail(id:String){
        mRespository.getAntComplainDetail(id,complaintDetailBean)
    }
    fun queryAntComplainPage(page:Int,pageSize:Int,type:String?,startDate:String?,endDate:String?,keyStr:String?,complainChannel: String?){
        // The user id comes from getUserId at call time, not from the caller.
        mRespository.queryAntComplainPage(page,pageSize,type,getUserId(),startDate,endDate,keyStr,complainChannel,complaintBeans)
    }

    fun complainFeedback(code:String,order:String,userId:String,content:String,images:List<String>?){
        // Joins the images with commas and no trailing comma, so [a, b, c] gives "a,b,c". A null
        // or empty list gives an empty string, not null.
        var url = ""
        if (!images.isNullOrEmpty()){
            for (i in images.indices) {
                url += if (i == 0) {
                    images[i]
                } else {
                    ",${images[i]}"
                }
            }
        }
        mRespository.complainFeedback(code,order,userId,content,url,replyBean)
    }
    fun jxComplainFeedback(code:String,id:String,userId:String,content:String,images:List<String>?){
        // Uses the same joining as complainFeedback; the id is then sent under the key id by the
        // repository.
        var url = ""
        if (!images.isNullOrEmpty()){
            for (i in images.indices) {
                url += if (i == 0) {
                    images[i]
                } else {
                    ",${images[i]}"
                }
            }
        }
        mRespository.jxComplainFeedback(code,id,userId,content,url,replyBean)
    }
    fun uploadFiles(paths: List<String>) {
        // The uploaded file list arrives in mUpload.
        mRespository.uploadFiles(paths,mUpload)
    }

}
