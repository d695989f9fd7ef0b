/*
 * Drives the registration screen: a click on the register view validates the account, password and
 * confirmation fields, shows a loading indicator and passes the raw texts to RegisterPresenter,
 * which later calls registerSuccess to open the login screen and close this one.
 */
package com.zalritro.qxzsh.ui.activity.register

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity
import com.ty.baselibrary.common.BaseActivity

import kotlinx.android.synthetic.main.activity_login1.*

import org.jetbrains.anko.startActivity

class RegisterActivity : BaseActivity<RegisterPresenter>(), RegisterContract.View {

    override fun getLayoutId(): Int {
        return R.layout.activity_login1
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Checks run in order and stop at the first failure with a toast; each field must be 6 to
        // 16 characters inclusive, so 5 or 17 characters are rejected.
        registerTv.singleClick {
            if (etPhone.text.toString().isEmpty() || etPhone.text.toString().length < 6 || etPhone.text.toString().length > 16) {
                toastJ("请输入6~15位登录账号")
                return@singleClick
            }
            if (etPwd.text.toString().isEmpty() || etPwd.text.toString().length < 6 || etPwd.text.toString().length > 16) {
                toastJ("请输入6~15位英文或数字密码")
                return@singleClick
            }
            if (etConfirmPwd.text.toString().isEmpty() || etConfirmPwd.text.toString().length < 6 || etConfirmPwd.text.toString().length > 16) {
                toastJ("请输入6~15位英文或数字确认密码")
                return@singleClick
            }
            // On a mismatch only the confirmation field is cleared, so the account and first
            // password stay typed.
            if (etConfirmPwd.text.toString() != etPwd.text.toString()) {
                toastJ("两次输入不一致，请重新输入")
                etConfirmPwd.setText("")
                return@singleClick
            }
            // The presenter hides this indicator in onFinally, after either success or failure.
            showLoading()
            presenter.bAppRegister(etPhone.text.toString(), etPwd.text.toString(), etConfirmPwd.text.toString())
        }
    }

    override fun initToolBar() {
        val toolBar = findViewById<Toolbar>(R.id.tool_bar)
        toolBar.setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "注册"
    }

    override fun registerSuccess() {
        toastJ("注册成功，请登陆")
        startActivity<BAppLoginActivity>()
        finish()
        // Passing 0, 0 suppresses the transition animation when switching to login.
        overridePendingTransition(0, 0)
    }
}
