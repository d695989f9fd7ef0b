/*
 * Shows a positioned tip whose background comes from bgType and whose text is content with each
 * {...} part in red and the braces removed. Both fields are read only in onCreate, so set them
 * first. Tapping the container or text, or any touch reaching onTouchEvent, dismisses it.
 */
package com.zalritro.qxzsh.widget.popup

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.singleClick
import com.lxj.xpopup.core.PositionPopupView

class LegendAttachPopup(context: Context) :  PositionPopupView(context)  {
    /**
     * 0 selects legend_pop_bg; any other value selects legend_pop_bg1.
     */
    var bgType : Int = 0
    var content : String = ""

    override fun onCreate() {
        findViewById<LinearLayout>(R.id.ll).background = if(bgType == 0) context.resources.getDrawable(R.mipmap.legend_pop_bg) else context.resources.getDrawable(R.mipmap.legend_pop_bg1)
        initContentTv()
        findViewById<LinearLayout>(R.id.ll).singleClick {
            dismiss()
        }

        findViewById<TextView>(R.id.tv).singleClick {
            dismiss()
        }
    }

    fun setBgByType(type : Int){
        this.bgType = type
    }


    // 将 {} 包裹的文字标红，并去掉括号
    private fun initContentTv() {
        // Any exception while finding braces or setting spans, such as more closing than opening
        // braces indexing past startIndexList, falls back to the raw content.
        try {
            var vipStr = content
            val startIndexList = ArrayList<Int>()
            val endIndexList = ArrayList<Int>()
            var i = 0
            // Collects positions of '{' and '}' from i onward, stopping when neither remains or a
            // '}' is the last character; "a{bc}d{e}" gives starts [1,6] and ends [4,8].
            while (i < vipStr.length) {
                val newStatrtIndex = vipStr.indexOf("{", i)
                val newEndIndex = vipStr.indexOf("}", i)
                if (newStatrtIndex >= 0 && !startIndexList.contains(newStatrtIndex)) {
                    startIndexList.add(newStatrtIndex)
                    i = newStatrtIndex
                }
                if (newEndIndex > 0 && !endIndexList.contains(newEndIndex)) {
                    endIndexList.add(newEndIndex)
                }
                if ((newStatrtIndex < 0 && newEndIndex < 0) ||
                        newEndIndex == vipStr.length - 1) {
                    break
                }
                i++
            }

            // Each earlier pair removed two characters, so the i-th start moves left by 2i: [1,6]
            // becomes [1,4].
            for (i in startIndexList.indices) {
                startIndexList[i] = (startIndexList[i] - i * 2)
            }
            // Ends also lose their own '{', so [4,8] becomes [3,5] as exclusive ends; in "abcde"
            // the spans cover "bc" and "e".
            for (i in endIndexList.indices) {
                endIndexList[i] = (endIndexList[i] - i * 2 - 1)
            }
            vipStr = vipStr.replace("{", "")
            vipStr = vipStr.replace("}", "")

            val vipStrSpan = SpannableString(vipStr)
            for (i in endIndexList.indices) {
                vipStrSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_f20000)), startIndexList[i], endIndexList[i], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            findViewById<TextView>(R.id.tv).text = vipStrSpan
            findViewById<TextView>(R.id.tv).movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            findViewById<TextView>(R.id.tv).text = content
        }
    }

    /**
     * Dismisses before the default touch handling runs.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        dismiss()
        return super.onTouchEvent(event)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.tip_purchase_popup
    }
}
