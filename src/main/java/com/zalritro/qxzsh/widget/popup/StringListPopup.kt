/*
 * Shows strings in the MaxHeightRecyclerView of its layout, as a popup attached to an anchor
 * through AttachPopupView. When a row is tapped it becomes the selection and the list is redrawn
 * to highlight it. The listener then receives the string and its position, and the popup dismisses
 * itself, which also reports onDismiss. The selection is kept as the string itself, so it survives
 * setList and highlights an equal string in a new list.
 */
package com.zalritro.qxzsh.widget.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.widget.dropdownmenu.MaxHeightRecyclerView
import com.lxj.xpopup.core.AttachPopupView

/**
 * Attached list of plain strings; the tapped row is highlighted and reported with its position.
 */
@SuppressLint("ViewConstructor")
class StringListPopup(context: Context) : AttachPopupView(context) {
    private var selectListener: SelectListener? = null
    /**
     * Holds the selected text, which stays null until the first tap. convert compares by equality,
     * so equal strings in the list are all highlighted.
     */
    private var selected: String? = null
    private val dropAdapter = object : CommonAdapter<String>(R.layout.item_center_text, arrayListOf()) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val isSelected = item == selected
            helper.setText(R.id.text, item)
            helper.setBackgroundColor(R.id.text, Color.parseColor(if (isSelected) "#E6F9F7" else "#ffffff"))
            helper.setTextColor(R.id.text, Color.parseColor(if (isSelected) "#00BFA8" else "#333333"))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_attach_shoplist
    }

    override fun onCreate() {
        super.onCreate()
        dropAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            selected = dropAdapter.data[position]
            // The selection was set just above so that convert reads it when the rows rebind.
            dropAdapter.notifyDataSetChanged()
            selectListener?.onSelect(dropAdapter.data[position], position)
            // The tap is reported before dismissing, and dismissing leads to onDismiss below, so
            // the listener hears onSelect first.
            dismiss()
        }
        // The layout must contain a MaxHeightRecyclerView with the id selectRlv, otherwise
        // findViewById returns null here.
        findViewById<MaxHeightRecyclerView>(R.id.selectRlv).adapter = dropAdapter
    }

    override fun onDismiss() {
        selectListener?.onDismiss()
        super.onDismiss()
    }

    fun setList(list: List<String>) {
        // The data is copied into a new ArrayList, so the adapter never holds the caller's list.
        dropAdapter.setNewData(ArrayList(list))
    }

    fun setSelectListener(selectListener: SelectListener) {
        this.selectListener = selectListener
    }

    interface SelectListener {
        fun onSelect(label: String, pos: Int)
        fun onDismiss()
    }
}
