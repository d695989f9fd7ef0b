/*
 * Hosts the order confirmation screen: supplies the activity_confirm_order layout to BaseActivity,
 * is paired with ConfirmOrderPresenter, and leaves view, toolbar and data setup empty.
 */
package com.zalritro.qxzsh.ui.activity.orders.confirm

import android.os.Bundle

import com.zalritro.qxzsh.R
import com.ty.baselibrary.common.BaseActivity

/**
 * @describe：确认订单
 */
class ConfirmOrderActivity : BaseActivity<ConfirmOrderPresenter>(), ConfirmOrderContract.View {
    override fun getLayoutId(): Int {
                return R.layout.activity_confirm_order
            }

    override fun initViews(mSavedInstanceState: Bundle?) {
    }

    override fun initToolBar() {
    }

    override fun initData() {
    }

}
