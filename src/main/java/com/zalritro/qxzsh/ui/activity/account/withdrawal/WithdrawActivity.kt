/*
 * Drives the withdrawal screen: each resume asks the presenter for the dealer's cost info, and
 * returnDealerCostInfoSuccess stores it in costInfoBean, fills the views and makes the account
 * rows clickable. The send-code button checks the amount against costInfoBean.amount, requests a
 * bank verification code and starts the button countdown; the success callback stores the returned
 * seq. The withdraw button repeats the amount checks, then requires seq, the typed code and a
 * chosen account type before calling presenter.withdrawDeposit, whose success opens the state
 * screen. A text watcher on the amount field limits input to a plain two-decimal number.
 */
package com.zalritro.qxzsh.ui.activity.account.withdrawal

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.barlibrary.ImmersionBar
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.bean.DealerCostInfoBean
import com.zalritro.qxzsh.getShopId
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.spanUnderLine
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.ui.activity.account.withdrawal.state.WithdrawStateActivity
import com.zalritro.qxzsh.ui.activity.access.bankcard.EditBankCardInfoActivity
import com.zalritro.qxzsh.ui.activity.ali.BindModifyAliActivity
import com.zalritro.qxzsh.ui.activity.shop_manager.ShopAccountActivity
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.common.CommonAdapter
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.common.BaseApplication
import com.ty.baselibrary.utils.KeyboardUtil
import com.ty.baselibrary.utils.PhoneStringUtils
import kotlinx.android.synthetic.main.activity_withdrawal.*
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.startActivity

/**
 * 提现
 */
class WithdrawActivity : BaseActivity<WithdrawPresenter>(), WithdrawContract.View {

    /**
     * Null until returnDealerCostInfoSuccess runs; the click handlers read its amount with `!!`
     * inside try blocks, so an early click ends in a printed exception rather than a toast.
     */
    var costInfoBean: DealerCostInfoBean? = null //商家提现费用信息

    /**
     * Shows each withdrawalExplain string through spanUnderLine; null items leave the row
     * unfilled.
     */
    private val legendAdapter: CommonAdapter<String> = object : CommonAdapter<String>(R.layout.item_withdraw_ali_legend, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            item?.let {
                helper.getView<TextView>(R.id.tv).spanUnderLine(item)
            }
        }
    }

    /**
     * Empty until switchType or showType sets "alipay" or "card"; the withdraw button refuses to
     * proceed while it is empty.
     */
    var curAccountType = ""
    /**
     * Verification sequence from getBankVerifyCodeSuccess; sent with the typed code, and required
     * before a withdrawal.
     */
    var seq = ""

    /**
     * Picker labels for showType, where index 0 maps to "alipay" and any other index to "card".
     */
    var gpsTypeList: ArrayList<String> = arrayListOf()

    override fun initViews(savedInstanceState: Bundle?) {
        // Paired with mBtSendCode.onDestroy() in onDestroy; start() and reset() below drive its
        // countdown.
        mBtSendCode.onCreate()
        mBtSendCode.singleClick {
            // A bound Alipay account is required before any code request, whichever account type
            // is chosen; without one the user is sent to the binding page and the request stops.
            costInfoBean?.let {
                //没有绑定支付宝 跳转绑定页面
                if (isNullOrEmpty(it.alipayAcctNo)) {
                    AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setLeftText("取消")
                            .setRightText("确定")
                            .setContent("请先绑定支付宝账户")
                            .setOnRightListener {
                                startActivity<BindModifyAliActivity>(Pair("userName", costInfoBean?.dealerName),
                                        Pair("phone", costInfoBean?.bankMobile),
                                        Pair("userIdNo", costInfoBean?.dealerCertNo),
                                        Pair("type", if (isNullOrEmpty(costInfoBean?.alipayAcctNo)) "extra_type_add" else "extra_type_edit")
                                )
                            }
                            .build()
                            .show(supportFragmentManager, "ExitAlertDialog")
                    return@singleClick
                }
            }
            // Checked outside the let, so with costInfoBean still null this toast is what the user
            // sees.
            if (isNullOrEmpty(costInfoBean?.bankMobile)) {
                toastJ(this, "手机号有误")
                return@singleClick
            }
            val amountStr = amountEt.text.toString()
            if (isNullOrEmpty(amountStr)) {
                toastJ(this, "请输入提现金额")
                return@singleClick
            }
            try {
                if (costInfoBean?.amount!! <= 0) {
                    toastJ(this, "当前可提现金额为${costInfoBean?.amount}")
                    return@singleClick
                }
                val withdrawalAmount = amountStr.toDouble()
                if (withdrawalAmount <= 0) {
                    toastJ(this, "提现金额必须大于0元")
                    return@singleClick
                }
                if (withdrawalAmount > costInfoBean?.amount!!) {
                    toastJ(this, "提现金额不得大于可提现金额")
                    return@singleClick
                }
                //请求验证码
                showLoading()
                // The countdown starts right after sending, without waiting for the result;
                // getBankVerifyCodeFailed resets it.
                presenter.getBankVerifyCode(costInfoBean?.bankMobile!!)
                mBtSendCode.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        deleteIv.singleClick {
            amountEt.setText("")
        }
        withdrawTv.singleClick {
            // Copies the displayed amount into the field; the text watcher then applies its rules
            // to it.
            amountEt.setText(amountTv.text)
        }

        val etWeight: EditText = amountEt
        addListener(etWeight)

        // The amount checks are repeated because the field can be edited after the code was sent.
        withdrawDepositTv.singleClick {
            val amountStr = amountEt.text.toString()
            if (isNullOrEmpty(amountStr)) {
                toastJ(this, "请输入提现金额")
                return@singleClick
            }
            try {
                if (costInfoBean?.amount!! <= 0) {
                    toastJ(this, "当前可提现金额为${costInfoBean?.amount}")
                    return@singleClick
                }
                val withdrawalAmount = amountStr.toDouble()
                if (withdrawalAmount <= 0) {
                    toastJ(this, "提现金额必须大于0元")
                    return@singleClick
                }
                if (withdrawalAmount > costInfoBean?.amount!!) {
                    toastJ(this, "提现金额不得大于可提现金额")
                    return@singleClick
                }
                if (isNullOrEmpty(seq) || isNullOrEmpty(codeEt.text.toString())) {
                    toastJ(this, "请先获取验证码")
                    return@singleClick
                }

                if (isNullOrEmpty(curAccountType)) {
                    toastJ(this, "请选择提现账户")
                    return@singleClick
                }
                //申请提现
                showLoading()
                // The amount goes as Double.toString, so "12" is sent as "12.0" and "12.5" as
                // "12.5".
                presenter.withdrawDeposit(com.zalritro.qxzsh.getUserId(), withdrawalAmount.toString(),
                        costInfoBean?.bankMobile!!, seq, codeEt.text.toString(), "slow",
                        curAccountType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Read from the first ref only; "direct_sale_store" hides the modify link, "franchisee"
        // edits the shop account, any other type edits the bank card.
        val dealerType = UserProxy.getInstance().getUser(BaseApplication.getInstance()).userInfo.refs[0].dealerAndShopType
        modifyTv.visibleOrGone(dealerType != "direct_sale_store")
        modifyTv.singleClick {
            if (dealerType == "franchisee") {
                startActivity<ShopAccountActivity>(Pair("dealerId", getShopId()),
                        Pair("type", "extra_type_edit"))
            } else {
                startActivity<EditBankCardInfoActivity>(Pair("type", "extra_type_edit"))
            }
        }
        modifyAliTv.singleClick {
            // Opens the binding page in add mode when no Alipay account is stored, otherwise in
            // edit mode.
            if (!isNullOrEmpty(costInfoBean)) {
                startActivity<BindModifyAliActivity>(Pair("userName", costInfoBean?.dealerName),
                        Pair("phone", costInfoBean?.bankMobile),
                        Pair("userIdNo", costInfoBean?.dealerCertNo),
                        Pair("type", if (isNullOrEmpty(costInfoBean?.alipayAcctNo)) "extra_type_add" else "extra_type_edit")
                )
            }
        }
        legendRlv.adapter = legendAdapter
    }

    /**
     * Each setText below fires onTextChanged again; the rewritten text already satisfies the
     * rules, so the second pass changes nothing.
     */
    fun addListener(etWeight: EditText) {
        etWeight.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                var s = s
                if (s.toString().contains(".")) {
                    // More than two digits after the dot are cut: "12.345" becomes "12.34" with
                    // the cursor at the end.
                    if (s.length - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                        etWeight.setText(s)
                        etWeight.setSelection(s.length)
                    }
                }
                // A lone dot becomes "0." with the cursor after the dot.
                if (s.toString().trim { it <= ' ' }.substring(0) == ".") {
                    s = "0$s"
                    etWeight.setText(s)
                    etWeight.setSelection(2)
                }
                // A leading zero not followed by a dot collapses to "0": "05" becomes "0", while
                // "0.5" is kept because its second character is the dot.
                if (s.toString().startsWith("0")
                    && s.toString().trim { it <= ' ' }.length > 1
                ) {
                    if (s.toString().substring(1, 2) != ".") {
                        etWeight.setText(s.subSequence(0, 1))
                        etWeight.setSelection(1)
                        return
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    // If formatting throws, the exception is printed and amountTv keeps its
                    // previous text.
                    amountTv.text = String.format("%.2f", s)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal
    }

    override fun initData() {

    }

    override fun initStatusBar() {
        // Dark status bar icons on a white status bar; keyboardEnable(false) leaves keyboard
        // handling to the layout.
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.main_color)
                .statusBarColor(android.R.color.white)
                .init()
    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener {
            onBackPressed()
        }
        tv_tool_bar_title.text = "提现"
    }

    /**
     * Runs on every resume, so returning from the binding or edit pages reloads the Alipay and
     * bank details.
     */
    override fun onMyResume() {
        super.onMyResume()
        showLoading()
        presenter.queryDealerCostInfo(com.zalritro.qxzsh.getUserId())
    }

    override fun onDestroy() {
        // Keyboard and countdown are stopped before super.onDestroy tears the activity down.
        KeyboardUtil.closeInputKeyboard(this)
        //停止计时器
        mBtSendCode.onDestroy()
        super.onDestroy()
    }

    override fun returnDealerCostInfoSuccess(costInfoBean: DealerCostInfoBean) {
        this.costInfoBean = costInfoBean
        // The available amount shown here is what withdrawTv copies into the input field.
        amountTv.setText(if (isNullOrEmpty(costInfoBean.amount)) "" else costInfoBean.amount.toString())
        // The phone number is masked by hideNumber before being placed into the phone_format
        // string.
        phoneTv.text = if (isNullOrEmpty(costInfoBean.bankMobile)) "" else String.format(getString(R.string.phone_format), PhoneStringUtils.hideNumber(costInfoBean.bankMobile))
        UserProxy.getInstance().getUser(BaseApplication.getInstance()).userInfo.refs[0].dealerAndShopType
        aliAccountTv.text = if (isNullOrEmpty(costInfoBean.alipayAcctNo))
            "支付宝" else "支付宝" + PhoneStringUtils.hideAliAccountNo(costInfoBean.alipayAcctNo)
        bankNameTv.text = if (isNullOrEmpty(costInfoBean.bankName)) "" else costInfoBean.bankName
        if (costInfoBean.withdrawalExplain != null) {
            // Replaces the legend rows only when the server sends a list; a null list keeps the
            // old rows.
            legendAdapter.setNewData(costInfoBean.withdrawalExplain)

        }

        // Account selection becomes possible only after the first load; each reload sets these
        // listeners again.
        aliCl.singleClick {
            switchType("alipay")
        }
        bankCl.singleClick {
            switchType("card")
        }
    }

    /**
     * Either account type needs a bound Alipay account; without one the binding page opens in add
     * mode and the selection is left unchanged.
     */
    fun switchType(type: String) {
        if (isNullOrEmpty(costInfoBean?.alipayAcctNo)) {
            toastJ(this, "请先绑定支付宝账号")

            startActivity<BindModifyAliActivity>(Pair("userName", costInfoBean?.dealerName),
                    Pair("phone", costInfoBean?.bankMobile),
                    Pair("userIdNo", costInfoBean?.dealerCertNo),
                    Pair("type", "extra_type_add")
            )
        } else {
            if (curAccountType != type) {
                curAccountType = type
            }
            // Exactly one row shows ic_selected, matching curAccountType.
            if (curAccountType == "alipay") {
                aliIv.imageResource = R.mipmap.ic_selected
                bankIv.imageResource = R.mipmap.ic_select
            } else {
                aliIv.imageResource = R.mipmap.ic_select
                bankIv.imageResource = R.mipmap.ic_selected
            }
        }
    }

    override fun getBankVerifyCodeSuccess(seq: String) {
        // Kept until the next successful request; a failed request leaves any earlier seq in
        // place.
        this.seq = seq
    }

    override fun getBankVerifyCodeFailed() {
        // Lets the user request a code again without waiting for the countdown.
        mBtSendCode.reset()
    }

    override fun withdrawDepositSuccess() {
        // Passes the bank name text shown on screen under "account".
        startActivity<WithdrawStateActivity>("account" to bankNameTv.text)
    }

    private fun showType(tv: TextView) {
        KeyboardUtil.closeInputKeyboard(this)
        // The picker attaches to the content view; a pick writes the label to tv and sets the
        // account type from the index.
        val pickerView = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            tv.text = gpsTypeList[options1]
            curAccountType = if (options1 == 0) "alipay" else "card"
        }).setOutSideCancelable(true)
                .setDividerColor(resources.getColor(R.color.c_eeeeee))
                .setTextColorCenter(resources.getColor(R.color.c_00bfa8))
                .setTextColorOut(resources.getColor(R.color.c_cccccc))
                .setSubmitColor(Color.parseColor("#00bfa8"))
                .setCancelColor(Color.parseColor("#333333"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(3.0f)//设置两横线之间的间隔倍数
                .isAlphaGradient(true)
                .setContentTextSize(17)
                .setSelectOptions(0).isCenterLabel(false).isDialog(false)
                .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content)).build<Any>()
        pickerView.setPicker(gpsTypeList)
        pickerView.show()
        pickerView.setOnDismissListener { v -> }
    }

}
