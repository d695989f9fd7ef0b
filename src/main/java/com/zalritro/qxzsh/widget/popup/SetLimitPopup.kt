/*
 * Centered dialog that reads a whole-number limit from addRoleEt, checks that it lies in 1..6000,
 * and passes the trimmed text to popupClick before dismissing. Empty or invalid input clears the
 * field, shows a toast and leaves the dialog open. Any dismissal hides the soft keyboard.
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

/**
 * 设置额度
 */
class SetLimitPopup(context: Context) : CenterPopupView(context) {
    var popupClick: PopupClick? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.cancelTv).singleClick {
            dismiss()
        }
        findViewById<TextView>(R.id.confirmTv).singleClick {
            val name = findViewById<EditText>(R.id.addRoleEt).text.toString().trim()
            if (name.isEmpty()) {
                findViewById<EditText>(R.id.addRoleEt).setText("")
                toastJ(context, "请输入免押额度")
                return@singleClick
            }
            try {
                // Accepts 1 through 6000. For example, "0" and "6001" are rejected here, while
                // "abc" or "7000000000" make parseInt throw NumberFormatException and go to the
                // catch below.
                if (Integer.parseInt(name) <= 0 || Integer.parseInt(name) > 6000) {
                    findViewById<EditText>(R.id.addRoleEt).setText("")
                    toastJ(context, "免押额度在0~6000")
                    return@singleClick
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                findViewById<EditText>(R.id.addRoleEt).setText("")
                toastJ(context, "免押额度在0~6000")
                return@singleClick
            }
            if (popupClick != null) {
                // The listener gets the trimmed text, not the parsed Int, so a caller that needs a
                // number must parse it again.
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
        return R.layout.popup_set_limit
    }

    interface PopupClick {
        fun confirmClick(name: String)
    }
}
