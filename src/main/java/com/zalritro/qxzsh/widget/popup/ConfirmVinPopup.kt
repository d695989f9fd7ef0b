/*
 * Centered dialog for entering a vehicle frame number. onShow prefills the field from vin, and the
 * confirm button trims the input and passes it to PopupClick.confirmClick before dismissing, while
 * cancel only dismisses. Every dismissal hides the soft keyboard through the popup's window token.
 */
package com.zalritro.qxzsh.widget.popup

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.lxj.xpopup.core.CenterPopupView

class ConfirmVinPopup(context: Context) : CenterPopupView(context) {
    var popupClick: PopupClick? = null
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.cancelTv).singleClick {
            dismiss()
        }
        findViewById<TextView>(R.id.confirmTv).singleClick {
            val content = findViewById<EditText>(R.id.addRoleEt).text.toString().trim()
            // Whitespace-only input is wiped from the field and a prompt toast is shown, and the
            // dialog stays open until non-blank text is confirmed.
            if (content.isEmpty()) {
                findViewById<EditText>(R.id.addRoleEt).setText("")
                context.toastJ("请输入车架号")
                return@singleClick
            }
            popupClick?.confirmClick(content)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_confirm_car_no
    }

    fun closeSoftKeyBoard() {
        val inputManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager!!.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun onDismiss() {
        super.onDismiss()
        closeSoftKeyBoard()
    }

    var vin: String?=null

    override fun onShow() {
        super.onShow()
        val etCardNum = findViewById<EditText>(R.id.addRoleEt)
        etCardNum.setText(if (vin.isNullOrEmpty()) "" else vin)
        // The cursor goes after the last prefilled character; for example, a 17-character vin puts
        // it at index 17. A null vin leaves the selection untouched.
        vin?.apply {
            val charSeq: CharSequence = this
            val index: Int = charSeq.length
            findViewById<EditText>(R.id.addRoleEt).setSelection(index)
        }
    }

    interface PopupClick {
        fun confirmClick(name: String)
    }

}
