/*
 * Shows a centered yes/no dialog that confirms a vehicle transfer to a named shop and reports the
 * confirmation through PopupClick. The caller sets shop and popupClick before showing. The shop
 * text is written on each show, and either button dismisses the dialog.
 */
package com.zalritro.qxzsh.widget.popup

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.singleClick
import com.lxj.xpopup.core.CenterPopupView

class AllocatePopup(context: Context):CenterPopupView(context) {
    var popupClick: PopupClick? = null

    var shop = ""

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.cancelTv).singleClick {
            dismiss()
        }
        findViewById<TextView>(R.id.confirmTv).singleClick {
            popupClick?.confirmClick()
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()

        // An empty shop leaves whatever text shopTv already holds, whether from the layout or from
        // an earlier show.
        if (shop.isNotEmpty()) {
            findViewById<TextView>(R.id.shopTv).text = "是否确认调拨车辆到${shop}?"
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

    override fun getImplLayoutId() = R.layout.popup_allocate

    interface PopupClick {
        fun confirmClick()
    }
}
