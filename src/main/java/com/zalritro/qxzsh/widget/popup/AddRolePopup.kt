/*
 * Shows a centered dialog that asks for a role name and hands the trimmed, non-empty name to the
 * caller's PopupClick before closing. The caller sets popupClick before the user confirms. Cancel
 * and a successful confirm both dismiss, and every dismissal hides the soft keyboard.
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

class AddRolePopup(context: Context):CenterPopupView(context) {
    var popupClick: PopupClick? = null


    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.cancelTv).singleClick {
            dismiss()
        }
        findViewById<TextView>(R.id.confirmTv).singleClick {
            val name = findViewById<EditText>(R.id.addRoleEt).text.toString().trim()

            // Input of only spaces trims to empty, so the field is cleared and a toast is shown
            // while the dialog stays open.
            if (name.isEmpty()){
                findViewById<EditText>(R.id.addRoleEt).setText("")
                context.toastJ("请输入角色名称")
                return@singleClick
            }
            popupClick?.confirmClick(name)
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

    override fun getImplLayoutId() = R.layout.popup_add_role

    interface PopupClick {
        fun confirmClick(name:String)
    }
}
