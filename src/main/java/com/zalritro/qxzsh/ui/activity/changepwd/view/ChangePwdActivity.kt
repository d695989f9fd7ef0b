/*
 * Password-change screen: a click validates the old, new and confirmation fields, encrypts each
 * with AesUtils and sends them with the user UUID to ChangePwdViewModel. When mData emits, the
 * user is logged out and sent to BAppLoginActivity.
 */
package com.zalritro.qxzsh.ui.activity.changepwd.view

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.getUserUUID
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.changepwd.viewmodel.ChangePwdViewModel
import com.zalritro.qxzsh.ui.activity.login.BAppLoginActivity
import com.ty.baselibrary.utils.AesUtils
import kotlinx.android.synthetic.main.activity_change_pwd.*
import org.jetbrains.anko.startActivity

/**
 * 描述	          修改密码
 *
 */
class ChangePwdActivity : LifecycleActivity<ChangePwdViewModel>() {
    override fun getLayoutId() = R.layout.activity_change_pwd

    override fun dataObserver() {
        // Reacts to any value posted to mData without reading it; logout runs before the login
        // screen starts, and finish() removes this screen from the back stack.
        mViewModel.mData.observe(this,Observer{

            toastJ(this,"处理成功")
           UserProxy.getInstance().loginOut()

            startActivity<BAppLoginActivity>()
            finish()
        })
    }

    override fun initView() {
        super.initView()
        changeTv.singleClick {

            val pwd = etPwd.text.toString()
            // An empty or out-of-range field shows a hint and returns from the click lambda only,
            // so a 5-character old password stops here before the new one is read.
            if (pwd.isEmpty()|| pwd.length < 6 || pwd.length>16) {
                toastJ(this, "请输入6~15位英文或数字原密码")
                return@singleClick
            }
            val newPwd = etNewPwd.text.toString()
            if (newPwd.isEmpty()|| newPwd.length < 6 || newPwd.length>16) {
                toastJ(this, "请输入6~15位英文或数字新密码")
                return@singleClick
            }

            val confirmNewPwd = etConfirmNewPwd.text.toString()
            if (confirmNewPwd.isEmpty()|| confirmNewPwd.length < 6 || confirmNewPwd.length>16) {
                toastJ(this, "请输入6~15位英文或数字确认新密码")
                return@singleClick
            }

            // Compared only after all three length checks pass; on mismatch just the confirmation
            // field is cleared for retyping.
            if(confirmNewPwd != newPwd){
                toastJ(this, "两次输入不一致，请重新输入")
                etConfirmNewPwd.setText("")
                return@singleClick
            }

            KeyboardUtils.hideSoftInput(this)
            showLoading()
            // Each field is encrypted separately with the same key, and the ciphertexts go to the
            // view model in old, new, confirm order.
            val encryptByAes = AesUtils.encrypt(pwd, "AES_KEY_PLACEHOLDER")
            val encryptByAes1 = AesUtils.encrypt(newPwd, "AES_KEY_PLACEHOLDER")
            val encryptByAes2 = AesUtils.encrypt(confirmNewPwd, "AES_KEY_PLACEHOLDER")
            mViewModel.changePwd(encryptByAes,encryptByAes1,encryptByAes2,getUserUUID())

        }
    }

    override fun initToolbar() {

        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }

        tv_tool_bar_title.text = "修改密码"

    }
}
