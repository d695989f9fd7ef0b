/*
 * Exposes adding a remark, editing a remark and uploading files to the UI layer. Each method hands
 * its arguments to the repository along with one of the LiveData fields, so observers of that
 * field get the outcome. Add and edit results go to separate fields, and so do single and multiple
 * uploads.
 */
package com.zalritro.qxzsh.ui.activity.orders.remark.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.UploadFileBean
import com.zalritro.qxzsh.ui.activity.orders.remark.data.AddOrderRemarkRepository
import com.ty.baselibrary.common.BaseEntity

class AddOrderRemarkViewModel(application: Application) : BaseViewModel<AddOrderRemarkRepository>(application) {
    val mData = MutableLiveData<BaseEntity<String>>()
    val mEditData = MutableLiveData<BaseEntity<String>>()
    val mUploadData = MutableLiveData<BaseEntity<String>>()
    //多文件上传
    val mUpload = MutableLiveData<BaseEntity<List<UploadFileBean>>>()

    fun addRemark(userUuid: String, orderNumber: String, contentDescribe: String, imgStr: List<String>, visible: Boolean) {
        mRespository.addRemark(userUuid, orderNumber, contentDescribe, imgStr, visible, mData)
    }

    fun editRemark(userUuid: String, orderNumber: String, remarkId: String, contentDescribe: String, imgStr: List<String>, visible: Boolean) {
        mRespository.editRemark(userUuid, orderNumber, remarkId, contentDescribe, imgStr, visible, mEditData)
    }

    /**
     * A single-path upload reports through mUploadData, while uploadFiles reports through mUpload
     * as a list of UploadFileBean.
     */
    fun uploadImg(path: String) {
        mRespository.uploadFile(path, mUploadData)
    }

    fun uploadFiles(paths: List<String>) {
        mRespository.uploadFiles(paths, mUpload)
    }

}
