/*
 * Shows a centered dialog that confirms a vehicle transfer to a shop, with a toggle whose state is
 * sent back to the caller as a string. Tapping the toggle flips isSelectSync and redraws its color
 * and icon. Confirm passes paramter to PopupClick and dismisses. Each show resets the toggle, so a
 * previous choice never carries over.
 */
package com.zalritro.qxzsh.widget.popup

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.singleClick
import com.lxj.xpopup.core.CenterPopupView

class CarAllocatePopup(context: Context):CenterPopupView(context) {
    var popupClick: PopupClick? = null
    var shop = ""

    /**
     * Mirrors isSelectSync as the value sent on confirm: "Y" when selected, otherwise empty.
     */
    var paramter: String = ""
    var isSelectSync = false


    override fun onCreate() {
        super.onCreate()

        // Text color, left drawable and paramter are all updated from the new isSelectSync, so the
        // three stay in step. For example, one tap from the reset state gives the selected icon
        // and "Y", and a second tap returns to the unselected icon and "".
        findViewById<TextView>(R.id.syncMealRb).setOnClickListener {
            isSelectSync = !isSelectSync
            findViewById<TextView>(R.id.syncMealRb).setTextColor(
                if (isSelectSync) resources.getColor(
                    R.color.c_45cfbf,
                    context.theme
                ) else resources.getColor(R.color.c_adadad, context.theme)
            )
            findViewById<TextView>(R.id.syncMealRb).setCompoundDrawablesWithIntrinsicBounds(
                if (isSelectSync) R.mipmap.rent_detail_select else R.mipmap.rent_detail_unselect,
                0,
                0,
                0
            )
            paramter = if (isSelectSync) "Y" else ""
        }

        findViewById<TextView>(R.id.cancelTv).singleClick {
            dismiss()
        }
        findViewById<TextView>(R.id.confirmTv).singleClick {
            popupClick?.confirmClick(paramter)
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()

        //每次显示重置选中状态
        resetSelection()
        // With an empty shop the prompt keeps its previous text.
        if (shop.isNotEmpty()) {
            findViewById<TextView>(R.id.shopTv).text = "是否确认调拨车辆到${shop}?"
        }
    }

    private fun resetSelection() {
        isSelectSync = false
        findViewById<TextView>(R.id.syncMealRb).setTextColor(resources.getColor(R.color.c_adadad, context.theme))
        findViewById<TextView>(R.id.syncMealRb).setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.rent_detail_unselect, 0, 0, 0
        )
        paramter = ""
    }

    override fun onDismiss() {
        super.onDismiss()
        closeSoftKeyBoard()
    }

    fun closeSoftKeyBoard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun getImplLayoutId() = R.layout.popup_car_allocate

    interface PopupClick {
        fun confirmClick(isSync: String)
    }
}
