/*
 * Lets a dealer view and change automatic transfer of account balance to the wallet. initData asks
 * the view model for current settings, and the bean observer copies them into the switch image,
 * the amount field, the picked minimum and the local autoRecharge flag. Turning the switch on only
 * reveals the form, while turning it off saves at once after confirmation. The next button checks
 * both inputs before saving, and the data observer reports the result and closes the screen.
 */
package com.zalritro.qxzsh.ui.activity.account.manage

import android.view.View
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.widget.AlertDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalritro.qxzsh.getDealerId
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.showSinglePicker
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import kotlinx.android.synthetic.main.activity_account_manage.*

class AccountManageActivity : LifecycleActivity<AccountManageViewModel>() {
    lateinit var rxPermissions: RxPermissions
    // Options for the minimum-remaining picker; the last character of a picked item is dropped to
    // form minAmt.
    var list = arrayListOf("10元", "20元", "30元", "30元", "50元", "100元", "500元")
    // Empty until a picker choice or loaded settings fill it, and the next button refuses to save
    // while it is empty.
    var minAmt: String = ""
    var autoRecharge = "0" //当前点击是否开启自动转账开关，默认关闭 0-关1-开
    override fun getLayoutId(): Int = R.layout.activity_account_manage

    override fun initToolbar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "账户管理"
    }

    override fun initView() {
        super.initView()
        mSwitchIv.expand(30,30)
        mSwitchIv.singleClick {
            // Switching on changes only local state and the image; nothing is sent until the next
            // button is pressed.
            if (autoRecharge =="0"){//当前关闭 开启
                autoRecharge ="1"
                ll.visibility = View.VISIBLE
                mSwitchIv.setImageResource(R.mipmap.mine_switch_on)
            }else{
                // Switching off needs confirmation; only the right button applies it, and the left
                // leaves the switch on.
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setLeftText("否")
                    .setRightText("是")
                    .setContent("是否关闭该功能？")
                    .setOnRightListener {
                        mSwitchIv.setImageResource(R.mipmap.mine_switch_off)
                        autoRecharge ="0"
                        ll.visibility = View.INVISIBLE
                        showLoading()
                        // Passing null amount and tag makes the repository leave those keys out,
                        // so only dealerId and autoRecharge are sent.
                        mViewModel.saveAutoRechargeInfo(getDealerId(),autoRecharge,null,null)
                    }
                    .build()
                    .show(supportFragmentManager, "ExitAlertDialog")
            }
        }

        selectIll.singleClick {
            showSinglePicker(list) { _, item ->
                selectEt.setText(item)
                // For example "50元" becomes "50", the value later sent as autoRechargeTag.
                minAmt = item.dropLast(1)
            }
        }

        mNextTv.singleClick {
            if (isNullOrEmpty(et_content.text.toString())) {
                toastJ("请设置账户余额自动转账到钱包金额")
                return@singleClick
            }
            if (isNullOrEmpty(minAmt)) {
                toastJ("请选择钱包最低剩余金额")
                return@singleClick
            }
            showLoading()
            mViewModel.saveAutoRechargeInfo(getDealerId(),autoRecharge,et_content.text.toString(),minAmt)
        }
    }

    override fun initData() {
        super.initData()
        showLoading()
        mViewModel.getDealerAmountInfoByDealerId(getDealerId())
    }

    /**
     * 数据监听
     */
    override fun dataObserver() {
        mViewModel.bean.observe(this) {
            hideLoading()
            it.data?.let {
                // Only "0" counts as off; any other value shows the switch on and the form
                // visible.
                mSwitchIv.setImageResource(if (it.autoRecharge =="0") R.mipmap.mine_switch_off else R.mipmap.mine_switch_on)
                if (it.autoRecharge =="0")ll.visibility = View.INVISIBLE else ll.visibility = View.VISIBLE
                et_content.setText(if (isNullOrEmpty(it.autoRechargeAmt))"" else it.autoRechargeAmt)
                selectEt.setText(if (!isNullOrEmpty(it.autoRechargeTag))it.autoRechargeTag else "")
                // The loaded tag is taken as shown, without dropping a character, so saving again
                // without picking resends it unchanged.
                minAmt = selectEt.text.toString()
                // If the response has no data, none of these fields change and the earlier local
                // state stays.
                autoRecharge = it.autoRecharge
            }
        }

        mViewModel.data.observe(this) {
            // The toast is chosen from the local flag at the time of the response, not from the
            // response body.
            if (autoRecharge =="0") toastJ("功能已关闭") else toastJ("保存成功")
            finish()
        }
    }

    private fun checkPermission(action: Int) {
    }
}
