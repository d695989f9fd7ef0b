/*
 * Shows a centered popup where the user reviews and edits six fee amounts for a contract breach,
 * picks online or offline payment, and confirms. Call setLiquiDateDamageBean before showing:
 * onShow copies the bean's amounts, pay type, total and overdue figures into the views, and
 * selectOnLinePay and the confirm handler write edits back into the same bean. onCreate wires the
 * clicks and attaches one shared TextWatcher to each amount field. On confirm, every field must be
 * non-empty; the bean then goes to confirmClick and the popup dismisses, hiding the keyboard.
 */
package com.zalritro.qxzsh.widget.popup

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.LiquiDatedDamageBean
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.lxj.xpopup.core.CenterPopupView

/**
 * Popup that edits a LiquiDatedDamageBean in place, so the caller's object holds the new values
 * after confirm.
 */
class BreachContractPopup(context: Context) : CenterPopupView(context) {
    /**
     * Shared by onShow, selectOnLinePay and the confirm handler; when null, those skip reading and
     * writing values, but confirm still calls back with null.
     */
    var liquiDatedDamageBean: LiquiDatedDamageBean? = null
    /**
     * Read only in onShow, so changing it while the popup is open has no effect until the next
     * show.
     */
    var isHiddeOkButton = true
    var confirmClick: onConfirmClick? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<LinearLayout>(R.id.onLineV).setOnClickListener {
            selectOnLinePay(true)
        }

        findViewById<LinearLayout>(R.id.offLineV).setOnClickListener {
            selectOnLinePay(false)
        }

        findViewById<TextView>(R.id.cancelTv).singleClick {
            dismiss()
        }

        // Each field is checked in order, and a filled field is written into the bean before the
        // next check. If a later field is empty, the earlier fields are already stored and only
        // the toast is shown.
        findViewById<TextView>(R.id.confirmTv).singleClick {
            if (findViewById<EditText>(R.id.addRentAmountEt).text.isNullOrEmpty()) {
                context.toastJ("请输入租金")
                return@singleClick
            } else {
                liquiDatedDamageBean?.addRentAmount = findViewById<EditText>(R.id.addRentAmountEt).text.toString()
            }
            if (findViewById<EditText>(R.id.cheSunAmountEt).text.isNullOrEmpty()) {
                context.toastJ("请输入维修折旧费")
                return@singleClick
            } else {
                liquiDatedDamageBean?.cheSunAmount = findViewById<EditText>(R.id.cheSunAmountEt).text.toString()
            }
            if (findViewById<EditText>(R.id.tuoCheAmtEt).text.isNullOrEmpty()) {
                context.toastJ("请输入拖车费")
                return@singleClick
            } else {
                liquiDatedDamageBean?.tuoCheAmt = findViewById<EditText>(R.id.tuoCheAmtEt).text.toString()
            }
            if (findViewById<EditText>(R.id.liquidatedDamagesEt).text.isNullOrEmpty()) {
                context.toastJ("请输入交通罚款")
                return@singleClick
            } else {
                liquiDatedDamageBean?.liquidatedDamages =
                    findViewById<EditText>(R.id.liquidatedDamagesEt).text.toString()
            }
            if (findViewById<EditText>(R.id.dianChiPayEt).text.isNullOrEmpty()) {
                context.toastJ("请输入交通罚款")
                return@singleClick
            } else {
                liquiDatedDamageBean?.dianChiPay = findViewById<EditText>(R.id.dianChiPayEt).text.toString()
            }
            if (findViewById<EditText>(R.id.chePayEt).text.isNullOrEmpty()) {
                context.toastJ("请输入车辆丢失赔偿")
                return@singleClick
            } else {
                liquiDatedDamageBean?.chePay = findViewById<EditText>(R.id.chePayEt).text.toString()
            }

            // The listener gets the same bean instance that was passed in, not a copy.
            if (confirmClick != null) {
                confirmClick?.onClick(liquiDatedDamageBean)
            }
            dismiss()
        }

        // Every amount field gets its own watcher with the same decimal rules.
        addListener(findViewById(R.id.liquidatedDamagesEt))
        addListener(findViewById(R.id.dianChiPayEt))
        addListener(findViewById(R.id.tuoCheAmtEt))
        addListener(findViewById(R.id.chePayEt))
        addListener(findViewById(R.id.cheSunAmountEt))
        addListener(findViewById(R.id.addRentAmountEt))
    }

    override fun onShow() {
        super.onShow()
        // A blank or null amount is shown as "0.0", and each field's cursor moves to the end of
        // its text so typing appends.
        if (liquiDatedDamageBean != null) {
            findViewById<EditText>(R.id.liquidatedDamagesEt).setText(
                if (liquiDatedDamageBean?.liquidatedDamages.isNullOrBlank()) "0.0" else liquiDatedDamageBean?.liquidatedDamages
            )
            findViewById<EditText>(R.id.liquidatedDamagesEt)
                .setSelection(findViewById<EditText>(R.id.liquidatedDamagesEt).text.length)
            findViewById<EditText>(R.id.cheSunAmountEt).setText(
                if (liquiDatedDamageBean?.cheSunAmount.isNullOrBlank()) "0.0" else liquiDatedDamageBean?.cheSunAmount
            )
            findViewById<EditText>(R.id.cheSunAmountEt)
                .setSelection(findViewById<EditText>(R.id.cheSunAmountEt).text.length)
            findViewById<EditText>(R.id.addRentAmountEt).setText(
                if (liquiDatedDamageBean?.addRentAmount.isNullOrBlank()) "0.0" else liquiDatedDamageBean?.addRentAmount
            )
            findViewById<EditText>(R.id.addRentAmountEt)
                .setSelection(findViewById<EditText>(R.id.addRentAmountEt).text.length)
            findViewById<EditText>(R.id.tuoCheAmtEt).setText(
                if (liquiDatedDamageBean?.tuoCheAmt.isNullOrBlank()) "0.0" else liquiDatedDamageBean?.tuoCheAmt
            )
            findViewById<EditText>(R.id.tuoCheAmtEt)
                .setSelection(findViewById<EditText>(R.id.tuoCheAmtEt).text.length)
            findViewById<EditText>(R.id.dianChiPayEt).setText(
                if (liquiDatedDamageBean?.dianChiPay.isNullOrBlank()) "0.0" else liquiDatedDamageBean?.dianChiPay
            )
            findViewById<EditText>(R.id.dianChiPayEt)
                .setSelection(findViewById<EditText>(R.id.dianChiPayEt).text.length)
            findViewById<EditText>(R.id.chePayEt).setText(
                if (liquiDatedDamageBean?.chePay.isNullOrBlank()) "0.0" else liquiDatedDamageBean?.chePay
            )
            findViewById<EditText>(R.id.chePayEt)
                .setSelection(findViewById<EditText>(R.id.chePayEt).text.length)

            // Any payType other than "offline", including null, selects online.
            if (liquiDatedDamageBean?.payType == "offline") {
                this.selectOnLinePay(false)
            } else {
                this.selectOnLinePay(true)
            }
            findViewById<TextView>(R.id.amountTv).text = "${liquiDatedDamageBean?.sumAmount}元"
            // The overdue line is only made visible here, never hidden, so its hidden state comes
            // from the layout. The format string takes the overdue count and then the overdue
            // amount.
            if (liquiDatedDamageBean!!.overdueNumber != 0) {
                findViewById<TextView>(R.id.overdueTv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.overdueTv).text =
                    context.getString(R.string.overdue_str).format(liquiDatedDamageBean!!.overdueNumber, liquiDatedDamageBean!!.overdueAmount)
            }
        }
        findViewById<TextView>(R.id.confirmTv).visibility = if (isHiddeOkButton) View.GONE else View.VISIBLE
    }

    /**
     * Swaps the icons and label colors of the two options and records the choice as "online" or
     * "offline" in the bean.
     */
    fun selectOnLinePay(isSelected: Boolean) {
        val onLineColor = Color.parseColor("#333333")
        val offLineColor = Color.parseColor("#99333333")
        findViewById<TextView>(R.id.onTextView).setTextColor(onLineColor)
        if (isSelected) {
            findViewById<ImageView>(R.id.onLineBtn).setImageResource(R.drawable.online_select)
            findViewById<TextView>(R.id.offTextView).setTextColor(offLineColor)
            findViewById<ImageView>(R.id.offLineBtn).setImageResource(R.drawable.offline_unselect)
            findViewById<TextView>(R.id.offTextView).setTextColor(offLineColor)
            liquiDatedDamageBean?.payType = "online"
        } else {
            findViewById<TextView>(R.id.onTextView).setTextColor(offLineColor)
            findViewById<ImageView>(R.id.onLineBtn).setImageResource(R.drawable.offline_unselect)
            findViewById<TextView>(R.id.offTextView).setTextColor(onLineColor)
            findViewById<ImageView>(R.id.offLineBtn).setImageResource(R.drawable.online_select)
            liquiDatedDamageBean?.payType = "offline"
        }
    }

    /**
     * Keeps an amount field to at most two decimal places, caps its length, turns a lone "." into
     * "0." and strips a leading zero. Each setText here fires this watcher again on the new text.
     */
    fun addListener(etWeight: EditText) {
        etWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var ss = s
                //小数点后，最多输入两位有效数字
                if (ss.toString().contains(".")) {
                    // Counts the digits after the dot. For "12.345", the dot is at index 2, so 6 -
                    // 1 - 2 = 3 > 2, and the text is cut to indexOf + 3 = 5 characters, giving
                    // "12.34".
                    if (ss.length - 1 - ss.toString().indexOf(".") > 2) {
                        ss = ss.toString()
                            .subSequence(0, ss.toString().indexOf(".") + 3)
                        etWeight.setText(ss)
                        etWeight.setSelection(ss.length)
                    }
                }

                //整数位最多输入5位有效数字
                if (ss.toString().contains(".")) {
                    // With a dot, the limit is 8 characters in total; without one, it is 5.
                    etWeight.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3 + 3 + 1 + 1))
                    //带小数
                } else {
                    etWeight.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3 + 2))
                    //不带小数
                }

                //只输入小数点时，前面补0
                run {
                    // This only matches when the trimmed text is exactly ".". It becomes "0." with
                    // the cursor after the dot.
                    val v = ss.toString().trim { it <= ' ' }.substring(0)
                    if (v == ".") {
                        ss = "0$ss"
                        etWeight.setText(ss)
                        etWeight.setSelection(2)
                    }
                }


                //去掉前导0
                if (ss.toString().startsWith("0")) {
                    if (ss.toString().trim { it <= ' ' }.length > 1) {
                        val v = ss.toString().substring(1, 2)
                        if (v != ".") {
                            etWeight.setText(ss.subSequence(0, 1))
                            etWeight.setSelection(1)
                            return
                        }
                    }
                    // Returns in every leading-zero case, so the rest of the method never runs
                    // after this branch.
                    return
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Hides the keyboard against this view's window token, so an amount field that still has focus
     * doesn't leave the keyboard open after the popup closes.
     */
    override fun onDismiss() {
        super.onDismiss()
        closeSoftKeyBoard()
    }

    fun closeSoftKeyBoard() {
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Stores the argument unchanged into isHiddeOkButton, which onShow reads to set the confirm
     * button's visibility.
     */
    fun setIsShowOkButton(isShowOkButton: Boolean) {
        this.isHiddeOkButton = isShowOkButton
    }

    fun setLiquiDateDamageBean(liquiDatedDamageBean: LiquiDatedDamageBean?) {
        this.liquiDatedDamageBean = liquiDatedDamageBean
    }

    /**
     * The layout must contain every view id looked up in this class, or findViewById returns null
     * and the typed calls fail.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_breach_contract
    }

    /**
     * Set through confirmClick; it is called at most once per confirm press, just before dismiss.
     */
    interface onConfirmClick {
        fun onClick(liquiDatedDamageBean: LiquiDatedDamageBean?)
    }
}
