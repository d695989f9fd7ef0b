/*
 * Centered confirmation popup from popup_outsourcing asking whether to transfer vehicles to the
 * shop, hiding the soft keyboard on dismiss.
 */
package com.zalritro.qxzsh.widget.popup

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.zalritro.qxzsh.R
import com.lxj.xpopup.core.CenterPopupView

class OutsourcingPopup(context: Context) : CenterPopupView(context) {
    var popupClick: PopupClick? = null
    var shop: String = ""

    override fun onCreate() {
        super.onCreate()
    }

    override fun onShow() {
        super.onShow()
        // Checked on every show, so shop must be set before showing; when it is empty the layout's
        // own shopTv text stays.
        if (!shop.isNullOrEmpty()) {
            findViewById<TextView>(R.id.shopTv).text = "是否确认调拨车辆到${shop}?"
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        closeSoftKeyBoard()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_outsourcing
    }


    fun closeSoftKeyBoard() {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A flags value of 0 asks for the default hide behaviour.
        inputManager.hideSoftInputFromWindow(windowToken, 0)
    }

    interface PopupClick {
        fun confirmClick()
    }


}
