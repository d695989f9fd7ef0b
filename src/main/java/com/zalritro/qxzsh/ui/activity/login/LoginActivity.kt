/*
 * Phone-number login screen. Sending a code calls presenter.getVerifyCode, and its success
 * callback stores the returned PhoneStateBean. The login button then needs a valid phone, the
 * accepted agreement and that bean's seq before it calls presenter.login. The checkbox row and the
 * agreement text flip the same accept flag, and two spans in that text open WebProtocolActivity.
 */
package com.zalritro.qxzsh.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.PhoneStateBean
import com.zalritro.qxzsh.common.WebProtocolActivity
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.main.MainActivity
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.PhoneStringUtils

import kotlinx.android.synthetic.main.activity_login.*

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class LoginActivity : BaseActivity<LoginPresenter>(), LoginContract.View {

    var accept = false//同意协议
    /**
     * Set only by getVCodeSuccess; it stays null until a code request succeeds, and while it is
     * null login is blocked.
     */
    var codeBean: PhoneStateBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBtSendCode.onCreate()
        mBtSendCode.singleClick {
            // clearPhone normalises the typed text before isPhone checks it; the login button
            // repeats the same cleaning.
            val phone = PhoneStringUtils.clearPhone(etPhone.text.toString())
            if (!PhoneStringUtils.isPhone(phone)) {
                toastJ("请输入正确的手机号")
                return@singleClick
            }
            showLoading()
            presenter.getVerifyCode(phone)
            // start() runs as soon as the request is sent, before any reply; getVCodeFailed later
            // calls reset().
            mBtSendCode.start()
        }
        loginTv.singleClick {
            val phone = PhoneStringUtils.clearPhone(etPhone.text.toString())
            val verifyCode = etVCode.text.toString()
            if (phone.isNullOrEmpty()) {
                toastJ("请输入手机号")
                return@singleClick
            }
            if (!PhoneStringUtils.isPhone(phone)) {
                toastJ("请输入正确的手机号")
                return@singleClick
            }
            if (!accept) {
                toastJ("请先阅读并同意以下协议")
                return@singleClick
            }
            // Example: if no code was ever sent successfully, codeBean is null, seq becomes "" and
            // the user is told to request a code.
            val seq = codeBean?.seq ?: ""
            if (seq.isEmpty()) {
                toastJ("请获取验证码")
                return@singleClick
            }
            showLoading()
            presenter.login(phone, seq, verifyCode)
        }
        // The icon is picked from the old value before the flip: if accept was true, the unaccept
        // image is shown and accept becomes false.
        mRlAccept.setOnClickListener {
            if (accept) {
                mIvAccept.setImageResource(R.mipmap.unaccept)
            } else {
                mIvAccept.setImageResource(R.mipmap.accept)
            }
            accept = !accept
        }
        protocolTv.singleClick {
            if (accept) {
                mIvAccept.setImageResource(R.mipmap.unaccept)
            } else {
                mIvAccept.setImageResource(R.mipmap.accept)
            }
            accept = !accept
        }
        val protocolTips = "同意骑享租《用户服务协议》与《用户隐私协议》"
        val spannableString = SpannableString(protocolTips)
        // In protocolTips, indices 5 to 12 hold the first bracketed title, 13 the joining
        // character and 14 to 21 the second title, so the end values 13 and 22 are exclusive.
        spannableString.setSpan(
            SpanClick(
                "用户隐私协议",
                "http://docs.example/doc/index.php?id=2"
            ), 5, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )//区间范围是前闭后开
        spannableString.setSpan(
            SpanClick(
                "用户授权协议",
                "http://docs.example/doc/index.php?id=4"
            ), 14, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //单独将对应文字设置颜色与超链接
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color)),
            5,
            13,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color)),
            14,
            22,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is needed for taps on the ClickableSpan ranges to reach
        // SpanClick.onClick.
        protocolTv.movementMethod = LinkMovementMethod.getInstance()
        protocolTv.text = spannableString
    }

    override fun onDestroy() {
        super.onDestroy()
        mBtSendCode.reset()
        mBtSendCode.onDestroy()
    }

    override fun initToolBar() {
        tool_bar.navigationIcon = null
        tv_tool_bar_title.text = getString(R.string.app_name)
    }

    /**
     * Opens WebProtocolActivity with the extras titleName and webLink taken from the constructor.
     */
    class SpanClick(private val name: String, private val url: String) : ClickableSpan() {

        override fun onClick(widget: View) {
            widget.context.startActivity<WebProtocolActivity>("titleName" to name, "webLink" to url)
        }


        /**
         * Not calling super also skips ClickableSpan's default link colour, so the colour from the
         * ForegroundColorSpan stays.
         */
        override fun updateDrawState(ds: TextPaint) {
            //将下划线设置为false，去除超链接自带的下划线
            ds.isUnderlineText = false
        }

    }

    override fun getVCodeSuccess(codeBean: PhoneStateBean) {
        toastJ("发送成功,请注意查收短信")
        this.codeBean = codeBean
    }

    override fun getVCodeFailed(msg: String?) {
        // Re-enables the send-code button; the failure message is not shown here.
        mBtSendCode.reset()
    }

    override fun loginSuccess() {
        //登录成功
        val intent = intentFor<MainActivity>()
        // CLEAR_TOP only removes activities above an existing MainActivity in the task; otherwise
        // a new MainActivity is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 清空栈里面的但前已有的activity，
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }


}
