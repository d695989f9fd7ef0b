/*
 * Holds one LiveData per allocation request and forwards each call to the repository together with
 * its matching LiveData. The screen observes these fields instead of receiving return values. Each
 * method returns at once, and its answer later shows up in the field it was paired with.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management.allocate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.AdditionInfoBean
import com.zalritro.qxzsh.bean.CarListBean
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.bean.RentCarListBean
import com.ty.baselibrary.common.BaseEntity

class AllocateViewModel(application: Application) : BaseViewModel<AllocateRepository>(application) {
    /**
     * saveData and mAllocateData both carry a String body, so observers must watch the right field
     * to tell a save result from an allocation result.
     */
    val mData = MutableLiveData<BaseEntity<MutableList<AdditionInfoBean>>>()
    val saveData = MutableLiveData<BaseEntity<String>>()
    val mAllocateData = MutableLiveData<BaseEntity<String>>()
    val carListData = MutableLiveData<BaseEntity<MutableList<CarListBean>>>()
    /**
     * rentCarListBean is filled by getDiaoboCarList, and statusListData by getShopListByUserId.
     */
    val rentCarListBean = MutableLiveData<BaseEntity<RentCarListBean>>()
    val statusListData = MutableLiveData<BaseEntity<MutableList<OrderStatusBean>>>()


    fun getAdditionList(userId: String) {
        mRespository.getAdditionList(userId, mData)
    }

    fun saveAdditionList(userId: String,list: List<AdditionInfoBean>) {
        mRespository.saveAdditionList(userId,list, saveData)
    }

    fun allocate(schemeFlag: String, shopId: String, carIds: MutableList<String>) {
        mRespository.allocate(schemeFlag, shopId, carIds, mAllocateData)
    }

    /**
     * getCarList and getDiaoboCarList take the same arguments but fill different fields:
     * carListData and rentCarListBean.
     */
    fun getCarList(userId: String, shopId: String, queryParam: String, pageNum: Int, pageSize: Int) {
        mRespository.getCarList(userId, shopId, queryParam, pageNum, pageSize, carListData)
    }

    fun getDiaoboCarList(userId: String, shopId: String, queryParam: String, pageNum: Int, pageSize: Int){
        mRespository.getDiaoboCarList(userId,shopId,queryParam,pageNum,pageSize,rentCarListBean)
    }
    fun getShopListByUserId(userId:String){
        mRespository.getShopListByUserId(userId,statusListData)
    }

}
