/*
 * Runs a wallet top-up screen. initData asks the view model for recharge options, and dataObserver
 * fills four lists from the returned bean: preset amounts, payment types, explanation lines and a
 * purpose table. Tapping a preset copies its amount into moneyEt, and tapping a payment type
 * stores its rechargeType in curPayType. Confirm validates through judgeData, then either charges
 * the account balance after a dialog or requests a charge string that goes to the Alipay app or
 * the Ping++ SDK. onActivityResult turns either app's answer into a toast and closes the screen on
 * success.
 */
package com.zalritro.qxzsh.ui.activity.wallet.recharge

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.barlibrary.ImmersionBar
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.PayBean
import com.zalritro.qxzsh.bean.RechargeBean
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.setHintAndSize
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.utils.AlipayUtils
import com.zalritro.qxzsh.widget.AlertDialog
import com.pingplusplus.android.Pingpp
import com.zalritro.qxzsh.common.CommonAdapter
import com.ty.baselibrary.utils.GlideApp

import kotlinx.android.synthetic.main.activity_recharge.*

import org.jetbrains.anko.startActivity
import com.zalritro.qxzsh.constant.Constant

class ReChargeActivity : LifecycleActivity<ReChargeViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge
    }

    /**
     * Last bean delivered by chargeBean. The click handlers and judgeData read its lists,
     * isNewDealer and minRechargeAmount, and both click handlers do nothing while it is null.
     */
    var rechargeBean: RechargeBean? = null

    /**
     * rechargeType of the checked payment option. It stays empty until the server marks a default
     * or the user taps one, and judgeData refuses submission while it is empty; "amountBalance"
     * and "alipay" pick special paths.
     */
    var curPayType : String =""

    private val moneyAdapter = @SuppressLint("SetTextI18n")
    object : CommonAdapter<RechargeBean.WalletRechargePackageDtoListBean>(
        R.layout.item_recharge_money,
        arrayListOf()
    ) {
        override fun convert(
            helper: BaseViewHolder,
            item: RechargeBean.WalletRechargePackageDtoListBean
        ) {
            // setGone shows the gift label only when handselAmount parses above zero, so "0" hides
            // it and "5" shows "赠5".
            helper.setGone(R.id.feedbackTv, item.handselAmount.toFloat() > 0f)
            // The selected package gets the highlighted border; isSelected is toggled by the
            // moneyAdapter click handler.
            helper.setText(R.id.feedbackTv, "赠" + item.handselAmount)
                .setText(R.id.moneyTv, item.chargeAmount + "元")
                .setBackgroundRes(
                    R.id.moneyCl,
                    if (item.isSelected) R.drawable.stroke_00bfa8_round5_bg else R.drawable.stroke_e4e4e4_round5_bg
                )
        }

    }

    private val payTypeAdapter = @SuppressLint("SetTextI18n")
    object : CommonAdapter<RechargeBean.WalletRechargeTypeDtoListBean>(
        R.layout.item_recharge_pay_type,
        arrayListOf()
    ) {
        override fun convert(
            helper: BaseViewHolder,
            item: RechargeBean.WalletRechargeTypeDtoListBean
        ) {
            GlideApp.with(mContext).load(item.imageUrl).into(helper.getView<ImageView>(R.id.iv))
            helper.setText(R.id.labelTv, item.rechargeTypeNote)
                .setImageResource(
                    R.id.statusIv,
                    if (item.isChecked) R.mipmap.accept else R.mipmap.unaccept
                )
        }

    }

    private val legendAdapter = @SuppressLint("SetTextI18n")
    object : CommonAdapter<String>(R.layout.item_recharge_legend, arrayListOf()) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            // Numbering comes from adapterPosition, so the first explanation line is shown as
            // "1.".
            helper.setText(R.id.noTv, (helper.adapterPosition + 1).toString() + ".")
                .setText(R.id.descTv, item)
        }

    }

    private val tableAdapter = object :
        CommonAdapter<RechargeBean.WalletRechargePurposeDtoListBean>(
            R.layout.item_recharge_table,
            arrayListOf()
        ) {
        override fun convert(helper: BaseViewHolder, item: RechargeBean.WalletRechargePurposeDtoListBean?) {
            helper.setText(R.id.purpose, item?.purposeNote)
            // valueTv is visible only for purposes whose isSupport is true; a null item leaves the
            // view as it was.
            if (item != null) helper.setGone(R.id.valueTv, item.isSupport)
        }

    }

    override fun dataObserver() {
        mViewModel.chargeBean.observe(this) {
            rechargeBean = it.data
            // Returns before touching the adapters when the response has no data, so the lists
            // keep their previous contents.
            if (isNullOrEmpty(rechargeBean)) return@observe
            moneyAdapter.setNewData(rechargeBean?.walletRechargePackageDtoList)
            payTypeAdapter.setNewData(rechargeBean?.walletRechargeTypeDtoList)
            legendAdapter.setNewData(rechargeBean?.rechargeExplain)
            tableAdapter.setNewData(rechargeBean?.walletRechargePurposeDtoList)
            // New dealers get a fixed 10 yuan hint, others see minRechargeAmount, matching the two
            // branches in judgeData.
            if (rechargeBean!!.isNewDealer){
                moneyEt.setHintAndSize("最低充值10元起,并为10的倍数",16)
            }else{
                moneyEt.setHintAndSize("最低充值金额"+rechargeBean!!.minRechargeAmount+"元起,并为10的倍数",16)
            }
            // If no type is checked by the server, curPayType keeps its old value (empty on first
            // load) and the user has to choose.
            if (isNullOrEmpty(rechargeBean?.walletRechargeTypeDtoList!!.firstOrNull { t->t.isChecked })) return@observe
            // The first checked entry becomes the default payment type.
            curPayType = rechargeBean?.walletRechargeTypeDtoList!!.firstOrNull { t->t.isChecked }!!.rechargeType
        }
        mViewModel.balancePayData.observe(this){
            hideLoading()
            // Only code "0000" closes the screen.
            if(it.code == "0000")
            {
                this.toastJ("充值成功")
                finish()
            }
        }
        mViewModel.pingPayData.observe(this){
            hideLoading()
            if(it.code == "0000")
            {
                // An empty charge string or the literal text "null" counts as bad data, and no
                // payment app is started.
                if(it.data.isNullOrEmpty()||it.data == "null")
                {
                    this.toastJ("支付数据异常")
                }else{
                    // For "alipay" the charge is parsed and opened in the Alipay app; any other
                    // type goes to Ping++ as a charge object.
                    if(curPayType == "alipay"){
                        alipay(it.data)
                    }
                    else{
                        pay(it.data)
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        moneyEt.setHintAndSize("充值金额为10的倍数", 16)
        moneyRlv.adapter = moneyAdapter
        payTypeRlv.adapter = payTypeAdapter
        legendRlv.adapter = legendAdapter
        // Clearing headers first keeps one table header even if initView runs again on the same
        // adapter.
        tableAdapter.removeAllHeaderView()
        tableAdapter.addHeaderView(layoutInflater.inflate(R.layout.header_recharge_table, null))
        tableRlv.adapter = tableAdapter
        moneyAdapter.setOnItemClickListener { _, _, position ->
            if (isNullOrEmpty(rechargeBean)) return@setOnItemClickListener
            if (isNullOrEmpty(rechargeBean?.walletRechargePackageDtoList)) return@setOnItemClickListener
            // Single choice: every flag is cleared, then the tapped one is set, and
            // notifyDataSetChanged redraws all borders.
            rechargeBean?.walletRechargePackageDtoList!!.forEach { it: RechargeBean.WalletRechargePackageDtoListBean ->
                it.isSelected = false
            }
            rechargeBean?.walletRechargePackageDtoList!![position].isSelected = true
            moneyAdapter.notifyDataSetChanged()
            // Drops the decimal part so the field holds a whole number, e.g. "100.00" becomes
            // "100", which judgeData's ending-in-zero check needs.
            if(rechargeBean?.walletRechargePackageDtoList!![position].chargeAmount.contains("."))
            {
                moneyEt.setText(rechargeBean!!.walletRechargePackageDtoList!![position].chargeAmount.split(".")[0])
            }else{
                moneyEt.setText(rechargeBean!!.walletRechargePackageDtoList!![position].chargeAmount)
            }
            // Moves the cursor to the end of the inserted amount.
            moneyEt.setSelection(moneyEt.text.length)
        }
        payTypeAdapter.setOnItemClickListener { _, _, position ->
            if (isNullOrEmpty(rechargeBean)) return@setOnItemClickListener
            if (isNullOrEmpty(rechargeBean?.walletRechargeTypeDtoList)) return@setOnItemClickListener
            // Same single-choice pattern for payment types; the tapped type's rechargeType becomes
            // curPayType.
            rechargeBean?.walletRechargeTypeDtoList!!.forEach { it: RechargeBean.WalletRechargeTypeDtoListBean ->
                it.isChecked = false
            }
            rechargeBean?.walletRechargeTypeDtoList!![position].isChecked = true
            payTypeAdapter.notifyDataSetChanged()
            curPayType = rechargeBean?.walletRechargeTypeDtoList!![position].rechargeType
        }
        confirmTv.singleClick {
            if (judgeData()) {
                // A balance recharge asks for confirmation and calls accountBalanceRecharge,
                // answered on balancePayData. Other types call pingRecharge, answered on
                // pingPayData. Both observers hide the loading shown here.
                if(curPayType == "amountBalance"){
                    AlertDialog.Builder(this@ReChargeActivity).setTitle("提示")
                        .setLeftText("否").setRightText("是").setContent("你确认要充值"+moneyEt.text+"元吗？")
                        .setOnRightListener {
                            showLoading()
                            mViewModel.accountBalanceRecharge(com.zalritro.qxzsh.getUserId(), moneyEt.text.toString(),curPayType)
                        }.build().show(supportFragmentManager, "ExitAlertDialog")
                }else{
                    showLoading()
                    mViewModel.pingRecharge(com.zalritro.qxzsh.getUserId(), moneyEt.text.toString(),curPayType)
                }
            }
        }
    }

    /**
     * Checks in order a non-empty amount, the minimum and multiple-of-ten rule, then a chosen
     * payment type, showing a toast for the first failure. "Multiple of ten" means the text ends
     * in "0": "50" passes, "55" fails. When rechargeBean is null the amount rules are skipped.
     */
    private fun judgeData(): Boolean {
        if (moneyEt.text.toString().isEmpty()) {
            this.toastJ("请输入金额")
            return false
        }
        if(rechargeBean != null)
        {
            if(rechargeBean!!.isNewDealer)
            {
                // New dealers have a floor of 10 whatever minRechargeAmount says: "20" passes, "5"
                // fails.
                if (moneyEt.text.toString().toFloat() < 10f||!moneyEt.text.toString().endsWith("0")) {
                    this.toastJ("自定义金额10元起且为10的倍数")
                    return false
                }
            }
            else{
                // With minRechargeAmount 100, "90" fails, and "110" passes because it is not below
                // 100 and ends in "0".
                if (moneyEt.text.toString().toFloat() < rechargeBean!!.minRechargeAmount||!moneyEt.text.toString().endsWith("0")) {
                    this.toastJ("自定义金额"+rechargeBean!!.minRechargeAmount+"元起且为10的倍数")
                    return false
                }
            }
        }

        if (curPayType.isEmpty()) {
            this.toastJ("请选择充值方式")
            return false
        }
        return true
    }

    override fun initData() {
        super.initData()
        mViewModel.getChargeBean(com.zalritro.qxzsh.getUserId())
    }

    override fun initToolbar() {
        backIv.singleClick { finish() }
        walletDetailTv.singleClick {
            // Opens the bill and wallet screen with the extra "type" set to 1.
            startActivity<BillAndWalletActivity>("type" to 1)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Status and navigation bars share the same colour, and keyboardEnable lets the layout
        // adjust for the soft keyboard.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .navigationBarColor(R.color.c_00bfa8)
            .statusBarColor(R.color.c_00bfa8)
            .init()
    }

    fun pay(data: String) {
        // 开启 Ping++ SDK 调试模式
        Pingpp.DEBUG = true
        // The outcome of createPayment comes back to onActivityResult under
        // Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, data)
    }

    fun alipay(data:String) {
        // The order info under credential.alipay of the parsed PayBean is opened as a URI. The
        // Alipay answer comes back under REQUEST_CODE_REQUEST_ALIPAY_BACK.
        val payBean = MyApplication.getInstance().gson.fromJson(data, PayBean::class.java)
        if (AlipayUtils.isAliPayInstalled(this)) {
            val uri = Uri.parse(payBean.credential?.alipay?.orderInfo)
            startActivityForResult(Intent(Intent.ACTION_VIEW, uri), Constant.REQUEST_CODE_REQUEST_ALIPAY_BACK)
        } else {
            // Without the app, a dialog that cannot be dismissed offers three choices: install and
            // close, try the order URI anyway, or cancel and close. A failed launch on the second
            // choice shows a toast.
            android.app.AlertDialog.Builder(this)
                .setMessage("未检测到支付宝客户端，请安装后重试。")
                .setPositiveButton(
                    "立即安装"
                ) { _, _ ->
                    val aliPayUrl = "https://d.alipay.com"
                    val uri = Uri.parse(aliPayUrl)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                    finish()
                }.setNeutralButton(
                    "确认已安装"
                ) { _, _ ->
                    try {
                        val uri = Uri.parse(payBean.credential?.alipay?.orderInfo)
                        startActivityForResult(Intent(Intent.ACTION_VIEW, uri), Constant.REQUEST_CODE_REQUEST_ALIPAY_BACK)
                    } catch (e: Exception) {
                        toastJ("无法打开支付宝")
                    }
                }.setNegativeButton(
                    "取消"
                ) { _, _ ->
                    finish()
                }.setCancelable(false)
                .show()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only resultStatus "9000" closes the screen. Any other status shows a message and keeps
        // the screen open, and a non-OK result or missing intent reports an unknown outcome.
        if(requestCode == Constant.REQUEST_CODE_REQUEST_ALIPAY_BACK){
            if (resultCode == RESULT_OK && data != null) {
                val result = data.getStringExtra("result")
                val resultStatus= data.getStringExtra("resultStatus")
                val memo = data.getStringExtra("memo")
                when {
                    resultStatus.equals("9000") -> {
                        toastJ("支付成功")
                        finish()
                    }
                    resultStatus.equals("8000") -> {
                        toastJ("支付结果确认中")
                    }
                    resultStatus.equals("4000") -> {
                        toastJ("支付失败")
                    }
                    resultStatus.equals("6001") -> {
                        toastJ("用户取消支付")
                    }
                    resultStatus.equals("6002") -> {
                        toastJ("网络连接失败")
                    }
                    resultStatus.equals("6004") -> {
                        toastJ("支付宝版本号太低")
                    }
                    else -> {
                        toastJ("未知错误")
                    }
                }
            } else {
                toastJ("支付结果未知")
            }
        }

        /** 处理返回值
         * "success" - payment succeed
         * "fail"    - payment failed
         * "cancel"  - user canceld
         * "invalid" - payment plugin not installed
         */
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && !isNullOrEmpty(
                data
            )
        ) {
            // pay_result picks the toast text, and an unrecognised value gives an empty toast. The
            // error and extra messages are only logged.
            val pay_result = data!!.extras!!.getString("pay_result")
            val error_msg = data.extras!!.getString("error_msg")
            val extra_msg = data.extras!!.getString("extra_msg")
            Log.d("PING++", "onActivityResult: errorMsg: $error_msg extraMsg: $extra_msg")
            val result = when (pay_result) {
                "success" -> "支付成功"
                "fail" -> "支付失败"
                "cancel" -> "取消支付"
                "invalid" -> "支付插件未安装"
                else -> ""
            }
            toastJ(result)
            // Only a "success" result closes the screen, so the user can retry after a failure or
            // cancel.
            if(pay_result.equals("success")) finish()
        }
    }

}
