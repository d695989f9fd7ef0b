package com.zalritro.qxzsh.widget.popup

import android.content.Context
import android.widget.TextView
import com.zalritro.qxzsh.R
import com.lxj.xpopup.core.AttachPopupView

class TipAttachPopup(context: Context) : AttachPopupView(context) {
    private var content: String? = null

    override fun onCreate() {
        super.onCreate()
        // The text is applied only in onCreate. Call setContent before the first show; null
        // keeps the layout's text.
        content?.let {
            findViewById<TextView>(R.id.tv).text = it
        }
    }

    fun setContent(content: String) {
        this.content = content
    }

    override fun getImplLayoutId(): Int {
        return R.layout.tip_attach_popup
    }
}
