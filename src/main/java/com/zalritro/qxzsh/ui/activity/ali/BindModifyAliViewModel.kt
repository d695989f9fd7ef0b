/*
 * Sends Alipay authorization, user-info, verification-code, profit-query, verification and
 * withdrawal requests for the UI. Each method casts mRespository to BindModifyAliRepository and
 * forwards its arguments together with one of this class's LiveData fields. None of the methods
 * returns the result itself, so callers read results by observing the matching field. getVCode is
 * the only method that makes a choice: it sends the same request to one of two fields depending on
 * type.
 */
package com.zalritro.qxzsh.ui.activity.ali

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.base.BaseViewModel
import com.zalritro.qxzsh.bean.AliUserTokenBean
import com.zalritro.qxzsh.bean.AliVerifyBean
import com.zalritro.qxzsh.bean.DealerCostInfoBean
import com.zalritro.qxzsh.bean.PhoneStateBean
import com.ty.baselibrary.common.BaseEntity

/**
 * Each MutableLiveData field below is the result channel for one kind of request. Because these
 * are LiveData, a field keeps its last value, so an observer that attaches later still receives
 * the earlier result.
 */
class BindModifyAliViewModel(application: Application) : BaseViewModel<BindModifyAliRepository>(application) {

    // 利润查询结果数据
    var withdrawInfo: MutableLiveData<BaseEntity<DealerCostInfoBean>> =
        MutableLiveData<BaseEntity<DealerCostInfoBean>>()
    // 支付宝授权地址结果数据
    var authData: MutableLiveData<BaseEntity<String>> =
        MutableLiveData<BaseEntity<String>>()
    // 支付宝用户信息结果数据
    var aliUserInfoData: MutableLiveData<BaseEntity<AliUserTokenBean>> =
        MutableLiveData<BaseEntity<AliUserTokenBean>>()
    // 支付宝快捷提现获取验证码结果数据
    var vWithdrawCodeData: MutableLiveData<BaseEntity<PhoneStateBean>> =
        MutableLiveData<BaseEntity<PhoneStateBean>>()
    // 支付宝绑定或换绑获取验证码结果数据
    var vBindCodeData: MutableLiveData<BaseEntity<PhoneStateBean>> =
        MutableLiveData<BaseEntity<PhoneStateBean>>()
    // 验证移动端支付宝用户信息（验证验证码）或者快捷提现结果数据
    var verifyAliData: MutableLiveData<BaseEntity<AliVerifyBean>> =
        MutableLiveData<BaseEntity<AliVerifyBean>>()
    // 单独提现结果数据
    var withdrawData: MutableLiveData<BaseEntity<String>> =
        MutableLiveData<BaseEntity<String>>()

    // 查询利润
    fun getDealerCostInfo(userId: String, type: String) =
        (mRespository as BindModifyAliRepository).getDealerCostInfo(userId, type, withdrawInfo)

    // 获取支付宝授权地址
    fun getAuthInfo(userId: String, aliAccount: String) =
        (mRespository as BindModifyAliRepository).getAuthInfo(userId, aliAccount, authData)

    // 获取支付宝用户信息
    fun getAliUserInfo(code: String) =
        (mRespository as BindModifyAliRepository).getAliUserInfo(code, aliUserInfoData)

    // 获取验证码
    fun getVCode(phone: String, type: String) {
        // Only the exact string "quickWithdrawal" sends the code result to vWithdrawCodeData. Any
        // other type, including an empty or misspelled one, lands in vBindCodeData, so an observer
        // of the withdrawal field would never see it.
        if (type == "quickWithdrawal") {
            (mRespository as BindModifyAliRepository).getCommonVCode(phone, type, vWithdrawCodeData)
        } else {
            (mRespository as BindModifyAliRepository).getCommonVCode(phone, type, vBindCodeData)
        }
    }

    // 验证移动端支付宝用户信息（验证验证码）或者快捷提现
    fun verifyAliUser(userId: String, aliUserId: String, accessToken: String, alipayAcctNo: String, seq: String,
                      verifyCode: String, mobile: String, type: String) =
        (mRespository as BindModifyAliRepository).verifyAliUser(userId, aliUserId, accessToken, alipayAcctNo, seq, verifyCode, mobile, type, verifyAliData)

    // 单独提现
    fun withdrawDeposit(userId: String, amount: String, phone: String, seq: String, verifyCode: String, type: String) =
        (mRespository as BindModifyAliRepository).withdrawDeposit(userId, amount, phone, seq, verifyCode, type, withdrawData)

}
