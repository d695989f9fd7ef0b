/*
 * Confirms a finished purchase and only offers ways to leave. Both the toolbar's back arrow and
 * the return button finish this screen. PurchaseActivity finished itself before opening it, so
 * leaving goes back to the screen that came before the purchase page.
 */
package com.zalritro.qxzsh.ui.activity.wallet.recharge

import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.singleClick
import kotlinx.android.synthetic.main.activity_purchase_success.*

class PurchaseSuccessActivity : LifecycleActivity<ReChargeViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_purchase_success

    // No view-model data is observed on this screen.
    override fun dataObserver() {

    }

    override fun initToolbar() {
        tv_tool_bar_title.text = "购买成功"
        tool_bar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initView() {
        super.initView()
        returnTv.singleClick {
            finish()
        }
    }

}
