/*
 * Shows the withdrawal-result screen from activity_withdraw_ali_success and observes nothing from
 * BindModifyAliViewModel. Both the return button and the toolbar navigation icon close it with
 * finish().
 */
package com.zalritro.qxzsh.ui.activity.ali

import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.singleClick

class WithdrawAliSuccessActivity : LifecycleActivity<BindModifyAliViewModel>() {

    /**
     * Left empty because this screen displays no request results.
     */
    override fun dataObserver() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw_ali_success
    }

    override fun initView() {
        super.initView()
        findViewById<Button>(R.id.returnTv).singleClick {
            finish()
        }
    }

    override fun initToolbar() {
        // The title is set here in code rather than taken from the layout.
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "提现结果"
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            finish()
        }
    }

}
