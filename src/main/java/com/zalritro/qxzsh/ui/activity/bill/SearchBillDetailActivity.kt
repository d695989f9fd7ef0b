/*
 * Shows the current user's bill list with search, filters and paging. initViews wires up the list,
 * the pull-to-refresh control, the filter popups, the date picker and the search box. initData
 * asks the presenter for the filter options, and they come back in returnBillTypeBean. Every
 * filter change ends in srl.autoRefresh, which fires the refresh listener: it resets pageNum to 1
 * and calls getBills, which reads the shop, cost type, dates and search text from the activity's
 * fields. returnBillDetails replaces or appends rows depending on the page that came back, and
 * returnBillDetailsFailed steps pageNum back.
 */
package com.zalritro.qxzsh.ui.activity.bill

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.contrarywind.view.WheelView
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.animDown
import com.zalritro.qxzsh.animUp
import com.zalritro.qxzsh.bean.BillDetailBean
import com.zalritro.qxzsh.bean.BillDetailWithTotalBean
import com.zalritro.qxzsh.bean.BillTypeBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.zalritro.qxzsh.widget.CeilingDecoration
import com.zalritro.qxzsh.widget.popup.BottomTimeSelectPopup
import com.zalritro.qxzsh.widget.popup.CommonSelectPopup
import com.zalritro.qxzsh.widget.popup.CostTypePopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.GlideApp

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_search_bill_detail.*
import org.jetbrains.anko.startActivity

/**
 * Describe 账单
 */
class SearchBillDetailActivity : BaseActivity<BillDetailPresenter>(), BillDetailContract.View {

    /**
     * Sticky header decoration. It is handed the adapter's full list after every page arrives, so
     * its headers match the rows shown.
     */
    private var ceilingDecoration: CeilingDecoration<BillDetailBean>? = null

    /**
     * Inflated in setEmptyView and kept hidden until a first-page response decides whether the
     * list is empty.
     */
    var emptyView: View? = null
    /**
     * Labels inside the date picker's custom layout. They are bound when that layout is inflated,
     * and the picker's listeners read and write them.
     */
    var startTv: TextView? = null
    var endTv: TextView? = null

    //筛选
    var mCommonSelectPop: CommonSelectPopup? = null
    var mCostTypePopup: CostTypePopup? = null
    var pvTime: TimePickerView? = null  //选择器
    var timeBuilder: TimePickerBuilder? = null
    var timePop: BottomTimeSelectPopup? = null

    /**
     * Read from the intent extra "type" (default 0). It is sent with every bill query and mapped
     * to the cost type flag in initData.
     */
    var inComeType: Int = 0
    var shops = ArrayList<BillTypeBean.ShopListRespBean>()//门店类型

    //流水类型
    var costTypes = ArrayList<BillTypeBean.QueryCostTypeRespBean>()

    /**
     * Fallback type used when no cost type is selected. getTypeSelect overwrites it with the last
     * selected value, so "ALL" applies only until a type is chosen.
     */
    var selectType = "ALL"
    /**
     * Starts as the intent's "dealerId" and is replaced by the dealerId of a selected shop once
     * one is chosen.
     */
    var selectShop: String? = ""
    /**
     * Dates as yyyy-MM-dd text. The picker's confirm button sets them, and its cancel button sets
     * them to "". They stay null until then.
     */
    var startDate: String? = null
    var endDate: String? = null
    /**
     * One-based page counter. Refresh sets it to 1 and load more increments it. It is decremented
     * again when a later page fails or comes back empty.
     */
    var pageNum = 1
    var pageSize = 15
    /**
     * Search text. It changes only when Enter is pressed in the search box, not while typing.
     */
    var likeStr: String? = null

    /**
     * Sends one page query with every current filter. The answer arrives in returnBillDetails or
     * returnBillDetailsFailed.
     */
    private fun getBills() {
        presenter.queryDealerFinancialDetailsById(
            com.zalritro.qxzsh.getUserId(),
            startDate,
            endDate,
            getTypeSelect(),
            likeStr,
            getShopSelect(),
            inComeType,
            pageNum,
            pageSize
        )
    }

    /**
     * Returns the dealerId of the first selected shop and remembers it in selectShop. With no shop
     * selected it returns the last remembered value, so a shop stays in effect until another is
     * chosen.
     */
    private fun getShopSelect(): String? {
        for (d in shops) {
            if (d.isSelected) {
                selectShop = d.dealerId
                return selectShop
            }
        }
        return selectShop
    }

    /**
     * Returns the value of the first selected cost type and remembers it in selectType. With none
     * selected it returns the remembered value, which starts as "ALL".
     */
    private fun getTypeSelect(): String {
        for (d in costTypes) {
            if (d.isSelected) {
                selectType = d.value
                return selectType
            }
        }
        return selectType
    }

    /**
     * The response's current page picks the path: page 1 replaces the list and any other page
     * appends to it.
     */
    override fun returnBillDetails(billDetailWithTotalBean: BillDetailWithTotalBean) {
        val p = billDetailWithTotalBean.basePageResponse
        // First page: finish the refresh, replace the rows, scroll to the top if there are rows,
        // and clear the no-more-data flag so load more works again.
        if (p.current == 1) {
            srl.finishRefresh()
            p.records?.let {
                billAdapter.setNewData(it)
                ceilingDecoration!!.setBeans(billAdapter.data)
                if (billAdapter.data.isNullOrEmpty().not()) {
                    billRlv?.smoothScrollToPosition(0)
                }
            }
            // This runs even when records is null, so the empty view reflects whatever the adapter
            // still holds.
            if (billAdapter.data.isNullOrEmpty()) {
                emptyView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.GONE
            }
            srl.setNoMoreData(false)
        } else {
            // An empty later page marks the end. pageNum steps back so it names the last page with
            // data again. Example: pages 1 and 2 full, page 3 empty, and pageNum returns to 2.
            if (p.records.isNullOrEmpty()) {
                pageNum--
                srl.finishLoadMoreWithNoMoreData()
            } else {
                // Ends the load-more animation with no delay before appending the rows.
                srl.finishLoadMore(0)
                billAdapter.addData(p.records!!)
                ceilingDecoration!!.setBeans(billAdapter.data)
            }
        }
    }

    /**
     * Any failure hides totalCl. A failed first page only stops the refresh. A failed later page
     * also steps pageNum back, so the next load more asks for the same page again.
     */
    override fun returnBillDetailsFailed() {
        totalCl.visibility = View.GONE
        if (pageNum == 1) {
            srl.finishRefresh()
        } else {
            srl.finishLoadMore()
            pageNum--
        }
    }

    /**
     * Fills both filter lists from the response. Each filter container is hidden when its list is
     * empty; otherwise its popup receives the list.
     */
    override fun returnBillTypeBean(billTypeBean: BillTypeBean) {
        //门店
        shops.clear()
        shops.addAll(billTypeBean.shopListResps)
        if (shops.isEmpty()) {
            dropShopCl.visibility = View.GONE
        } else {
            dropShopCl.visibility = View.VISIBLE
            mCommonSelectPop?.setList(shops)
        }
        //支出类型
        costTypes.clear()
        costTypes.addAll(billTypeBean.queryCostTypeResp)
        if (costTypes.isEmpty()) {
            costTypeCl.visibility = View.GONE
        } else {
            costTypeCl.visibility = View.VISIBLE
            mCostTypePopup?.setList(costTypes)
        }
    }

    /**
     * Binds one bill row from a BillDetailBean. Empty text fields are shown as "", and the order
     * number text is clicked through the child click listener.
     */
    private var billAdapter =
        object : CommonAdapter<BillDetailBean>(R.layout.item_bill, mutableListOf()) {
            override fun convert(helper: BaseViewHolder, item: BillDetailBean) {

                GlideApp.with(mContext).load(item.getShowLogo()).centerCrop().into(helper.getView(R.id.motoIv))

                helper.setText(
                    R.id.orderNumberTv,
                    if (item.orderNumber.isNullOrEmpty()) "订单号：" else "订单号：" + item.orderNumber
                )
                  // The order number, and the visibility of motoNameTv, depend only on whether the
                  // flow type is 7. The row shows both when the type is anything else.
                  helper.setGone(R.id.orderNumberTv, item.getFlowType() != 7)
                 helper.setVisible(R.id.motoNameTv, item.flowType != 7)
                helper.setText(R.id.rentTimeTv, if (item.periods.isNullOrEmpty()) ("") else item.periods)

                helper.setText(R.id.motoNameTv, item.spuName + " - " + item.userName)

                // The colour follows the sign. An amount starting with "-", such as "-12.50", gets
                // c_06B6BB. "12.50" or an empty amount gets c_F85A5A.
                if (item.amount.isNullOrEmpty()) {
                    helper.setTextColor(
                        R.id.amountTv, mContext.resources.getColor(
                            R.color.c_F85A5A
                        )
                    )
                        .setText(R.id.amountTv, item.amount)
                } else {
                    if (item.amount.startsWith("-")) {
                        helper.setTextColor(
                            R.id.amountTv, mContext.resources.getColor(
                                R.color.c_06B6BB
                            )
                        )
                            .setText(R.id.amountTv, item.amount)
                    } else {
                        helper.setTextColor(
                            R.id.amountTv, mContext.resources.getColor(
                                R.color.c_F85A5A
                            )
                        )
                            .setText(R.id.amountTv, item.amount)
                    }
                }

                helper.setText(R.id.dateTv, if (item.date.isNullOrEmpty()) "" else item.date)
                helper.setText(R.id.shopNameTv, if (item.shopName.isNullOrEmpty()) "" else item.shopName)
                helper.setText(R.id.moneyTypeTv, if (item.type.isNullOrEmpty()) "" else item.type)
                // Registers the order number view so its taps reach setOnItemChildClickListener in
                // initViews.
                helper.addOnClickListener(R.id.orderNumberTv)
            }
        }

    override fun getLayoutId() = R.layout.activity_search_bill_detail

    /**
     * Inflates the empty view without a parent and hands it to the adapter. It stays hidden until
     * returnBillDetails finds the list empty.
     */
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        val emptyTv = emptyView?.findViewById<TextView>(R.id.emptyTv)
        emptyTv?.text = "暂无账单明细!"
        billAdapter.setEmptyView(emptyView)
        emptyView?.visibility = View.GONE
    }

    /**
     * Reads the intent filters, then wires up the list, decoration, refresh, filter popups and
     * search box. The popups are created after the click handlers that show them, but those
     * handlers only read them on a later click.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        inComeType = intent.getIntExtra("type", 0)
        selectShop = intent.getStringExtra("dealerId")
        billRlv.adapter = billAdapter
        billAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.orderNumberTv -> {  //跳到订单详情
                    // The position indexes adapter data, so the tapped row's own order number is
                    // passed to OrdersDetailActivity.
                    val item = billAdapter.data[position]
                    val orderNo = item.orderNumber
                    startActivity<OrdersDetailActivity>(
                        "OrderNumber" to orderNo,
                        "outsourcingStatus" to "0",
                        "returnCarAmount" to ""
                    )
                }
            }
        }
        // A tap on a sticky header scrolls the list so the given position sits at the top with
        // zero offset.
        val ceilingsDecoration = CeilingDecoration<BillDetailBean>(this)
        ceilingDecoration = ceilingsDecoration
        //点吸顶view回调
        ceilingsDecoration.setOnHeaderClickListener {
            (billRlv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                it,
                0
            )
        }
        billRlv.addItemDecoration(ceilingDecoration!!)
        setEmptyView()
        //下拉刷新
        srl.setOnRefreshListener {
            // A refresh always starts again from the first page with the current filters.
            pageNum = 1
            getBills()
        }
        //上拉加载
        srl.setOnLoadMoreListener {
            // Load more asks for the next page. On an empty or failed result the response handlers
            // undo this increment.
            pageNum += 1
            getBills()
        }

        timePop = BottomTimeSelectPopup(this)

        // Turns the arrow up and opens the date picker.
        timeDropCl.singleClick {
            val drop0Iv = findViewById<ImageView>(R.id.drop0Iv)
            animUp(drop0Iv, R.mipmap.ic_drop_down)
            //选择开始、结束时间
            showTimePicker()
        }
        // Shows the shop popup below dropShopCl and turns its arrow up. The popup's onDismiss
        // turns the arrow back down.
        dropShopCl.singleClick {
            XPopup.Builder(this).atView(findViewById<View>(R.id.dropShopCl))
                .popupPosition(PopupPosition.Bottom)
                .asCustom(mCommonSelectPop).show()
            //箭头动画
            val drop3Iv = findViewById<ImageView>(R.id.dropIv3)
            animUp(drop3Iv, R.mipmap.ic_drop_down)
        }
        // Shows the cost type popup and turns its arrow up; its onDismiss below turns the arrow
        // down again.
        costTypeCl.singleClick {
            XPopup.Builder(this).atView(findViewById<View>(R.id.dropShopCl))
                .popupPosition(PopupPosition.Bottom)
                .asCustom(mCostTypePopup).show()
            //箭头动画
            val dropIv2 = findViewById<ImageView>(R.id.dropIv2)
            animUp(dropIv2, R.mipmap.ic_drop_down)
        }

        mCostTypePopup = CostTypePopup(this)
        // Choosing a cost type writes its label into dropTv2 and refreshes. getTypeSelect then
        // reads the selected entry while building the query.
        mCostTypePopup!!.selectListener = object : CostTypePopup.SelectListener {
            override fun onSelect(label: String, pos: Int) {
                findViewById<TextView>(R.id.dropTv2).text = label
                srl.autoRefresh()
            }

            override fun onDismiss() {
                //箭头动画
                val drop2Iv = findViewById<ImageView>(R.id.dropIv2)
                animDown(drop2Iv, R.mipmap.ic_drop_down)
            }
        }

        mCommonSelectPop = CommonSelectPopup(this)
        mCommonSelectPop!!.selectListener = object : CommonSelectPopup.SelectListener {
            // Choosing a shop writes its label into dropTv3 and refreshes. getShopSelect then
            // reads the selected shop.
            override fun onSelect(label: String, pos: Int) {
                findViewById<TextView>(R.id.dropTv3).text = label
                srl.autoRefresh()
            }

            override fun onDismiss() {
                val drop3Iv = findViewById<ImageView>(R.id.dropIv3)
                animDown(drop3Iv, R.mipmap.ic_drop_down)
            }
        }

        searchCancelTv.singleClick { finish() }

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // The clear icon is visible only while the search box holds text.
                clearDataImg.visibility = if (editable.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })

        // Clearing the text does not refresh the list. likeStr keeps its old value until Enter is
        // pressed again.
        clearDataImg.singleClick { searchEditText.setText("") }

        searchEditText.setOnKeyListener(object : View.OnKeyListener{
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // The toast does not stop the search: likeStr is still set to the empty text and
                // the list refreshes. Returning false passes the key event on to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (searchEditText.text.toString().isEmpty()) {
                        toastJ(this@SearchBillDetailActivity, "搜索内容不能为空！")
                    }
                    likeStr = searchEditText.text.toString()
                    KeyboardUtils.hideSoftInput(this@SearchBillDetailActivity)
                    srl.autoRefresh()
                }
                return false
            }
        })


    }

    /**
     * Which picker label the wheel writes to: true for start, false for end. It is set back to
     * true whenever the picker layout is inflated.
     */
    var curStart = true
    /**
     * Formats a date as yyyy-MM-dd; 5 March 2020 gives "2020-03-05". It returns "error" only if
     * formatting throws.
     */
    private fun getTime(date: Date): String {//可根据需要自行截取数据显示
        try {
            val format = SimpleDateFormat("yyyy-MM-dd")
            return format.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            return "error"
        }
    }

    /**
     * Hides the keyboard and shows a picker with year, month and day wheels. The range runs from
     * 23 January 2013 to today and opens on today. The local startDate shadows the field, so the
     * fields are reached through this@SearchBillDetailActivity.
     */
    fun showTimePicker() {
        KeyboardUtils.hideSoftInput(this@SearchBillDetailActivity)
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        startDate.set(2013, 0, 23)
        val endDate = Calendar.getInstance()
        endDate.set(2019, 11, 28)

        // The builder and its custom layout are created only once, but pvTime is rebuilt from it
        // on every call. startTv and endTv are rebound to the new layout then, and curStart is reset.
        if (timeBuilder == null) {
            // The select callback is empty. The labels update while the wheels move, through
            // setTimeSelectChangeListener.
            timeBuilder = TimePickerBuilder(this) { _, _ -> }
                .setTimeSelectChangeListener { date ->
                    if (curStart) {
                        // Picking a new start resets the end label to its placeholder, so the end
                        // must be picked again afterwards.
                        startTv?.text = getTime(date)
                        endTv?.text = "结束时间"
                    } else {
                        val ca = Calendar.getInstance()
                        val format = SimpleDateFormat("yyyy-MM-dd")
                        // Parses the start label. endTv only sets curStart to false once a start
                        // date has been picked.
                        val current = format.parse(startTv?.text.toString())
                        ca.time = current
                        Log.d(
                            "showTimePicker",
                            "showTimePicker: " + getTime(ca.time) + "   " + getTime(date)
                        )
                        // isBefore(end, start) is true when the wheel date is strictly before the
                        // start date. The picker is then snapped back to the start, so the end
                        // date can never come before it. Example: with start 2020-03-10, moving
                        // the wheel to 2020-03-05 puts both the picker and the end label on
                        // 2020-03-10. Equal dates are accepted as they are.
                        if (isBefore(getTime(date), getTime(ca.time))) {
                            pvTime?.setDate(ca)
                            endTv?.text = getTime(ca.time)
                        } else {
                            endTv?.text = getTime(date)
                        }
                    }
                }
                .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                    //自定义布局中的控件初始化及事件处理
                    v.findViewById<TextView>(R.id.cancel).singleClick {
                        // Cancel clears both date filters to "", restores the "选择时间" label,
                        // refreshes the list and closes the picker.
                        this@SearchBillDetailActivity.startDate = ""
                        this@SearchBillDetailActivity.endDate = ""
                        findViewById<TextView>(R.id.drop0Tv).text = "选择时间"
                        srl.autoRefresh()
                        pvTime?.dismiss()
                    }
                    // This button confirms. Both labels must hold dates, not placeholders. Then a
                    // label such as "2020-03-01~2020-03-10" is shown, both fields are stored and
                    // the list refreshes.
                    v.findViewById<TextView>(R.id.delete).singleClick {
                        if (startTv?.text.isNullOrEmpty() || startTv?.text == "开始时间") {
                            toastJ(this@SearchBillDetailActivity, "请选择开始日期")
                        } else if (endTv?.text.isNullOrEmpty() || endTv?.text == "结束时间") {
                            toastJ(this@SearchBillDetailActivity, "请选择结束日期")
                        } else {
                            findViewById<TextView>(R.id.drop0Tv).text = startTv?.text.toString() + "~" + endTv?.text.toString()
                            this@SearchBillDetailActivity.startDate = startTv?.text.toString()
                            this@SearchBillDetailActivity.endDate = endTv?.text.toString()
                            srl.autoRefresh()
                            pvTime?.dismiss()
                        }
                    }

                    // Binds the labels to this layout, so later picker events write into the
                    // visible views.
                    startTv = v.findViewById(R.id.startTv)
                    endTv = v.findViewById(R.id.endTv)
                    curStart = true
                    startTv?.expand(20, 20)
                    endTv?.expand(20, 20)

                    // Tapping the start label makes the wheel edit the start date and highlights
                    // the start label and line.
                    startTv?.singleClick {
                        curStart = true
                        startTv?.setTextColor(resources.getColor(R.color.c_00bfa8))
                        v.findViewById<View>(R.id.startLine).setBackgroundColor(resources.getColor(R.color.c_00bfa8))
                        endTv?.setTextColor(resources.getColor(R.color.c_BBBBBB))
                        v.findViewById<View>(R.id.endLine).setBackgroundColor(resources.getColor(R.color.c_DADADA))
                    }
                    // The end date can be edited only after a start date has been picked; the end
                    // label and line are then highlighted.
                    endTv?.singleClick {
                        if (startTv?.text.isNullOrEmpty() || startTv?.text == "开始时间") {
                            toastJ(this@SearchBillDetailActivity, "请先选择开始日期")
                        } else {
                            curStart = false
                            startTv?.setTextColor(resources.getColor(R.color.c_BBBBBB))
                            v.findViewById<View>(R.id.startLine)
                                .setBackgroundColor(resources.getColor(R.color.c_DADADA))
                            endTv?.setTextColor(resources.getColor(R.color.c_00bfa8))
                            v.findViewById<View>(R.id.endLine)
                                .setBackgroundColor(resources.getColor(R.color.c_00bfa8))
                        }
                    }
                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .setContentTextSize(18)
                .setLineSpacingMultiplier(3.0f)
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setDividerColor(resources.getColor(R.color.main_color))
                .setDividerType(WheelView.DividerType.FILL)
                .setRangDate(startDate, selectedDate)
                .isDialog(false)
                .isCyclic(false)
                .setOutSideColor(0x11000000)
                .setOutSideCancelable(false)
        }
        // Keeps only year, month and day wheels for each picker built from the builder.
        timeBuilder?.setType(booleanArrayOf(true, true, true, false, false, false))
        pvTime = timeBuilder?.build()
        // The back key and, as set above, outside taps do not close the picker. Only its cancel
        // and confirm buttons dismiss it.
        pvTime?.setKeyBackCancelable(false)
        pvTime?.show(false)
        pvTime?.setOnDismissListener {
        }

    }

    /**
     * Requests the filter options; the answer is handled in returnBillTypeBean.
     */
    override fun initData() {
        // The cost types and shops of the filters: 1 maps to "Y", -1 to "N", any other type to "".
        presenter.queryCostType(
            com.zalritro.qxzsh.getUserId(),
            when (inComeType) {
                1 -> "Y"
                -1 -> "N"
                else -> ""
            }
        )
    }

    /**
     * The navigation icon acts as back, and the title is set here.
     */
    override fun initToolBar() {
        val toolBar = findViewById<Toolbar>(R.id.tool_bar)
        toolBar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "账单搜索"

    }

    /**
     * True only when the first date is strictly earlier than the second. Equal dates give false,
     * and so does text that fails to parse, such as a placeholder.
     */
    private fun isBefore(startDate: String, endDate: String): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return try {
            val start = format.parse(startDate)
            val end = format.parse(endDate)
            start.before(end)
        } catch (e: Exception) {
            e.printStackTrace()
            false

        }
    }


}
