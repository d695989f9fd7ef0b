/*
 * Lets a dealer withdraw their available balance to an Alipay account. onMyResume asks the view
 * model for cost info, and its observer fills in the masked phone, the balance, the explanation
 * list and bindType, based on whether an Alipay account number exists. The send-code and commit
 * buttons run the same amount checks. The code response stores a PhoneStateBean whose seq the
 * commit must send along with the typed code. A withdrawal response with code "0000" opens the
 * success screen and closes this one. The handlers share their state through infoBean, bindType
 * and phoneState.
 */
package com.zalritro.qxzsh.ui.activity.ali

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.mvvmlib.base.LifecycleActivity
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.DealerCostInfoBean
import com.zalritro.qxzsh.bean.PhoneStateBean
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.spanUnderLine
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.common.CommonAdapter
import com.ty.baselibrary.utils.PhoneStringUtils
import kotlinx.android.synthetic.main.activity_withdraw_ali.*
import org.jetbrains.anko.startActivity

class WithdrawAliActivity : LifecycleActivity<BindModifyAliViewModel>() {
    /**
     * Stays null until the first cost-info response arrives, so before then the `!!` checks in the
     * click handlers throw, and the catch only prints the stack trace.
     */
    var infoBean: DealerCostInfoBean? = null
    /**
     * Holds "extra_type_add" when no Alipay account is bound and "extra_type_edit" otherwise. It
     * is null before the first load, when neither click handler takes the add branch.
     */
    var bindType: String? = null
    /**
     * Set from the code response; its seq is required before the commit button will submit.
     */
    var phoneState: PhoneStateBean? = null
    /**
     * Shows one row per explanation string, underlined through spanUnderLine; null items are left
     * unbound.
     */
    private val legendAdapter = object : CommonAdapter<String>(R.layout.item_withdraw_ali_legend, arrayListOf()) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            if (item != null) {
                helper.getView<TextView>(R.id.tv).spanUnderLine(item)
            }
        }
    }

    override fun dataObserver() {
        mViewModel.withdrawInfo.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                (it.data as DealerCostInfoBean?)?.let { bean ->
                    infoBean = bean
                    // Replaces the whole list on each load, so repeated resumes do not pile up
                    // rows.
                    legendAdapter.setNewData(bean.withdrawalExplain)
                    phoneTv.text=PhoneStringUtils.hideNumber(bean.bankMobile)
                    amountInfoTv.text="当前可提现金额${bean.amount}元"
                    // For example, an empty alipayAcctNo gives "extra_type_add", shows a red
                    // "(未开通)" and makes both buttons redirect to binding.
                    bindType = if (bean.alipayAcctNo.isNullOrEmpty()) "extra_type_add" else "extra_type_edit"
                    if (bindType == "extra_type_edit") {
                        aliAccountTv.text = "(${PhoneStringUtils.hideAliAccountNo(bean.alipayAcctNo)})"
                        modifyTv.text = "修改"
                        modifyTv.setTextColor(resources.getColor(R.color.c_0078ff))
                    } else {
                        aliAccountTv.text = ""
                        modifyTv.text = "(未开通)"
                        modifyTv.setTextColor(resources.getColor(R.color.c_ff0000))
                    }
                }
            }

        })
        // Runs on every emission without checking a response code: it starts the button and stores
        // the data, which may be null, in which case commit keeps asking for a code.
        mViewModel.vWithdrawCodeData.observe(this, androidx.lifecycle.Observer {
            mBtSendCode.start()
            toastJ("发送成功,请注意查收短信")
            phoneState= it.data as PhoneStateBean?
        })

        mViewModel.withdrawData.observe(this, androidx.lifecycle.Observer {
            // Only "0000" moves on; any other code leaves the screen as it is.
            if (it.code == "0000") {
                startActivity<WithdrawAliSuccessActivity>()
                finish()
            }
        })
    }

    override fun initView() {
        super.initView()
        // Scales only the hint text to 20dp; the span covers the whole string, and typed text
        // keeps the field's own size.
        var ss = SpannableString("请输入金额")
        //设置提示文字size
        val ab = AbsoluteSizeSpan(20, true)//DP
        ss.setSpan(ab, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        amountEt.hint = SpannedString(ss)

        aliCl.singleClick {
            // Passes the dealer's name, mobile, certificate number and bindType so the bind screen
            // knows whether to add or edit.
            startActivity<BindModifyAliActivity>(
                    "userName" to infoBean?.dealerName,
                    "phone" to infoBean?.bankMobile,
                    "userIdNo" to infoBean?.dealerCertNo,
                    "type" to bindType)
        }
        legendRlv.adapter = legendAdapter
        allWithdrawTv.singleClick {
            // Fills in the full balance; the amount watcher then trims extra decimals, so 123.456
            // becomes "123.45".
            amountEt.setText(infoBean?.amount.toString())
            amountEt.setSelection(amountEt.text.length)
        }
        addListener(amountEt)
        commitTv.singleClick {
            KeyboardUtils.hideSoftInput(this)
            // Checks run in a fixed order: binding, an empty field, zero balance, the input range,
            // the code, then the phone. The first failure shows a toast and stops.
            if (bindType == "extra_type_add") {
                toastJ("请先绑定支付宝账户")
                startActivity<BindModifyAliActivity>(
                        "userName" to infoBean?.dealerName,
                        "phone" to infoBean?.bankMobile,
                        "userIdNo" to infoBean?.dealerCertNo,
                        "type" to bindType)
                return@singleClick
            }
            val amount = amountEt.text.toString()
            if (amount.isEmpty()) {
                toastJ("请输入提现金额")
                return@singleClick
            }
            try {
                if (infoBean?.amount!! <= 0) {
                    toastJ("当前可提现金额为${infoBean?.amount}")
                    return@singleClick
                }
                // The watcher turns a lone "." into "0.", which parses to 0.0 and is rejected just
                // below.
                val inputAmount = amount.toDouble()
                if (inputAmount <= 0.0) {
                    toastJ("提现金额必须大于0元")
                    return@singleClick
                }
                // For example, with a balance of 100, an input of 100.01 is refused and 100 is
                // accepted.
                if (inputAmount > infoBean?.amount!!) {
                    toastJ("提现金额不得大于可提现金额")
                    return@singleClick
                }

                // Submitting needs a prior successful code request that carries a seq, plus a
                // non-empty code field.
                if (phoneState.isNullOrEmpty() || phoneState?.seq.isNullOrEmpty() || etVCode.text.toString().isEmpty()) {
                    toastJ("请先获取验证码")
                    return@singleClick
                }
                val phone = infoBean?.bankMobile
                if (phone.isNullOrEmpty()) {
                    toastJ("提现手机号为空")
                    return@singleClick
                }

                showLoading()
                // The amount is sent as Double.toString, so an input of "50" goes out as "50.0".
                mViewModel.withdrawDeposit(com.zalritro.qxzsh.getUserId(), inputAmount.toString(), phone!!,phoneState?.seq!!,etVCode.text.toString(),"quick")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mBtSendCode.onCreate()
        // Runs the same checks as commit except for the code; the keyboard is hidden only once
        // they pass.
        mBtSendCode.singleClick {
            if (bindType == "extra_type_add") {
                toastJ("请先绑定支付宝账户")
                startActivity<BindModifyAliActivity>(
                        "userName" to infoBean?.dealerName,
                        "phone" to infoBean?.bankMobile,
                        "userIdNo" to infoBean?.dealerCertNo,
                        "type" to bindType)
                return@singleClick
            }
            val amount = amountEt.text.toString()
            if (amount.isEmpty()) {
                toastJ("请输入提现金额")
                return@singleClick
            }
            try {
                if (infoBean?.amount!! <= 0) {
                    toastJ("当前可提现金额为${infoBean?.amount}")
                    return@singleClick
                }
                val inputAmount = amount.toDouble()
                if (inputAmount <= 0.0) {
                    toastJ("提现金额必须大于0元")
                    return@singleClick
                }
                if (inputAmount > infoBean?.amount!!) {
                    toastJ("提现金额不得大于可提现金额")
                    return@singleClick
                }

                val phone = infoBean?.bankMobile
                if (phone.isNullOrEmpty()) {
                    toastJ("提现手机号为空")
                    return@singleClick
                }

                KeyboardUtils.hideSoftInput(this)
                showLoading()
                // Requests a code for the stored bank mobile with the purpose "quickWithdrawal";
                // the reply arrives through vWithdrawCodeData.
                infoBean?.let { mViewModel.getVCode(it.bankMobile,"quickWithdrawal") }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw_ali
    }

    override fun initData() {
        super.initData()
    }


    /**
     * Reloads on every resume, so coming back from the bind screen refreshes bindType, the account
     * text and the balance.
     */
    override fun onMyResume() {
        super.onMyResume()
        showLoading()
        mViewModel.getDealerCostInfo(com.zalritro.qxzsh.getUserId(),"quick")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the code button before releasing it.
        mBtSendCode.reset()
        mBtSendCode.onDestroy()

    }

    override fun initToolbar() {
        findViewById<Toolbar>(R.id.tool_bar).let {
            it.setNavigationOnClickListener { onBackPressed() }
        }
        findViewById<TextView>(R.id.tv_tool_bar_title).text = "提现"
    }

    /**
     * Keeps the field to a valid money format: at most two decimals, a leading zero before a bare
     * point, and no leading zero before a digit.
     */
    fun addListener(etWeight: EditText) {
        etWeight.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var temp: CharSequence = s
                if (temp.toString().contains(".")) {

                    // For "12.345" the point sits at index 2 and 6-1-2=3>2, so the text is cut to
                    // "12.34". setText fires this listener again on the shortened text.
                    if (temp.length - 1 - temp.toString().indexOf(".") > 2) {
                        temp = temp.toString().subSequence(0, temp.toString().indexOf(".") + 3)
                        etWeight?.setText(temp)
                        etWeight?.setSelection(temp.length)
                    }
                }

                // A lone "." becomes "0." with the cursor after the point.
                if (temp.toString().trim { it <= ' ' } == ".") {
                    temp = "0$temp"
                    etWeight?.setText(temp)
                    etWeight?.setSelection(2)
                }

                // "0.5" is kept as it is, but any other text starting with zero is cut to "0", so
                // "012" becomes "0".
                if (temp.toString().startsWith("0")) {
                    if (temp.toString().trim { it <= ' ' }.length > 1) {
                        val b = temp.toString().substring(1, 2)
                        if (b == ".") {
                            return
                        } else {
                            etWeight?.setText(temp.subSequence(0, 1))
                            etWeight?.setSelection(1)
                            return
                        }
                    }
                }
            }
        })
    }
}
