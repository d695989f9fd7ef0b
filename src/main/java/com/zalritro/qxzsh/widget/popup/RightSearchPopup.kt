/*
 * Shows a right-side drawer that gathers search filters and hands them to a SelectListener: one
 * status option, one shop, an optional entry from a third list, and a start/end date range.
 * Callers fill the three chip lists through setList, setShopIds and setSorderApplyTnrTypeList.
 * Tapping a chip moves the isSelected flag on the shared beans and records its index in selectPos,
 * selectShopPos or selectFunctionPos. The date TextViews keep their placeholder labels
 * "开始时间"/"结束时间" until a date is picked, and every read compares against those labels to decide
 * whether a date is set. Confirm reports the current choices; cancel resets everything to the
 * first entries and blank dates, then reports that.
 */
package com.zalritro.qxzsh.widget.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.bean.SelectBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.lxj.xpopup.core.DrawerPopupView
import com.ty.baselibrary.utils.DateUtil
import java.util.Calendar
import java.util.Date

/**
 * Besides the listener, setShopIds and setSorderApplyTnrTypeList look up views in this popup's
 * layout, so they rely on that layout already being in place.
 */
class RightSearchPopup(context: Context) : DrawerPopupView(context) {
    /**
     * Index into orderStatusBeans. Confirm and cancel read orderStatusBeans[selectPos], so that
     * list must hold at least one entry when either button is tapped.
     */
    var selectPos = 0
    /**
     * Always an index into shopIdBeans, even while the adapter shows shopIdListTemp. take(10)
     * keeps the same bean objects, so positions 0–9 point to the same shop in both lists.
     */
    var selectShopPos = 0
    var orderStatusBeans: ArrayList<OrderStatusBean> = ArrayList()


    var shopIdBeans: ArrayList<OrderStatusBean> = ArrayList()
    /**
     * Filled only when there are more than ten shops, and then holds the first ten. It is what the
     * shop list shows while collapsed.
     */
    var shopIdListTemp: ArrayList<OrderStatusBean> = ArrayList()
    /**
     * Stays null until setSorderApplyTnrTypeList runs. Until then the third value passed to
     * onSelect is null.
     */
    private var orderApplyTnrTypeList: ArrayList<OrderStatusBean>? = null

    private var mTimePicker: TimePickerView? = null
    var selectListener: SelectListener? = null
    /**
     * Toggled by moreShopButton. It picks which shop list updateShopData and setShopIds give to
     * the adapter.
     */
    private var isExpand: Boolean = false
    private var selectFunctionPos = 0

    /**
     * Each argument is null when that filter is not in effect: no date option while a full date
     * range is set, and no third value when that list is missing or the index is out of range.
     */
    interface SelectListener {
        fun onSelect(dateOption: String?, shopId: String?, selectFunctionValue: String?, startDate: String?, endDate: String?)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rlv).adapter = mAdapter
        findViewById<RecyclerView>(R.id.shopRlv).adapter = mShopsAdapter

        findViewById<RecyclerView>(R.id.dayRlv).adapter = morderApplyTnrTypeAdapter
        findViewById<TextView>(R.id.confirmTv).singleClick {
            // The status value is dropped only when both dates have been picked. A lone start date
            // still sends the selected status together with startDate.
            selectListener?.onSelect(
                // 开始和结束时间都已选择时，不再使用日期选项
                if (findViewById<TextView>(R.id.startTimeTv).text != "开始时间" && findViewById<TextView>(R.id.endTimeTv).text != "结束时间")
                    null
                else
                    orderStatusBeans[selectPos].value,
                shopIdBeans[selectShopPos].value,

                orderApplyTnrTypeList?.let {
                    // Guards against a stale index, for example selectFunctionPos 3 after the list
                    // was replaced by one of size 2; that yields null instead of an exception.
                    if (!it.isNullOrEmpty() && it.size > selectFunctionPos) {
                        it[selectFunctionPos].value
                    } else {
                        null
                    }
                },

                if (findViewById<TextView>(R.id.startTimeTv).text == "开始时间") null else findViewById<TextView>(R.id.startTimeTv).text.toString(),
                if (findViewById<TextView>(R.id.endTimeTv).text == "结束时间") null else findViewById<TextView>(R.id.endTimeTv).text.toString()
            )
            dismiss()
        }
        // The reset happens only when a listener exists. After it, onSelect gets the first status
        // and first shop values, the first third-list value if any, and null dates. The popup is
        // dismissed either way.
        findViewById<TextView>(R.id.cancelTv).singleClick {
            selectListener?.let {
                setSelect(0, mAdapter.data)
                setShopSelect(0, mShopsAdapter.data)
                setFunction(0, morderApplyTnrTypeAdapter.data)
                findViewById<TextView>(R.id.startTimeTv).setText("开始时间")
                findViewById<TextView>(R.id.endTimeTv).text = "结束时间"
                it.onSelect(
                    orderStatusBeans[selectPos].value,
                    shopIdBeans[selectShopPos].value,
                    orderApplyTnrTypeList?.let { list ->
                        if (!list.isNullOrEmpty() && list.size > selectFunctionPos) {
                            list[selectFunctionPos].value
                        } else {
                            null
                        }
                    },
                    if (findViewById<TextView>(R.id.startTimeTv).text == "开始时间") null else findViewById<TextView>(R.id.startTimeTv).text.toString(),
                    if (findViewById<TextView>(R.id.endTimeTv).text == "结束时间") null else findViewById<TextView>(R.id.endTimeTv).text.toString()
                )
            }
            dismiss()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            setSelect(position, mAdapter.data)
        }
        mShopsAdapter.setOnItemClickListener { adapter, view, position ->
            setShopSelect(position, mShopsAdapter.data)
        }
        morderApplyTnrTypeAdapter.setOnItemClickListener { adapter, view, position ->
            setFunction(position, morderApplyTnrTypeAdapter.data)
        }
        findViewById<TextView>(R.id.startTimeTv).singleClick {
            showTimePicker(findViewById<TextView>(R.id.startTimeTv))
        }
        // The end picker takes its lower bound from the start text, so it cannot open until a
        // start date exists.
        findViewById<TextView>(R.id.endTimeTv).singleClick {
            if (findViewById<TextView>(R.id.startTimeTv).text == "开始时间") {
                ToastUtils.show("请先选择开始时间")
                return@singleClick
            }
            showTimePicker(findViewById<TextView>(R.id.endTimeTv))
        }


        // Both branches flip isExpand, swap the label and the right-hand arrow drawable, then let
        // updateShopData swap the list. The shop selection is kept.
        findViewById<TextView>(R.id.moreShopButton).setOnClickListener {
            if (isExpand) {
                // 收起状态
                isExpand = false
                findViewById<TextView>(R.id.moreShopButton).text = "更多" // 更改按钮文字
                val leftDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.more_shop_down) // 更换右侧的 Drawable
                findViewById<TextView>(R.id.moreShopButton).setCompoundDrawablesWithIntrinsicBounds(null, null, leftDrawable, null)
                // 更新RecyclerView数据
                updateShopData()
            } else {
                // 展开状态
                isExpand = true
                findViewById<TextView>(R.id.moreShopButton).text = "收起" // 更改按钮文字
                val leftDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.more_shop_up) // 更换右侧的 Drawable
                findViewById<TextView>(R.id.moreShopButton).setCompoundDrawablesWithIntrinsicBounds(null, null, leftDrawable, null)
                // 更新RecyclerView数据
                updateShopData()
            }
        }
    }

    /**
     * Swaps only the adapter's data. Selection flags live on the beans, so a shop chosen among the
     * first ten stays highlighted after expanding.
     */
    fun updateShopData() {
        if (isExpand) {
            // 加载所有数据
            mShopsAdapter.setNewData(shopIdBeans)
        } else {
            // 加载前10条数据
            mShopsAdapter.setNewData(shopIdListTemp)
        }
    }

    /**
     * Renders selected beans as white text on the main-colour background and the rest as gray text
     * on the gray background. The other two adapters use the same rule.
     */
    private val mAdapter = object : CommonAdapter<OrderStatusBean>(R.layout.item_right_search, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: OrderStatusBean?) {
            helper.setText(R.id.text, item?.label).setTextColor(
                R.id.text,
                if (item?.isSelected!!) mContext.resources.getColor(R.color.white) else mContext.resources.getColor(
                    R.color.c_666666
                )
            ).setBackgroundRes(R.id.text, if (item.isSelected) R.drawable.shape_round15_main_c_bg else R.drawable.shape_round15_878787_bg)
        }
    }


    private val mShopsAdapter = object : CommonAdapter<OrderStatusBean>(R.layout.item_right_shop_search, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: OrderStatusBean?) {
            helper.setText(R.id.text, item?.label).setTextColor(
                R.id.text,
                if (item?.isSelected!!) mContext.resources.getColor(R.color.white) else mContext.resources.getColor(
                    R.color.c_666666
                )
            ).setBackgroundRes(R.id.text, if (item.isSelected) R.drawable.shape_round15_main_c_bg else R.drawable.shape_round15_878787_bg)
        }
    }

    /**
     * Copies into the popup's own list so the adapter, selectPos and the confirm handler all index
     * the same ArrayList.
     */
    fun setList(orderStatusBeans: List<OrderStatusBean>) {
        this.orderStatusBeans.clear()
        this.orderStatusBeans.addAll(orderStatusBeans)
        mAdapter.setNewData(this.orderStatusBeans)
    }

    /**
     * Example: with 25 shops the "more" button appears, shopIdListTemp takes the first 10, and the
     * adapter shows 10 unless expanded. With 8 shops the button is made INVISIBLE (it keeps its
     * space) and all 8 are shown.
     */
    fun setShopIds(orderStatusBeans: List<OrderStatusBean>) {
        shopIdBeans.clear()
        if (orderStatusBeans.size > 10) {
            findViewById<TextView>(R.id.moreShopButton).visibility = View.VISIBLE
            shopIdBeans.addAll(orderStatusBeans)
            shopIdListTemp.clear()
            shopIdListTemp.apply {
                addAll(orderStatusBeans.take(10))
            }
            if (isExpand) {
                mShopsAdapter.setNewData(shopIdBeans)
            } else {
                mShopsAdapter.setNewData(shopIdListTemp)
            }
        } else {
            findViewById<TextView>(R.id.moreShopButton).visibility = View.INVISIBLE
            shopIdBeans.addAll(orderStatusBeans)
            mShopsAdapter.setNewData(shopIdBeans)
        }
    }

    /**
     * Reuses one list instance, clearing and refilling it. A null or empty input hides title2 and
     * dayRlv and leaves the adapter empty. selectFunctionPos is not reset here.
     */
    fun setSorderApplyTnrTypeList(
        orderStatusBeans: List<OrderStatusBean>?
    ) {
        if (orderApplyTnrTypeList == null) {
            orderApplyTnrTypeList = ArrayList()
        } else {
            orderApplyTnrTypeList!!.clear()
        }
        if (orderStatusBeans.isNullOrEmpty()) {
            findViewById<TextView>(R.id.title2).visibility = View.GONE
            findViewById<RecyclerView>(R.id.dayRlv).visibility = View.GONE
        } else {
            orderApplyTnrTypeList?.addAll(orderStatusBeans!!)
            findViewById<TextView>(R.id.title2).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.dayRlv).visibility = View.VISIBLE
        }
        morderApplyTnrTypeAdapter.setNewData(orderApplyTnrTypeList)
    }

    private val morderApplyTnrTypeAdapter = object : CommonAdapter<OrderStatusBean>(R.layout.item_right_search, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: OrderStatusBean?) {
            helper.setText(R.id.text, item?.label).setTextColor(
                R.id.text,
                if (item?.isSelected!!) mContext.resources.getColor(R.color.white) else mContext.resources.getColor(
                    R.color.c_666666
                )
            ).setBackgroundRes(R.id.text, if (item.isSelected) R.drawable.shape_round15_main_c_bg else R.drawable.shape_round15_878787_bg)
        }
    }


    /**
     * Picking any status other than index 0 clears both dates, so a date range and a non-first
     * status option never stay set together. Index 0 leaves the dates as they are.
     */
    private fun setSelect(position: Int, list: List<SelectBean>) {
        for (bean in list) {
            bean.isSelected = false
        }
        list[position].isSelected = true
        selectPos = position
        mAdapter.notifyDataSetChanged()
        if (selectPos != 0) {
            findViewById<TextView>(R.id.startTimeTv).setText("开始时间")
            findViewById<TextView>(R.id.endTimeTv).text = "结束时间"
        }
    }

    /**
     * mShopsAdapter.data may be the ten-item shopIdListTemp. Clearing flags there leaves any flag
     * on a shop beyond the tenth untouched.
     */
    private fun setShopSelect(position: Int, list: List<SelectBean>) {
        for (bean in list) {
            bean.isSelected = false
        }
        list[position].isSelected = true
        selectShopPos = position
        mShopsAdapter.notifyDataSetChanged()
    }

    /**
     * All flags are cleared before the range check. An out-of-range position therefore leaves
     * nothing highlighted while selectFunctionPos keeps its old value.
     */
    private fun setFunction(position: Int, list: List<SelectBean>?) {
        if (list == null) {
            return
        }
        for (bean in list) {
            bean.isSelected = false
        }

        if (list.size > position) {
            list[position].isSelected = true
            selectFunctionPos = position
            morderApplyTnrTypeAdapter.notifyDataSetChanged()
        }
    }


    override fun getImplLayoutId() = R.layout.popup_right_search

    /**
     * Builds a fresh day-precision picker on each call. Its range runs from either the chosen
     * start date (for the end field) or Calendar month 11 of 2010, i.e. December, up to now.
     */
    private fun showTimePicker(editText: TextView) {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        // 如果editText是endTimeTv，则开始时间应该为startTimeTv的值
        if (editText.id == findViewById<TextView>(R.id.endTimeTv).id) {
            // 设置startDate为开始时间的值
            startDate.time = DateUtil.str2Date(findViewById<TextView>(R.id.startTimeTv).text.toString(), "yyyy-MM-dd")
        } else {
            // 设置startDate为可选日期的最小值
            startDate.set(2010, 11, 1)
        }
        // 设置结束时间为当前时间
        endDate.time = Date()

        // The picker opens on the field's current date when it holds one, and otherwise on today.
        var date: Date? = null
        if (!editText.text.toString().isNullOrEmpty()) {
            if (editText.text != "开始时间" && editText.text != "结束时间")
                date = DateUtil.str2Date(editText.text.toString(), "yyyy-MM-dd")
        }
        if (date != null) {
            selectedDate.time = date
        }
        // Writes the picked day back as yyyy-MM-dd. When the start field changes and is no longer
        // before an existing end date, the end reverts to its placeholder.
        mTimePicker = TimePickerBuilder(context as Activity, OnTimeSelectListener { date, view ->
            editText.text = DateUtil.date2Str(date, "yyyy-MM-dd")

            //如果结束时间已经存在，且不能和开始时间组成时间区间，则重置结束时间
            if (editText.id == findViewById<TextView>(R.id.startTimeTv).id
                && findViewById<TextView>(R.id.endTimeTv).text != "结束时间"
                && !DateUtil.isBefore(
                    editText.text.toString(),
                    findViewById<TextView>(R.id.endTimeTv).text.toString()
                )
            ) {
                findViewById<TextView>(R.id.endTimeTv).text = "结束时间"
            }
            // Once both dates are set, the status chip falls back to index 0. setSelect leaves
            // dates alone for index 0, and confirm will send no date option.
            if (findViewById<TextView>(R.id.endTimeTv).text != "结束时间"
                && findViewById<TextView>(R.id.startTimeTv).text != "开始时间"
            )
                setSelect(0, mAdapter.data)
        }).setType(booleanArrayOf(true, true, true, false, false, false))
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setDividerColor(Color.parseColor("#F0F0F0"))
            .setTextColorCenter(Color.parseColor("#72BDB6"))
            .setTextColorOut(Color.parseColor("#999999"))
            .setSubmitColor(Color.parseColor("#72BDB6"))
            .setCancelColor(Color.parseColor("#333333"))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(3.0f)
            .isAlphaGradient(true)
            .setContentTextSize(17)
            .setDecorView(this as ViewGroup?)
            .isCenterLabel(false)
            .isDialog(false)
            .build()
        //弹出时间选择器
        mTimePicker?.show()
    }

}
