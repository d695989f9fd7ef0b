/*
 * Holds complaint detail, complaint page, feedback and upload results as LiveData fields and
 * forwards each request to MapRepository. Each request passes the matching field along with it.
 * Both feedback methods hand over the same replyBean, so an observer of it cannot tell which kind
 * of feedback a value came from. Before either feedback is sent, its image list is joined into one
 * comma-separated string.
 */
package com.zalritro.qxzsh.ui.activity.map

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.bean.ComplaintDetailBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.bean.UploadFileBean
import com.zalritro.qxzsh.bean.locomotive.ComplaintBean
import com.ty.baselibrary.common.BaseEntity

class MapViewModel constructor(application: Application) : BaseViewModel<MapRepository>(application) {

    var complaintDetailBean = MutableLiveData<BaseEntity<ComplaintDetailBean>>() //蚂蚁投诉详情
    var complaintBeans = MutableLiveData<BaseEntity<PageDataBean<ComplaintBean>>>()  //蚂蚁投诉列表
    var replyBean = MutableLiveData<BaseEntity<String>>()  //投诉反馈结果提交
    /**
     * mUpload is a val while the other fields are var, so only the result fields can be
     * reassigned. Observers attached to a replaced instance would stop seeing new results.
     */
    val mUpload = MutableLiveData<BaseEntity<List<UploadFileBean>>>() //上传文件

    /**
     * 蚂蚁投诉详情
     */
    fun getAntComplainDetail(id: String) {
        mRespository.getAntComplainDetail(id, complaintDetailBean)
    }

    /**
     * 蚂蚁投诉列表
     */
    fun queryAntComplainPage(page: Int, pageSize: Int, type: String?, startDate: String?, endDate: String?, keyStr: String?, complainChannel: String?) {
        // userId is the signed-in user (getUserId()), while the feedback methods take it from their
        // caller.
        mRespository.queryAntComplainPage(page, pageSize, type, getUserId(), startDate, endDate, keyStr, complainChannel, complaintBeans)
    }

    /**
     * 蚂蚁投诉 提交反馈结果
     */
    fun complainFeedback(code: String, order: String, userId: String, content: String, images: List<String>?) {
        // A null or empty list leaves an empty string rather than null, so feedbackImages is
        // always a string. For example, [a.jpg, b.jpg] becomes a.jpg,b.jpg, and a single item is
        // sent with no comma.
        var orderImageStrs = ""
        if (images == null || images.isEmpty()) {
        } else {
            images.forEachIndexed { index, _ ->
                orderImageStrs += if (index == 0) {
                    images[index]
                } else {
                    "," + images[index]
                }
            }
        }
        mRespository.complainFeedback(code, order, userId, content, orderImageStrs, replyBean)
    }

    /*金星投诉 提交反馈结果*/
    fun jxComplainFeedback(code: String, id: String, userId: String, content: String, images: List<String>?) {
        // This is the same joining as in complainFeedback. The id argument goes into the
        // repository's order parameter, which jxComplainFeedback sends under the id key.
        var orderImageStrs = ""
        if (images == null || images.isEmpty()) {
        } else {
            images.forEachIndexed { index, _ ->
                orderImageStrs += if (index == 0) {
                    images[index]
                } else {
                    "," + images[index]
                }
            }
        }
        mRespository.jxComplainFeedback(code, id, userId, content, orderImageStrs, replyBean)
    }

    /**
     * 上传图片
     */
    fun uploadFiles(paths: List<String>) {
        mRespository.uploadFiles(paths, mUpload)
    }


}
