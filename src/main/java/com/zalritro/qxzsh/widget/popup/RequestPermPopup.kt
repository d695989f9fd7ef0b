/*
 * Centered permission prompt from popup_request_perm that shows msg when given; its ok button
 * notifies popupClick with an empty name and then dismisses, and dismissal hides the soft
 * keyboard. gpsNo is only stored through setGps.
 */
package com.zalritro.qxzsh.widget.popup

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.singleClick
import com.lxj.xpopup.core.CenterPopupView

/**
 * 说明：权限弹框
 */
class RequestPermPopup(context: Context, var msg: String?) : CenterPopupView(context) {
    var popupClick: PopupClick? = null
    var gpsNo: String? = null


    override fun onCreate() {
        super.onCreate()
        // A null msg leaves the layout's default msgTv text; msg is read only once, in onCreate.
        msg?.let{
            findViewById<TextView>(R.id.msgTv).text = msg
        }
        findViewById<TextView>(R.id.okBtn).singleClick {
            // The callback runs before dismiss, and only if popupClick was set by the time of the
            // tap.
            popupClick?.confirmClick("")
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()

    }

    override fun onDismiss() {
        super.onDismiss()
        closeSoftKeyBoard()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_request_perm
    }


    fun closeSoftKeyBoard() {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(windowToken, 0)
    }

    interface PopupClick {
        fun confirmClick(name: String)
    }

    fun setGps(gps: String) {
        this.gpsNo = gps
    }

}
