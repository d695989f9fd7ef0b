/*
 * Centered dialog that shows a scanned GPS number, set through setGps or gpsNo, and lets the user
 * confirm it or ask to scan again through PopupClick. onShow writes the number into gpsResTv each
 * time the popup appears, so setGps must run before showing for the text to match.
 */
package com.zalritro.qxzsh.widget.popup

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.singleClick
import com.lxj.xpopup.core.CenterPopupView

class GpsPopup(context: Context) : CenterPopupView(context) {
    var popupClick: PopupClick? = null
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.cancelTv).singleClick {
            dismiss()
        }
        findViewById<TextView>(R.id.confirmTv).singleClick {
            // confirmClick fires only when a listener is set and gpsNo is non-empty; the dialog is
            // dismissed either way.
            if (popupClick != null && !gpsNo.isNullOrEmpty()) popupClick?.confirmClick(gpsNo!!)
            dismiss()
        }
        findViewById<TextView>(R.id.cancelTv).singleClick {
            popupClick?.scanAgain()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_gps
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

    var gpsNo: String?=null

    override fun onShow() {
        super.onShow()
        val tvHint = findViewById<TextView>(R.id.gpsResTv)
        // A null gpsNo is rendered as the text null by the string template.
        tvHint.text = "GPS编号：$gpsNo"
    }

    interface PopupClick {
        fun confirmClick(name: String)
        fun scanAgain()
    }

    fun setGps(gps: String) {
        this.gpsNo = gps
    }

}
