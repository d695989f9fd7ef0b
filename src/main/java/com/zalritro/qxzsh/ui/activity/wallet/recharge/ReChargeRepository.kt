/*
 * Each method sends one wallet request and returns nothing; the reply arrives only through the
 * LiveData the caller passes in. Most methods put string keys into a HashMap, turn it into a body
 * with map2Body and pass that to the matching commonService call. querySetMealList sends the user
 * id as is instead. Every call gets an RxJava Observable back and starts it with execute, using a
 * BaseObserver. That observer holds the caller's LiveData, the shared state and this repository.
 */
package com.zalritro.qxzsh.ui.activity.wallet.recharge

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.bean.RechargeBean
import com.zalritro.qxzsh.bean.SetMealBean
import com.zalritro.qxzsh.bean.WalletDetailBean
import com.zalritro.qxzsh.mvvm.ApiRepository
import com.ty.baselibrary.common.BaseEntity

import io.reactivex.Observable

import java.util.HashMap

/**
 * This one state holder goes to every BaseObserver, so all requests from this repository report
 * into the same MutableLiveData.
 */
class ReChargeRepository(val state: MutableLiveData<State>) : ApiRepository() {

    fun getChargeBean(
        userId: String,
        liveData: MutableLiveData<BaseEntity<RechargeBean>>
    ) {
        val map = HashMap<String, Any>()
        map["userId"] = userId

        // The explicit Observable type states what getChargeBean must return; the rest of the
        // method matches the other methods.
        val chargeBean: Observable<BaseEntity<RechargeBean>> = commonService.getChargeBean(map2Body(map))

        chargeBean.execute(BaseObserver(liveData,state,this))
    }

    /**
     * 账户余额 充值
     */
    fun accountBalanceRecharge(
        userId: String,
        rechargeAmount: String,
        rechargeType: String,
        liveData: MutableLiveData<BaseEntity<String>>
    ) {
        // The amount and type go into the map as the caller gives them, with no parsing or checks,
        // so a wrong amount string reaches the service unchanged.
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["rechargeAmount"] = rechargeAmount
        map["rechargeType"] = rechargeType

        val observable = commonService.accountBalanceRecharge(map2Body(map))

        observable.execute(BaseObserver(liveData, state, this))
    }

    fun pingRecharge(
        userId: String,
        rechargeAmount: String,
        rechargeType: String,
        liveData: MutableLiveData<BaseEntity<String>>
    ) {
        // This body is the same as the one in accountBalanceRecharge; only the commonService call
        // that takes it differs.
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["rechargeAmount"] = rechargeAmount
        map["rechargeType"] = rechargeType

        val observable = commonService.pingRecharge(map2Body(map))

        observable.execute(BaseObserver(liveData, state, this))
    }

    fun querySetMealList(
        userId: String,
        liveData: MutableLiveData<BaseEntity<List<SetMealBean>>>
    ) {
        // The user id goes straight to the service call, without a map or map2Body, unlike the
        // other methods.
        val observable = commonService.querySetMealList(userId)

        observable.execute(BaseObserver(liveData, state, this))
    }

    fun buySetMeal(
        userId: String,
        setMealId: String,
        liveData: MutableLiveData<BaseEntity<String>>
    ) {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["setMealId"] = setMealId

        val observable = commonService.buySetMeal(map2Body(map))

        observable.execute(BaseObserver(liveData, state, this))
    }

    fun queryWalletDetail(
        userId: String,
        pageSize: Int,
        pageNum: Int,
        startDate: String?,
        endDate: String?,
        orderType: String?,
        keyStr: String?,
        liveData: MutableLiveData<BaseEntity<PageDataBean<WalletDetailBean>>>
    ) {
        // The value type is Any? so the four optional filters can be stored as null; all seven
        // keys are in the map on every call.
        val map = HashMap<String, Any?>()
        map["userId"] = userId
        // Paging values go in as Int, not String as the other methods send their values.
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["orderType"] = orderType
        map["keyStr"] = keyStr

        val observable = commonService.queryWalletDetail(map2Body(map))

        observable.execute(BaseObserver(liveData, state, this))
    }
}
