/*
 * Dropdown of cost types shown in a shadowed popup, with each row loading showLogo through
 * GlideApp and showing label. setList copies the caller's entries into orderStatusBeans and gives
 * that list to the adapter. A row tap marks only that entry as selected, sends its title and
 * position to SelectListener, then dismisses. The adapter exists from init with an empty list, so
 * entries can be set before onCreate attaches it.
 */
package com.zalritro.qxzsh.widget.popup

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.BillTypeBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.widget.dropdownmenu.MaxHeightRecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.ty.baselibrary.utils.GlideApp

class CostTypePopup(context: Context) : PartShadowPopupView(context) {
    private var dropAdapter: CommonAdapter<BillTypeBean.QueryCostTypeRespBean>
    var orderStatusBeans = arrayListOf<BillTypeBean.QueryCostTypeRespBean>()
    var selectListener: SelectListener? = null

    interface SelectListener {
        fun onSelect(label: String, pos: Int)
        fun onDismiss()
    }

    init {
        val list: ArrayList<BillTypeBean.QueryCostTypeRespBean> = ArrayList()
        dropAdapter = object : CommonAdapter<BillTypeBean.QueryCostTypeRespBean>(R.layout.item_query_cost_type, list) {
            override fun convert(helper: BaseViewHolder, item: BillTypeBean.QueryCostTypeRespBean?) {
                GlideApp.with(mContext).load(item?.showLogo).into(helper.getView<ImageView>(R.id.itemIv))
                helper.setText(R.id.itemTv, item?.label)

            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The reported title comes from orderStatusBeans at the adapter position, which lines up
        // because the adapter holds that same list after setList.
        dropAdapter.setOnItemClickListener { adapter, view, position ->
            setSelect(position, adapter.data as List<BillTypeBean.QueryCostTypeRespBean>)
            if (selectListener != null)
                selectListener!!.onSelect(orderStatusBeans[position].title, position)
            dismiss()
        }
        findViewById<MaxHeightRecyclerView>(R.id.selectRlv).adapter = dropAdapter
    }

    override fun onDismiss() {
        // The listener hears onDismiss before the base dismissal runs and before the keyboard is
        // hidden.
        if (selectListener != null) selectListener!!.onDismiss()
        super.onDismiss()
        closeSoftKeyBoard()
    }

    /**
     * 只能单选
     */
    private fun setSelect(pos: Int, list: List<BillTypeBean.QueryCostTypeRespBean>) {
        // Every flag is cleared before the tapped one is set, so at most one entry stays selected.
        // Rows are rebound afterwards, although convert does not read isSelected.
        for (statusBean in list) {
            statusBean.isSelected = false
        }
        list[pos].isSelected = true
        dropAdapter.notifyDataSetChanged()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_cost_type
    }

    fun closeSoftKeyBoard() {
        val inputManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager!!.hideSoftInputFromWindow(windowToken, 0)
    }

    fun setList(orderStatusBeans: List<BillTypeBean.QueryCostTypeRespBean>) {
        this.orderStatusBeans.clear()
        this.orderStatusBeans.addAll(orderStatusBeans)
        dropAdapter.setNewData(this.orderStatusBeans)
    }
}
