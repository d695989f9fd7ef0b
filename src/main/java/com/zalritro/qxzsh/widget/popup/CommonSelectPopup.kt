/*
 * Shows a single-choice dropdown list in a shadowed popup. setList copies the caller's entries
 * into orderStatusBeans and hands that same list to the adapter. Tapping a row clears every
 * isSelected flag, sets the tapped one, reports its title and position through SelectListener,
 * then dismisses. The adapter is built in init with an empty list, so setList may be called before
 * onCreate attaches it. Every dismissal also calls SelectListener.onDismiss when a listener is
 * set, whether or not a row was picked.
 */
package com.zalritro.qxzsh.widget.popup

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.common.CommonSelectInterface
import com.zalritro.qxzsh.widget.MyDividerItemDecoration
import com.zalritro.qxzsh.widget.dropdownmenu.MaxHeightRecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView

class CommonSelectPopup(context: Context) : PartShadowPopupView(context) {
    private var dropAdapter: CommonAdapter<CommonSelectInterface>
    var orderStatusBeans = arrayListOf<CommonSelectInterface>()
    var selectListener: SelectListener? = null

    interface SelectListener {
        fun onSelect(label: String, pos: Int)
        fun onDismiss()
    }

    init {
        val list: ArrayList<CommonSelectInterface> = ArrayList()
        dropAdapter = object : CommonAdapter<CommonSelectInterface>(R.layout.menu_list_item, list) {
            override fun convert(helper: BaseViewHolder, item: CommonSelectInterface?) {
                // Selected rows get main_color text and pass isSelected to setGone for the tick
                // icon; other rows get text_333333. The item is force-unwrapped here, so a null
                // entry in the list throws.
                helper.setText(R.id.tv_menu_item, item?.title)
                    .setTextColor(
                        R.id.tv_menu_item,
                        if (item!!.isSelected) mContext.resources.getColor(R.color.main_color) else mContext.resources.getColor(
                            R.color.text_333333
                        )
                    )
                    .setGone(R.id.iv_menu_select, item.isSelected)

            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The title is read from orderStatusBeans by the adapter position, which matches because
        // setList gave the adapter that same list.
        dropAdapter.setOnItemClickListener { adapter, view, position ->
            setSelect(position, adapter.data as List<CommonSelectInterface>)
            if (selectListener != null)
                selectListener!!.onSelect(orderStatusBeans[position].title, position)
            dismiss()
        }
        findViewById<MaxHeightRecyclerView>(R.id.selectRlv).addItemDecoration(
            MyDividerItemDecoration(
                context,
                null,
                LinearLayout.VERTICAL,
                15,
                15,
                true
            )
        )
        findViewById<MaxHeightRecyclerView>(R.id.selectRlv).adapter = dropAdapter
    }

    override fun onDismiss() {
        if (selectListener != null) selectListener!!.onDismiss()
        super.onDismiss()
        closeSoftKeyBoard()
    }

    /**
     * 只能单选
     */
    private fun setSelect(pos: Int, list: List<CommonSelectInterface>) {
        // Clearing every flag first keeps a single selection: with three rows and a tap on
        // position 1, the flags end as false, true, false. notifyDataSetChanged then redraws all
        // rows so the old highlight goes away.
        for (statusBean in list) {
            statusBean.isSelected = false
        }
        list[pos].isSelected = true
        dropAdapter.notifyDataSetChanged()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_common_select
    }

    fun closeSoftKeyBoard() {
        val inputManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager!!.hideSoftInputFromWindow(windowToken, 0)
    }

    fun setList(orderStatusBeans: List<CommonSelectInterface>) {
        // Clearing before addAll makes each call replace the entries instead of appending, and the
        // copy keeps later changes to the caller's list out of the popup.
        this.orderStatusBeans.clear()
        this.orderStatusBeans.addAll(orderStatusBeans)
        dropAdapter.setNewData(this.orderStatusBeans)
    }
}
