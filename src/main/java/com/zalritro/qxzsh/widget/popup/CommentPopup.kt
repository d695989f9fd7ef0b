/*
 * Shows a bottom comment box whose hint, starting text and button label come from fields the
 * caller must set before the popup is first created, since onCreate reads them only once.
 * Submitting passes the raw text to commentListener, and this click never dismisses the popup.
 */
package com.zalritro.qxzsh.widget.popup

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.singleClick
import com.lxj.xpopup.core.BottomPopupView

class CommentPopup(context: Context) : BottomPopupView(context) {

    var hint = ""

    var content: String? = null

    var commentListener:CommentListener? = null

    var txt: String? = null

    override fun onCreate() {
        super.onCreate()

        if (hint.isNotEmpty()){
            findViewById<EditText>(R.id.et_comment).hint = hint
        }

        content?.apply {
            if (isNotEmpty()) {
                findViewById<EditText>(R.id.et_comment).setText(this)
                // Puts the cursor after the preset text so typing continues at its end.
                findViewById<EditText>(R.id.et_comment).setSelection(this.length)
            }
        }

        txt?.apply {
            if (isNotEmpty()) {
                findViewById<TextView>(R.id.submitTv).text = this
            }
        }


        findViewById<TextView>(R.id.submitTv).singleClick {

            // Only a completely empty field is ignored; text made of spaces is still submitted
            // untrimmed.
            if (findViewById<EditText>(R.id.et_comment).text.isNullOrEmpty())
                return@singleClick

            commentListener?.onSubmitClick(findViewById<EditText>(R.id.et_comment).text.toString())

        }
    }

    override fun onShow() {
        super.onShow()
    }

    fun setEditContent(content: String?) {
        this.content = content
    }

    fun setBtnTxt(txt: String?) {
        this.txt = txt
    }

    override fun getImplLayoutId() = R.layout.popup_comment

    interface CommentListener {
        fun onSubmitClick(message: String)
    }
}
