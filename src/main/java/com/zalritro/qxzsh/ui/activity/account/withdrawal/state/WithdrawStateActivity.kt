/*
 * Shows the screen that confirms a withdrawal request, putting the "account" intent extra into the
 * message text and giving a single-click way back to MainActivity.
 */
package com.zalritro.qxzsh.ui.activity.account.withdrawal.state

import android.content.Intent
import android.os.Bundle

import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.ui.activity.main.MainActivity
import com.ty.baselibrary.common.BaseActivity

import kotlinx.android.synthetic.main.activity_withdrawal_state.*

import org.jetbrains.anko.intentFor

class WithdrawStateActivity : BaseActivity<WithdrawStatePresenter>(), WithdrawStateContract.View {

    var str:String? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // When the "account" extra is missing, str stays null and the string template prints the
        // word null in the message.
        str = intent.getStringExtra("account")
        contentTv.text = "请等待1-3个工作日，财务会打款至您提现的$str"
        returnHomeTv.singleClick {
            val intent = intentFor<MainActivity>()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If MainActivity is already in the task, CLEAR_TOP removes the activities above it,
            // this one included.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "提现"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal_state
    }

    override fun initData() {
    }

}
