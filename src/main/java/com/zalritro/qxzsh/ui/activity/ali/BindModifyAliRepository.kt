/*
 * Builds requests for Alipay binding, dealer cost, verification and withdrawal through the
 * commonService of CommonRepository. Each method puts its arguments into a string map under the
 * server's field names, turns it into a body with map2Body, and runs the observable through
 * execute. The BaseObserver it uses gets the caller's LiveData and this repository's shared state.
 * Results reach the caller only through that LiveData, so no method returns a value.
 */
package com.zalritro.qxzsh.ui.activity.ali

import androidx.lifecycle.MutableLiveData

import com.zalritro.mvvmlib.common.State
import com.zalritro.qxz.mvvm.BaseObserver
import com.zalritro.qxzsh.bean.AliUserTokenBean
import com.zalritro.qxzsh.bean.AliVerifyBean
import com.zalritro.qxzsh.bean.DealerCostInfoBean
import com.zalritro.qxzsh.execute
import com.zalritro.qxzsh.mvvm.CommonRepository
import com.ty.baselibrary.common.BaseEntity

import java.util.HashMap

/**
 * state is passed to every BaseObserver created here, so all requests from one repository report
 * through the same State LiveData.
 */
class BindModifyAliRepository(
    override var state: MutableLiveData<State>,
) : CommonRepository(state) {

    /**
     * 获取支付宝授权信息
     */
    fun getAuthInfo(
        userId: String, aliAccount: String,
        liveData: MutableLiveData<BaseEntity<String>>,
    ) {
        val hashMap: HashMap<String, String> = HashMap()
        hashMap["userId"] = userId
        // The account typed by the user is sent as logonId, the same key that verifyAliUser uses.
        hashMap["logonId"] = aliAccount
        val observable = commonService.getAuthInfo(map2Body(hashMap))
        observable.execute(BaseObserver(liveData, state, this))
    }

    /**
     *获取支付宝用户信息
     */
    fun getAliUserInfo(
        code: String,
        liveData: MutableLiveData<BaseEntity<AliUserTokenBean>>,
    ) {
        // Unlike the other calls, the auth code goes to the service as a plain argument instead of
        // a map body.
        val observable = commonService.getAliUserInfo(code)
        observable.execute(BaseObserver(liveData, state, this))
    }


    /**
     * 查询经销商费用信息
     */
    fun getDealerCostInfo(
        userId: String,
        type: String,
        liveData: MutableLiveData<BaseEntity<DealerCostInfoBean>>,
    ) {
        val params = HashMap<String, String?>()
        params["userId"] = userId
        // The type argument is sent under the key withType.
        params["withType"] = type

        val observable = commonService.queryDealerCostInfo(map2Body(params))
        observable.execute(BaseObserver(liveData, state, this))
    }


    /**
     * 校验支付宝用户
     */
    fun verifyAliUser(
        //userId：操作人  aliUserId：支付宝用户id accessToken： 阿里授权码 alipayAcctNo： 支付宝账号seq：验证码唯一标识 verifyCode： 验证码 mobile： 手机号码 operationType：操作类型
        userId: String,
        aliUserId: String,
        accessToken: String,
        alipayAcctNo: String,
        seq: String,
        verifyCode: String,
        mobile: String,
        type: String,
        liveData: MutableLiveData<BaseEntity<AliVerifyBean>>,
    ) {
        val params = HashMap<String, String?>()
        params["userId"] = userId
        params["aliUserId"] = aliUserId
        params["accessToken"] = accessToken
        // Parameter names differ from the keys: alipayAcctNo is sent as logonId and type as
        // operationType, for example "addAliPay" or "modifyAliPay" from the activity.
        params["logonId"] = alipayAcctNo
        params["seq"] = seq
        params["verifyCode"] = verifyCode
        params["mobile"] = mobile
        params["operationType"] = type

        val observable = commonService.verifyAliUser(map2Body(params))
        observable.execute(BaseObserver(liveData, state, this))
    }


    /**
     * 提现申请生成
     */
    fun withdrawDeposit(
        userId: String,
        amount: String,
        phone: String,
        seq: String,
        verifyCode: String,
        type: String,
        liveData: MutableLiveData<BaseEntity<String>>,
    ) {
        val params = HashMap<String, String?>()
        params["userId"] = userId
        params["amount"] = amount
        params["phone"] = phone
        params["seq"] = seq
        params["verifyCode"] = verifyCode
        // type is sent as withdrawType; seq and verifyCode pair the request with an SMS code in
        // the same way as the verify call.
        params["withdrawType"] = type

        val observable = commonService.withdrawDeposit(map2Body(params))
        observable.execute(BaseObserver(liveData, state, this))
    }

}
