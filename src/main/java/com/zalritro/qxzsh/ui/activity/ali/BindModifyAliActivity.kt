/*
 * Binds or changes the user's Alipay account through a chain of LiveData steps. The send-code
 * button requests an SMS code and stores the returned PhoneStateBean, whose seq is needed later.
 * The commit button checks the input and asks the view model for an auth string, which is passed
 * to the Alipay SDK auth task. A successful auth code is then exchanged for the Alipay user id and
 * access token. Those values, together with the account, seq, SMS code and phone, go to the verify
 * call. A passed verification closes the screen; otherwise the failure reason is shown.
 */
package com.zalritro.qxzsh.ui.activity.ali

import android.text.TextUtils

import com.alipay.sdk.app.AuthTask
import com.blankj.utilcode.util.KeyboardUtils
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.AuthResult
import com.zalritro.qxzsh.bean.PhoneStateBean
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.ty.baselibrary.utils.PhoneStringUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_bind_modify_ali.*

class BindModifyAliActivity : LifecycleActivity<BindModifyAliViewModel>() {
    // Filled from intent extras in initView; userName and userIdNo are only displayed, while phone
    // is also sent with both the code request and the verify call.
    var userName: String? = null
    var phone: String? = null
    var userIdNo: String? = null
    // Selects the operation: EXTRA_TYPE_ADD sends "addAliPay" and any other value sends
    // "modifyAliPay". It also picks the toolbar title.
    var type: String? = null
    // Set only by the code-request response; its seq links the later verify call to that SMS code,
    // which is why commit stops while it is empty.
    var phoneState: PhoneStateBean? = null

    override fun getLayoutId() = R.layout.activity_bind_modify_ali

    override fun dataObserver() {
        mViewModel.authData.observe(this, {
            // Second step of commit: the returned data is the auth string handed to the Alipay
            // SDK.
            it.data?.run {
                getAliAuthInfo(it.data!!)
            }
        })
        mViewModel.vBindCodeData.observe(this, {
            mBtnSendCode.start()
            toastJ(this, "发送成功,请注意查收短信")
            phoneState = it.data
        })
        // Fourth step: the exchanged user id and token are combined with the current text of the
        // account and code fields, so edits made after pressing commit are what get verified.
        mViewModel.aliUserInfoData.observe(this, {
            it.data?.run {
                showLoading()
                mViewModel.verifyAliUser(
                    com.zalritro.qxzsh.getUserId(),
                    it.data!!.aliUserId!!,
                    it.data!!.accessToken!!,
                    aliAccountEt.text.toString(),
                    phoneState!!.seq!!,
                    etVCode.text.toString(),
                    phone!!,
                    if (type == EXTRA_TYPE_ADD) "addAliPay" else "modifyAliPay"
                )
            }
        })
        mViewModel.verifyAliData.observe(this, {
            it.data?.run {
                // Only the exact value "T" counts as success; any other value, including null,
                // shows failReason if one is present.
                if (it.data.passed == "T") {
                    //绑定成功
                    toastJ(this@BindModifyAliActivity, "处理成功")
                    finish()
                } else {
                    failReason?.let { reason -> toastJ(this@BindModifyAliActivity, reason) }
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        userName = intent.getStringExtra("userName")
        phone = intent.getStringExtra("phone")
        userIdNo = intent.getStringExtra("userIdNo")
        type = intent.getStringExtra("type")
        // A missing or empty extra defaults to adding, so the modify path needs the caller to pass
        // some other non-empty type.
        if (type.isNullOrEmpty()) {
            type = EXTRA_TYPE_ADD
        }
        IdCardTv.text = PhoneStringUtils.hideIdCardNo(userIdNo)
        nameTv.text = userName
        phoneTv.text = PhoneStringUtils.hideNumber(phone)
        commitTv.singleClick {
            KeyboardUtils.hideSoftInput(this)
            if (aliAccountEt.text.isNullOrEmpty()) {
                toastJ(this, "请输入支付宝账号")
                return@singleClick
            }
            if (etVCode.text.isNullOrEmpty()) {
                toastJ(this, "请输入验证码")
                return@singleClick
            }
            // Guards the phoneState!! used in the user-info observer, since without a successful
            // code request there is no seq to send.
            if (isNullOrEmpty(phoneState)) {
                toastJ(this, "验证码获取异常，请重新获取")
                return@singleClick
            }
            //先校验账号再处理数据
            mViewModel.getAuthInfo(com.zalritro.qxzsh.getUserId(), aliAccountEt.text.toString())
        }

        mBtnSendCode.onCreate()
        mBtnSendCode.singleClick {
            KeyboardUtils.hideSoftInput(this)
            if (aliAccountEt.text.toString().isEmpty()) {
                toastJ(this, "请输入支付宝账号")
                return@singleClick
            }
            if (phone.isNullOrEmpty()) {
                toastJ(this, "手机号为空")
                return@singleClick
            }
            showLoading()
            mViewModel.getVCode(
                phone!!,
                if (type == EXTRA_TYPE_ADD) "addAliPay" else "modifyAliPay"
            )
        }
    }

    override fun initData() {
        super.initData()
    }

    /***
     * 获取支付宝授权信息
     */
    fun getAliAuthInfo(s: String) {
        // authV2 blocks while the Alipay flow runs, so it is created on the io scheduler, and its
        // map result comes back on the main thread, where the view model is called.
        Observable.create<Any> { t -> t.onNext(AuthTask(this).authV2(s, true)) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onNext(t: Any) {
                    val authResult = AuthResult(t as MutableMap<String, String>, true)
                    val resultStatus: String = authResult.getResultStatus()

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                            authResult.resultCode,
                            "200"
                        )
                    ) {
                        //获取支付宝用户信息，验证是否实名同一个自然人
                        mViewModel.getAliUserInfo(authResult.authCode)
                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    override fun initToolbar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = if (type == EXTRA_TYPE_ADD) "支付宝账户绑定" else "修改支付宝账户"
    }

    // reset is called on the send-code button before its onDestroy.
    override fun onDestroy() {
        super.onDestroy()
        mBtnSendCode.reset()
        mBtnSendCode.onDestroy()
    }

    companion object {
        const val EXTRA_TYPE_ADD = "extra_type_add"
    }
}
