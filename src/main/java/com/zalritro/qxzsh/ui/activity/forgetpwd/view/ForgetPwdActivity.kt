/*
 * Drives the reset-password screen. The send-code button checks the account and requests a
 * verification code. The submit button checks the stored seq, the account, the new password and
 * its confirmation, then sends the reset with the new password AES-encrypted. dataObserver handles
 * both responses: a code response stores phoneState and starts the countdown, and a reset response
 * clears the remember-password flag, logs out and opens login. A code must therefore be requested
 * before submitting, because submission needs phoneState.
 */
package com.zalritro.qxzsh.ui.activity.forgetpwd.view

import com.blankj.utilcode.util.KeyboardUtils
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.bean.PhoneStateBean
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.forgetpwd.viewmodel.ForgetPwdViewModel
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity
import com.ty.baselibrary.utils.AesUtils
import com.ty.baselibrary.utils.SPUtils

import kotlinx.android.synthetic.main.activity_forget_pwd.*

import org.jetbrains.anko.startActivity

class ForgetPwdActivity : LifecycleActivity<ForgetPwdViewModel>() {
    /**
     * Null until a code response with data arrives; its seq must be present before a reset is
     * sent.
     */
    var phoneState: PhoneStateBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_pwd
    }

    override fun initView() {
        super.initView()

        changeTv.singleClick {
            // Checked first, so without a code the user is prompted to fetch one even if other
            // fields are invalid.
            if (phoneState == null || phoneState!!.seq.isNullOrEmpty()) {
                toastJ("请获取验证码")
                return@singleClick
            }
            // Only the lower bound is checked: a 5-character account is rejected and a 6-character
            // one passes.
            if (etAccount.text.toString().isNullOrEmpty() || etAccount.text.toString().length < 6) {
                toastJ("请输入6-15位账户名")
                return@singleClick
            }

            if (etNewPwd.text.toString().isNullOrEmpty() || etNewPwd.text.toString().length < 6) {
                toastJ("请输入6~15位英文或数字新密码")
                return@singleClick
            }

            if (etConfirmNewPwd.text.toString().isNullOrEmpty() || etConfirmNewPwd.text.toString().length < 6) {
                toastJ("请输入6~15位英文或数字确认新密码")
                return@singleClick
            }

            // On a mismatch only the confirmation field is cleared, so the new password stays for
            // retyping.
            if (etConfirmNewPwd.text.toString() != etNewPwd.text.toString()) {
                toastJ("两次输入不一致，请重新输入")
                etConfirmNewPwd.setText("")
                return@singleClick
            }
            KeyboardUtils.hideSoftInput(this)
            showLoading()
            // The seq from the earlier code response ties this reset to the code the user typed;
            // the account and code are sent as entered.
            mViewModel.retrievePwd(etAccount.text.toString(),
                AesUtils.encrypt(etNewPwd.text.toString(), "YOUR_AES_KEY_16B"),
                phoneState!!.seq,
                etVCode.text.toString())
        }
        // Paired with reset and onDestroy in onDestroy below.
        mBtSendCode.onCreate()
        mBtSendCode.singleClick {
            if (etAccount.text.toString().isNullOrEmpty() || etAccount.text.toString().length < 6) {
                toastJ("请输入6-15位账户名")
                return@singleClick
            }
            KeyboardUtils.hideSoftInput(this)
            showLoading()
            mViewModel.getVerifyCodeByUserName(etAccount.text.toString())
        }
    }

    override fun dataObserver() {
        // Any emission is treated as success, whatever its content.
        mViewModel.mData.observe(this) {
            toastJ("处理成功")
            SPUtils.put(this, "remember_pwd", false)
            UserProxy.getInstance().loginOut()
            // The activity finishes after login opens, so back does not return here.
            startActivity<BAppLoginActivity>()
            finish()
        }
        mViewModel.getCodeData.observe(this) {
            // The countdown starts and the seq is saved only when the response carries data;
            // otherwise nothing changes.
            if (it != null && !it.data.isNullOrEmpty()) {
                mBtSendCode.start()
                phoneState = it.data
                toastJ("发送成功,请注意查收短信")
            }
        }
    }

    override fun initToolbar() {
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
        tv_tool_bar_title.text = "重置密码"
    }

    /**
     * Stops the countdown and releases the button, matching the onCreate call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBtSendCode.reset()
        mBtSendCode.onDestroy()

    }
}
