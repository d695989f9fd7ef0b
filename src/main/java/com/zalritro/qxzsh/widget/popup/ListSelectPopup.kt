/*
 * Part-shadow popup inflated from popup_list_select that holds a list adapter over OrderStatusBean
 * rows and hides the soft keyboard whenever it is dismissed.
 */
package com.zalritro.qxzsh.widget.popup

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.lxj.xpopup.impl.PartShadowPopupView

class ListSelectPopup(context: Context) : PartShadowPopupView(context) {
    /**
     * Rows inflate menu_list_item and start from an empty list; convert binds nothing, so each row
     * shows the layout as inflated.
     */
    var mAdapter: CommonAdapter<OrderStatusBean> = object : CommonAdapter<OrderStatusBean>(R.layout.menu_list_item, ArrayList<OrderStatusBean>()) {
        override fun convert(helper: BaseViewHolder, item: OrderStatusBean?) {

        }

    }


    override fun onCreate() {
        super.onCreate()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Hides the keyboard for this view's window token after the base dismissal has run.
        closeSoftKeyBoard()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_list_select
    }


    fun closeSoftKeyBoard() {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(windowToken, 0)
    }

    interface PopupClick {
        fun confirmClick(dateRange: List<String>)
    }


}
