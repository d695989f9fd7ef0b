/*
 * Holds one MutableLiveData per wallet request, and each method passes its arguments to the
 * matching ReChargeRepository method along with that field. The UI observes a field and then calls
 * the method. A later call writes to the same field, so observers see the newest reply.
 * mRespository comes from BaseViewModel.
 */
package com.zalritro.qxzsh.ui.activity.wallet.recharge

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.bean.RechargeBean
import com.zalritro.qxzsh.bean.SetMealBean
import com.zalritro.qxzsh.bean.WalletDetailBean
import com.ty.baselibrary.common.BaseEntity

class ReChargeViewModel(application: Application) :
    BaseViewModel<ReChargeRepository>(application) {
    /**
     * These are var fields, so putting a new MutableLiveData here drops observers attached to the
     * old one and stops replies reaching them.
     */
    var chargeBean: MutableLiveData<BaseEntity<RechargeBean>> =
        MutableLiveData()

    var balancePayData: MutableLiveData<BaseEntity<String>> =
        MutableLiveData()

    var pingPayData: MutableLiveData<BaseEntity<String>> =
        MutableLiveData()

    var setMealData: MutableLiveData<BaseEntity<List<SetMealBean>>> =
        MutableLiveData()

    var buySetMealData: MutableLiveData<BaseEntity<String>> =
        MutableLiveData()

    var walletDetailListData: MutableLiveData<BaseEntity<PageDataBean<WalletDetailBean>>> =
        MutableLiveData()

    fun getChargeBean(
        userId: String
    ) {
        mRespository.getChargeBean(userId, chargeBean)
    }

    /**
     * 账户余额 充值
     */
    fun accountBalanceRecharge(
        userId: String,
        rechargeAmount: String,
        rechargeType: String
    ) {
        // Replies go to balancePayData, kept apart from pingPayData, so the two recharge paths can
        // be observed separately.
        mRespository.accountBalanceRecharge(
            userId,
            rechargeAmount,
            rechargeType,
            balancePayData
        )
    }

    fun pingRecharge(
        userId: String,
        rechargeAmount: String,
        rechargeType: String
    ) {
        mRespository.pingRecharge(
            userId,
            rechargeAmount,
            rechargeType,
            pingPayData
        )
    }


    fun querySetMealList(
        userId: String
    ) {
        mRespository.querySetMealList(userId, setMealData)
    }


    fun buySetMeal(
        userId: String,
        setMealId: String
    ) {
        mRespository.buySetMeal(userId, setMealId, buySetMealData)
    }


    /**
     * The order here is pageSize, pageNum, userId, and the repository is called with userId first;
     * for example queryWalletDetail(20, 1, "u", null, null, null, null) sends pageSize 20, pageNum
     * 1 and userId "u".
     */
    fun queryWalletDetail(
        pageSize: Int,
        pageNum: Int,
        userId: String,
        startDate: String?,
        endDate: String?,
        orderType: String?,
        keyStr: String?,
    ) {
        mRespository.queryWalletDetail(
            userId,
            pageSize,
            pageNum,
            startDate,
            endDate,
            orderType,
            keyStr,
            walletDetailListData
        )
    }
}
