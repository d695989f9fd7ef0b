/*
 * Repository that uploads local files as multipart form parts and requests verification codes
 * through commonService. Each method builds an Observable and passes it to execute together with
 * an observer that posts the result to the caller's LiveData and load status to the shared state
 * LiveData, with this repository passed as the subscription holder. Raw BaseEntity responses go
 * through BaseObserver, while uploadImg first maps the response into an UploadImgBean and uses
 * ObjectObserver.
 */
package com.zalritro.qxzsh.mvvm

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.bean.PhoneStateBean
import com.zalritro.qxzsh.bean.UploadFileBean
import com.zalritro.qxzsh.bean.UploadImgBean
import com.zalritro.qxzsh.execute
import com.ty.baselibrary.common.BaseEntity

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

open class CommonRepository(open var state: MutableLiveData<State>) : ApiRepository() {

    fun uploadFile(path: String, liveData: MutableLiveData<BaseEntity<String>>) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(path)
        val body = RequestBody.create(MediaType.parse("image/*"), file)
        builder.addFormDataPart("file", file.name, body)
        val list = builder.build().parts()
        val observable: Observable<BaseEntity<String>> = commonService.uploadFile(list)
        execute(observable, BaseObserver(liveData, state, this))
    }

    fun uploadImg(path: String, type: Int, liveData: MutableLiveData<UploadImgBean>) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(path)
        val body = RequestBody.create(MediaType.parse("image/*"), file)
        builder.addFormDataPart("file", file.name, body)
        val list = builder.build().parts()
        // The mapping copies the local path, the returned data as url and the caller's type as id,
        // so results for different types posted to one LiveData stay distinguishable by id.
        val observable: Observable<UploadImgBean> = commonService.uploadFile(list).map { t ->
            val bean = UploadImgBean()
            bean.path = path
            bean.url = t.data
            bean.id = type
            bean
        }
        execute(observable, ObjectObserver(liveData, state, this))
    }

    fun getCommonVCode(
        phone: String,
        type: String,
        liveData: MutableLiveData<BaseEntity<PhoneStateBean>>
    ) {
        val observable: Observable<BaseEntity<PhoneStateBean>> =
            commonService.getCommonVerifyCode(phone, type)
        execute(observable, BaseObserver(liveData, state, this))
    }

    fun uploadFiles(
        filePaths: List<String>,
        liveData: MutableLiveData<BaseEntity<List<UploadFileBean>>>
    ) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (i in filePaths.indices) {
            val file = File(filePaths[i])
            val body = RequestBody.create(MediaType.parse("image/*"), file)
            builder.addFormDataPart(file.name, file.name, body)
        }
        val list = builder.build().parts()
        val observable = commonService.uploadFiles(list)
        execute(observable, BaseObserver(liveData, state, this))
    }
}
