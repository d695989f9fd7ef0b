/*
 * Presents a centered popup where the user chooses whether commission is charged and enters up to
 * three commission rates, then passes a RequestCommissionBean to the PopupClick listener.
 * setCommission stores a CommissionBean before showing, and onShow reads it to set the toggle
 * icons, the visibility of the rate block and the prefilled rates. onCreate wires the toggle rows,
 * a tooltip, the cancel and confirm buttons, and a TextWatcher on each rate field that corrects
 * input as it is typed. The charge flag is shared by the toggle clicks, onShow and confirm, so its
 * value at confirm time decides which request is built.
 */
package com.zalritro.qxzsh.widget.popup

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CommissionBean
import com.zalritro.qxzsh.bean.RequestCommissionBean
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.CenterPopupView

class SetBrokeragePopup(context: Context) : CenterPopupView(context) {

    /**
     * Mirrors the selected option: true shows commissionLl and makes confirm send the rates, false
     * hides it and sends the switch off.
     */
    var charge = false
    var commissionBean: CommissionBean? = null
    /**
     * The same instance is reused on every confirm; both of its lists are cleared before
     * refilling, so repeated confirms do not accumulate entries.
     */
    var rCBean = RequestCommissionBean()
    var popupClick: PopupClick? = null

    override fun getImplLayoutId() = R.layout.popup_set_brokerage

    override fun onCreate() {
        super.onCreate()
        findViewById<LinearLayout>(R.id.chargeLl).singleClick {
            // Returning when already selected keeps a repeat tap from flipping charge back while
            // the icons still show it as charged.
            if (charge) return@singleClick
            charge = !charge
            findViewById<ImageView>(R.id.chargeIv).setImageResource(R.mipmap.accept)
            findViewById<ImageView>(R.id.unChargeIv).setImageResource(R.mipmap.unaccept)
            findViewById<LinearLayout>(R.id.commissionLl).visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.unChargeLl).singleClick {
            if (!charge) return@singleClick
            charge = !charge
            findViewById<ImageView>(R.id.chargeIv).setImageResource(R.mipmap.unaccept)
            findViewById<ImageView>(R.id.unChargeIv).setImageResource(R.mipmap.accept)
            findViewById<LinearLayout>(R.id.commissionLl).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.aliIv).expand(20, 20)
        findViewById<ImageView>(R.id.aliIv).singleClick {
            val tipPopup = TipAttachPopup(context)
            // The tooltip is anchored to aliIv; its content is set after asCustom and before show.
            val attachPopup = XPopup.Builder(context).atView(findViewById<ImageView>(R.id.aliIv)).hasShadowBg(true)
                .asCustom(tipPopup) as AttachPopupView
            tipPopup.setContent("提示：总商户对门店设置收取佣金比，可按比例收取门店佣金。 总商户佣金=直营店租车租金*佣金比例")
            attachPopup.show()
        }
        findViewById<TextView>(R.id.cancelTv).singleClick { dismiss() }
        findViewById<TextView>(R.id.confirmTv).singleClick {
            when {
                charge -> {
                    // Only rejects when all three fields are empty; if any one is filled, the
                    // empty ones are sent as "0". For example, et1 "5" with the others empty gives
                    // rates "5", "0", "0".
                    if (findViewById<EditText>(R.id.et1).text.toString().isNullOrEmpty() && findViewById<EditText>(R.id.et2).text.toString().isNullOrEmpty() && findViewById<EditText>(R.id.et3).text.toString().isNullOrEmpty()) {
                        context.toastJ("佣金比例不能为空")
                        return@singleClick
                    }
                    // Type codes "0", "4" and "3" go with et1, et2 and et3, the same pairing
                    // onShow uses to prefill, so the two must change together.
                    val bean1 = CommissionBean.CommissionListBean()
                    bean1.commissionType = "0"
                    bean1.commissionRate = if (findViewById<EditText>(R.id.et1).text.toString().isNullOrEmpty()) "0" else findViewById<EditText>(R.id.et1).text.toString()
                    val bean2 = CommissionBean.CommissionListBean()
                    bean2.commissionType = "4"
                    bean2.commissionRate = if (findViewById<EditText>(R.id.et2).text.toString().isNullOrEmpty()) "0" else findViewById<EditText>(R.id.et2).text.toString()
                    val bean3 = CommissionBean.CommissionListBean()
                    bean3.commissionType = "3"
                    bean3.commissionRate = if (findViewById<EditText>(R.id.et3).text.toString().isNullOrEmpty()) "0" else findViewById<EditText>(R.id.et3).text.toString()
                    rCBean.commission.clear()
                    // shopIds is emptied in both branches, so the request leaves this popup with
                    // no shop ids.
                    rCBean.shopIds.clear()
                    rCBean.commission.add(bean1)
                    rCBean.commission.add(bean2)
                    rCBean.commission.add(bean3)
                    rCBean.isCommissionSwitch = true
                }
                else -> {
                    // When not charging, the request carries an empty commission list and the
                    // switch off.
                    rCBean.commission.clear()
                    rCBean.shopIds.clear()
                    rCBean.isCommissionSwitch = false
                }
            }
            // The listener receives rCBean before the popup is dismissed.
            if (popupClick != null) popupClick?.confirmClick(rCBean)
            dismiss()
        }
        // Watchers are attached in onCreate, so the setText calls in onShow also run through them.
        addListener(findViewById(R.id.et1))
        addListener(findViewById(R.id.et2))
        addListener(findViewById(R.id.et3))
    }

    override fun onShow() {
        super.onShow()
        // If no CommissionBean was set, the toggle and fields keep whatever state they already
        // had.
        commissionBean?.apply {
            when {
                isCommissionSwitch -> {
                    //收取佣金
                    charge = true
                    findViewById<ImageView>(R.id.chargeIv).setImageResource(R.mipmap.accept)
                    findViewById<ImageView>(R.id.unChargeIv).setImageResource(R.mipmap.unaccept)
                    findViewById<LinearLayout>(R.id.commissionLl).visibility = View.VISIBLE
                }
                else -> {
                    //不收取佣金
                    charge = false
                    findViewById<ImageView>(R.id.chargeIv).setImageResource(R.mipmap.unaccept)
                    findViewById<ImageView>(R.id.unChargeIv).setImageResource(R.mipmap.accept)
                    findViewById<LinearLayout>(R.id.commissionLl).visibility = View.GONE
                }
            }
            // Entries with other type codes are ignored, an empty rate leaves its field as it was,
            // and if a type repeats the last entry wins.
            if (!commissionList.isNullOrEmpty()) {
                commissionList.forEach {
                    when (it.commissionType) {
                        "0" -> {
                            if (!it.commissionRate.isNullOrEmpty())
                                findViewById<EditText>(R.id.et1).setText(it.commissionRate)
                        }
                        "4" -> {
                            if (!it.commissionRate.isNullOrEmpty())
                                findViewById<EditText>(R.id.et2).setText(it.commissionRate)
                        }
                        "3" -> {
                            if (!it.commissionRate.isNullOrEmpty())
                                findViewById<EditText>(R.id.et3).setText(it.commissionRate)
                        }
                    }
                }
            }
        }
    }

    //监听输入并限制佣金比例格式，最多保留一位小数
    fun addListener(etWeight: EditText) {

        etWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {


            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int, before: Int,
                count: Int
            ) {
                var s = s

                if (s.toString().contains(".")) {
                    Log.d("indxdd", "onTextChanged: " + s.toString().indexOf("."))
                    // More than one digit after the dot is cut back to one decimal: "5.67" has the
                    // dot at 1 and length 4, so 4-1-1=2 exceeds 1 and the text becomes "5.6".
                    // setText runs this watcher again, and that pass sees the shortened text and
                    // does not cut further.
                    if (s.length - 1 - s.toString()
                            .indexOf(".") > 1
                    ) {
                        s = s.toString()
                            .subSequence(
                                0,
                                s.toString().indexOf(".") + 2
                            )
                        // A trimmed "0.0" is turned back into "0.", so the field is not left
                        // holding a zero decimal.
                        if (s.toString() == "0.0") {
                            s = "0.";
                            etWeight.setText(s)
                            etWeight.setSelection(s.length)
                        } else {
                            etWeight.setText(s)
                            etWeight.setSelection(s.length)
                        }
                    }
                }
                // These filters replace any others on the field: two digits without a dot allow
                // three characters ("100" or "12."), and any dot allows four ("12.5").
                if (s.toString().length == 2 && !s.toString().contains(".")
                ) {
                    etWeight.filters = (arrayOf<InputFilter>(
                        InputFilter.LengthFilter(3)
                    ))
                } else if (s.toString().contains(".")
                ) {
                    etWeight.filters = (arrayOf<InputFilter>(
                        InputFilter.LengthFilter(4)
                    ))
                } else if (s.toString().length > 2 && s.toString() != "100") {
                    s = s.toString().substring(
                        0,
                        s.toString().length - 1
                    )
                    etWeight.setText(s)
                    etWeight.setSelection(s.length)
                }
                val str = s.toString().trim { it <= ' ' }
                // A lone "." becomes "0." with the caret after it.
                if (str == ".") {
                    s = "0$s";
                    etWeight.setText(s)
                    etWeight.setSelection(2)
                }
                // A leading zero may only be followed by a dot: "05" is reduced to "0", while
                // "0.5" is kept. Checking the untrimmed substring is bounded because a trimmed
                // length above 1 means at least two characters.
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
        })

    }

    /**
     * Hides the soft keyboard on every dismiss, whether it came from cancel, confirm or elsewhere.
     */
    override fun onDismiss() {
        super.onDismiss()
        //关闭软键盘
        closeSoftKeyBoard()
    }

    fun setCommission(commissionBean: CommissionBean) {
        this.commissionBean = commissionBean
    }

    fun closeSoftKeyBoard() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the popup's own window token, so it only affects input tied to this view's window.
        imm.hideSoftInputFromWindow(windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
    }

    /**
     * Callback through which confirm hands back the built request.
     */
    interface PopupClick {
        fun confirmClick(name: RequestCommissionBean)
    }
}
