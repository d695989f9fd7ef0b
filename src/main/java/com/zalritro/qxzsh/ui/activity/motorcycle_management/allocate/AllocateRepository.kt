/*
 * Builds request parameters for the allocation screen and passes each call to a service from
 * ApiRepository. Results go into LiveData supplied by the caller. Every request is run through
 * execute with a BaseObserver that gets the target LiveData, the shared state and this repository.
 * Calls that need only a userId pass it straight to the service. The others put named fields into
 * a HashMap and turn it into a request body with map2Body.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management.allocate

import androidx.lifecycle.MutableLiveData
import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.bean.AdditionInfoBean
import com.zalritro.qxzsh.bean.CarListBean
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.bean.RentCarListBean
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.mvvm.ApiRepository
import com.ty.baselibrary.common.BaseEntity

/**
 * state is given to every BaseObserver created here, so all requests of one repository report
 * through this single LiveData.
 */
class AllocateRepository(val state: MutableLiveData<State>) : ApiRepository() {
    /**
     * 获取调拨的所需的弹出框数据
     */
    fun getAdditionList(userId: String, liveData: MutableLiveData<BaseEntity<MutableList<AdditionInfoBean>>>) {
        commonService.getAdditionInfoList(userId).execute(BaseObserver(liveData, state, this))
    }

    /**
     * 保存弹出框数据
     */
    fun saveAdditionList(userId: String,list: List<AdditionInfoBean>, liveData: MutableLiveData<BaseEntity<String>>) {
        val param = HashMap<String, Any>()
        param["userId"] = userId
        // The list is put into the map as it is and goes out in the same body as userId.
        param["list"] = list
        val observable = commonService.saveAdditionInfoList(map2Body(param))
        observable.execute(BaseObserver(liveData,state,this))
    }

    /**
     * 调度申请
     */
    fun allocate(schemeFlag: String, shopId: String, carIds: MutableList<String>, liveData: MutableLiveData<BaseEntity<String>>) {
        val param2 = HashMap<String, Any>()
        param2["schemeFlag"] = schemeFlag
        param2["shopId"] = shopId
        // carIds is sent as one list, so several cars go to the given shopId in a single request.
        param2["carIds"] = carIds
        val observable = commonService.allocate(map2Body(param2))
        observable.execute(BaseObserver(liveData, state, this))
    }
    /**
     * 获取空闲车辆列表
     */
    fun getCarList(userId: String, shopId: String, queryParam: String, pageNum: Int, pageSize: Int, liveData: MutableLiveData<BaseEntity<MutableList<CarListBean>>>) {
        val param = HashMap<String, Any>()
        param["userId"] = userId
        param["shopId"] = shopId
        // pageNum and pageSize are passed through unchecked, so paging rules are left to the
        // service.
        param["pageNum"] = pageNum
        param["pageSize"] = pageSize
        param["queryParam"] = queryParam
        val observable = commonService.getNoRentCarList(map2Body(param))
        observable.execute(BaseObserver(liveData, state, this))
    }

    /**
     * 获取调拨车辆列表
     */
    fun getDiaoboCarList(userId: String, shopId: String, queryParam: String, pageNum: Int, pageSize: Int, carLidsData: MutableLiveData<BaseEntity<RentCarListBean>>) {
        val param = HashMap<String, Any>()
        param["userId"] = userId
        param["shopId"] = shopId
        param["pageNum"] = pageNum
        param["pageSize"] = pageSize
        param["queryParam"] = queryParam
        // Uses the same parameters as getCarList, but goes through carComService and is answered
        // with one RentCarListBean instead of a list.
        val observable = carComService.getDiaoboRentCarList(map2Body(param))
        observable.execute(BaseObserver(carLidsData, state, this))
    }

    /**
     * 获取店铺列表
     */
    fun getShopListByUserId(userId:String, data: MutableLiveData<BaseEntity<MutableList<OrderStatusBean>>>) {
        commonService.getShopListByUserId(userId).execute(BaseObserver(data,state,this))
    }

}
