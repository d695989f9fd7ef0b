/*
 * Anchored dropdown that lists shops in a MaxHeightRecyclerView and tracks one selected row.
 * setList copies the given beans into orderStatusBeans and hands that list to the adapter. Tapping
 * a row clears every isSelected flag, sets the tapped one and refreshes the rows, then reports
 * title and position to selectListener and dismisses. On dismiss, selectListener.onDismiss runs
 * first and the keyboard is hidden afterwards.
 */
package com.zalritro.qxzsh.widget.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.inputmethod.InputMethodManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.BillTypeBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.widget.dropdownmenu.MaxHeightRecyclerView
import com.lxj.xpopup.core.AttachPopupView

/**
 * 店铺
 */
@SuppressLint("ViewConstructor")
class ShopListPopup(context: Context) : AttachPopupView(context) {
    var selectListener: SelectListener? = null
    /**
     * The popup keeps this same list object; setList replaces its contents in place.
     */
    var orderStatusBeans: ArrayList<BillTypeBean.ShopListRespBean> = arrayListOf()
    private val dropAdapter: CommonAdapter<BillTypeBean.ShopListRespBean>
    override fun getImplLayoutId(): Int {
        return R.layout.popup_attach_shoplist
    }

    override fun onCreate() {
        super.onCreate()
        dropAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val data = adapter.data as MutableList<BillTypeBean.ShopListRespBean>
                setSelect(position, data)
                // The label is title, while the rows display shopName. The position indexes
                // orderStatusBeans, which is the list given to the adapter in setList.
                selectListener?.onSelect(orderStatusBeans[position].title, position)
                dismiss()
            }
        findViewById<MaxHeightRecyclerView>(R.id.selectRlv).adapter = dropAdapter
    }

    /**
     * Keeps single selection. For example, tapping position 2 after position 0 leaves only item 2
     * flagged, and notifyDataSetChanged rebinds all rows so convert repaints their colours.
     */
    private fun setSelect(pos: Int, orderStatusBeans: MutableList<BillTypeBean.ShopListRespBean>) {
        for (bean in orderStatusBeans) {
            bean.isSelected = false
        }
        orderStatusBeans[pos].isSelected = true
        dropAdapter.notifyDataSetChanged()
    }

    override fun onDismiss() {
        selectListener?.onDismiss()
        super.onDismiss()
        closeSoftKeyBoard()
    }

    fun closeSoftKeyBoard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    fun setList(orderStatusBeans: List<BillTypeBean.ShopListRespBean>) {
        this.orderStatusBeans.clear()
        this.orderStatusBeans.addAll(orderStatusBeans)
        dropAdapter.setNewData(this.orderStatusBeans)
    }

    interface SelectListener {
        fun onSelect(label: String, pos: Int)
        fun onDismiss()
    }

    /**
     * Runs at construction, so the adapter exists when setList is called before onCreate attaches
     * it to the RecyclerView.
     */
    init {
        dropAdapter =
            object : CommonAdapter<BillTypeBean.ShopListRespBean>(R.layout.item_center_text, arrayListOf()) {
                override fun convert(helper: BaseViewHolder, item: BillTypeBean.ShopListRespBean) {
                    helper.setText(R.id.text, item.shopName)
                    // Selected rows get a tinted background and accent text; other rows get a
                    // white background and dark text.
                    helper.setBackgroundColor(R.id.text, Color.parseColor(if (item.isSelected) "#E6F9F7" else "#ffffff"))
                    helper.setTextColor(R.id.text, Color.parseColor(if (item.isSelected) "#00BFA8" else "#333333"))
                }
            }
    }
}
