/*
 * Centered dialog that reads text from addRoleEt and passes the trimmed string to popupClick when
 * confirm is pressed. Cancel and a successful confirm both dismiss, and every dismissal hides the
 * soft keyboard. An empty entry shows a toast and leaves the dialog open.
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

class SetCustomePhonePopup(context: Context) : CenterPopupView(context) {
    /**
     * Optional receiver; when null, confirm still dismisses, but the value is not reported
     * anywhere.
     */
    var popupClick: PopupClick? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.cancelTv).singleClick {
            dismiss()
        }
        findViewById<TextView>(R.id.confirmTv).singleClick {
            val name = findViewById<EditText>(R.id.addRoleEt).text.toString().trim()
            if (name.isEmpty()) {
                // Clearing the field removes whitespace-only input, which trim turned into an
                // empty string.
                findViewById<EditText>(R.id.addRoleEt).setText("")
                toastJ(context, "请输入客服电话")
                return@singleClick
            }
            if (popupClick != null) {
                popupClick!!.confirmClick(name)
            }
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        closeSoftKeyBoard()
    }

    fun closeSoftKeyBoard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_set_customer_phone
    }

    interface PopupClick {
        fun confirmClick(name: String)
    }
}
