/*
 * Shows orders in a tab strip and ViewPager with one OrderFragment per order status from the
 * presenter, and keeps the filter state (date option, shop, type option, date range, search key)
 * that it pushes into the visible page. initData requests status options, date options and shops;
 * returnOrderStatusOptions builds the pages and wires tab selection and the search box, while the
 * date, shop and type callbacks fill the lists that RightSearchPopup is given when opened. A page
 * gets new filters when the popup confirms, when search runs, or when it is selected and its own
 * filters differ from the activity's. Scan results arrive in onActivityResult and, after a confirm
 * dialog, go to the presenter.
 */
package com.zalritro.qxzsh.ui.activity.orders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.getDealerId
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.hasDealer
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.bean.LiquiDatedDamageBean
import com.zalritro.qxzsh.bean.OrderBean
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.bean.SelectBean
import com.zalritro.qxzsh.common.CommonFragmentAdapter
import com.zalritro.qxzsh.common.ICancelOrderView
import com.zalritro.qxzsh.common.IGetOrderStatusOptionsView
import com.zalritro.qxzsh.common.IRentCarSuccess
import com.zalritro.qxzsh.common.IReturnCarSuccess
import com.zalritro.qxzsh.ui.activity.orders.collect.CollectOrderActivity
import com.zalritro.qxzsh.ui.fragment.order.OrderFragment
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.popup.BreachContractPopup
import com.zalritro.qxzsh.widget.popup.RightSearchPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.ty.baselibrary.common.BaseActivity
import kotlinx.android.synthetic.main.activity_order.*
import org.jetbrains.anko.startActivity

/**
 * Implements the presenter's view callbacks; the rent, return, cancel, end-lease and
 * change-product success callbacks below only show a toast.
 */
class OrdersActivity : BaseActivity<OrdersPresenter>(), OrdersContract.View, IGetOrderStatusOptionsView, IReturnCarSuccess, IRentCarSuccess, ICancelOrderView {

    override fun getLayoutId(): Int {
        return R.layout.activity_order
    }

    override fun getOrderList(pageDataBean: PageDataBean<OrderBean>) {

    }

    override fun getOrderListFailed() {

    }

    /**
     * Index into options that is marked selected when status options arrive; the default 0 is the
     * added "ALL" entry.
     */
    var curPos = 0
    /**
     * Holds the "ALL" entry followed by the statuses, so a status at tab index i sits at index i +
     * 1 here.
     */
    var options: ArrayList<OrderStatusBean> = arrayListOf()
    private var breachContractPopup: BreachContractPopup? = null
    /**
     * Last damage data received from rgetRetuCarAmtSuccess.
     */
    var liquiDatedDamageBean: LiquiDatedDamageBean? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // Read here but only used once the status tabs exist, to choose the first tab.
        startParam = intent.getStringExtra("startParam")
        // A missing or empty dealer extra becomes "0", which getShopListByUserIdSuccess treats as
        // "select the first shop".
        currentShopId = if (intent.getStringExtra("dealerId").isNullOrEmpty()) {
            "0"
        } else {
            intent.getStringExtra("dealerId")
        }
        // "all" makes getOrderDateOptionsSuccess select the first date option and replace this
        // value with that option's real value.
        currentDateOption = if (intent.getStringExtra("extra_date_option").isNullOrEmpty()) {
            "all"
        } else {
            intent.getStringExtra("extra_date_option")
        }
        // Without a dealer, dealerId stays "".
        if (hasDealer()) {
            dealerId = getDealerId()
        }
        rightSearchPopup = RightSearchPopup(this@OrdersActivity).apply {
            // Stores every popup choice in the activity fields first, so pages selected later see
            // the difference in onPageSelected and refresh themselves.
            selectListener = object : RightSearchPopup.SelectListener {
                override fun onSelect(dateOption: String?, shopId: String?, currentordeTypeOption: String?, startDate: String?, endDate: String?) {
                    currentDateOption = dateOption
                    // An empty type choice is kept as "all" rather than empty.
                    currentorderApplyTnrTypeOption = if (currentordeTypeOption.isNullOrEmpty()) {
                        "all"
                    } else {
                        currentordeTypeOption
                    }
                    currentShopId = shopId
                    currentStartDate = startDate
                    currentEndDate = endDate
                    // For these two date options the tab jumps to the "end_ing" status; the minus
                    // 1 removes the "ALL" offset, and a missing "end_ing" gives 0 - 1 = -1,
                    // clamped to tab 0.
                    if ((dateOption == "lease_end_and_pay" || dateOption == "lease_end_ing") && options.isNotEmpty()) {
                        val indext = options.getItemPositionByName("end_ing") - 1
                        mCommonTl.setCurrentTab(if (indext < 0) 0 else indext, true)

                    }
                    // Applied to whichever fragment is current after any tab switch above.
                    currentFragment?.setShopIdAndDate(currentDateOption, shopId, currentorderApplyTnrTypeOption, currentStartDate, currentEndDate)
                }
            }
        }
        breachContractPopup = BreachContractPopup(this).apply {
            confirmClick = object : BreachContractPopup.onConfirmClick {
                // Shows loading and sends the confirmed damage data to the presenter for saving.
                override fun onClick(liquiDatedDamageBean: LiquiDatedDamageBean?) {
                    showLoading()
                    presenter.saveOrUpdateRetuCarAmt(liquiDatedDamageBean)
                }
            }
        }
        iv_tool_bar_right.expand(20, 20)
        // The popup gets the current lists on every open, so lists that arrived after initViews
        // are still shown; the type list is passed only once its callback has created it.
        iv_tool_bar_right.singleClick {
            rightSearchPopup?.setList(orderStatusBeans)
            rightSearchPopup?.setShopIds(shopBeans)
            if (orderApplyTnrTypeList != null) {
                rightSearchPopup?.setSorderApplyTnrTypeList(orderApplyTnrTypeList!!)
            }
            XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .popupPosition(PopupPosition.Right)//右边
                    .hasStatusBarShadow(true) //启用状态栏阴影
                    .asCustom(rightSearchPopup)
                    .show()
        }
        followLl.singleClick {
            startActivity<CollectOrderActivity>()
        }
    }

    /**
     * Single selection: clears every item, then marks the one at position, which must be a valid
     * index of list.
     */
    private fun setSelect(position: Int, list: List<SelectBean>) {
        for (item in list) {
            item.setSelected(false)
        }
        list[position].setSelected(true)
    }

    /**
     * Collects the values of selected statuses, leaving out the "ALL" placeholder.
     */
    private fun getCurrentOrderStatusBean(): List<String> {
        val tempList = arrayListOf<String>()
        for (item in options) {
            if (item.isSelected() && item.getValue() != "ALL") {
                tempList.add(item.getValue())
            }
        }
        return tempList
    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener {
            this@OrdersActivity.onBackPressed()
        }
    }

    /**
     * The three replies can arrive in any order; the status reply reads the date and shop fields
     * as they are at that moment.
     */
    override fun initData() {
        presenter.getOrderStatusOptions(com.zalritro.qxzsh.getUserId(), "0")
        presenter.getOrderDateOptions()
        presenter.getShopListByUserId(com.zalritro.qxzsh.getUserId())
    }

    /**
     * The page that receives filter and search updates; set to the first page on build and to each
     * newly selected page.
     */
    private var currentFragment: OrderFragment? = null
    /**
     * Date range chosen in the popup; null until the user picks one.
     */
    var currentStartDate: String? = null
    var currentEndDate: String? = null

    override fun returnOrderStatusOptions(orderStatusBeans: List<OrderStatusBean>) {
        // Rebuilds options with "ALL" first so indexes line up with the offset used in the popup
        // callback.
        options.clear()
        val allItem = OrderStatusBean("全部", "ALL")
        options.add(allItem)
        options.addAll(orderStatusBeans)
        options[curPos].setSelected(true)
        // Tabs and titles cover only the returned statuses, not the "ALL" entry.
        val titles = arrayOfNulls<String>(orderStatusBeans.size)
        showLoading()
        for (index in 0 until orderStatusBeans.size) {
            titles[index] = orderStatusBeans[index].getLabel()
            // Each page starts with the date option and shop held at this moment; later changes
            // reach it through onPageSelected or the popup callback.
            mFragments.add(OrderFragment.newInstance(orderStatusBeans[index].getValue(), currentDateOption!!).apply { shopId = currentShopId })
        }
        // Needs at least one status, since page 0 is read directly.
        currentFragment = mFragments[0] as OrderFragment
        mVp.adapter = CommonFragmentAdapter(supportFragmentManager, mFragments)
        // Keeps every page alive, for example 5 pages gives a limit of 4, so each fragment keeps
        // the filters it was last given.
        mVp.offscreenPageLimit = mFragments.size - 1
        mCommonTl.setViewPager(mVp, titles)
        hideLoading()
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {                 //viewpager切换
                currentFragment = mFragments[position] as OrderFragment
                // Pushes filters only when something differs; the type option counts only when
                // both sides are non-empty, so an empty value on either side never triggers a
                // refresh.
                if (currentFragment?.dateOption != currentDateOption ||
                        currentFragment?.shopId != currentShopId ||
                        currentFragment?.startDate != currentStartDate ||
                        currentFragment?.endDate != currentEndDate ||
                        (!TextUtils.isEmpty(currentFragment?.currentorderApplyTnrTypeOption) &&
                                !TextUtils.isEmpty(currentorderApplyTnrTypeOption) &&
                                currentFragment?.currentorderApplyTnrTypeOption != currentorderApplyTnrTypeOption)) {
                    currentFragment?.setShopIdAndDate(currentDateOption, currentShopId, currentorderApplyTnrTypeOption, currentStartDate, currentEndDate)
                }
            }
        })
        // Does nothing when the box is already empty; otherwise clears it, hides the keyboard and
        // sends the empty key to the current page.
        clearDataImg.singleClick {
            //清空搜索框
            if (searchEditText.text.isNullOrEmpty()) {
                return@singleClick
            }
            searchEditText.setText("")
            if (currentFocus != null && currentFocus!!.windowToken != null) {
                val inputmanger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputmanger.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            keyStr = searchEditText.text.toString()
            currentFragment?.setKey(keyStr)
        }
        // On Enter the key is sent even when empty, after the warning toast; returning false
        // leaves the event unconsumed.
        searchEditText.setOnKeyListener { _, keyCode, _ -> //键盘点击事件
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (searchEditText.text.toString().isEmpty()) {
                    toastJ("搜索内容不能为空！")
                }
                if (currentFocus != null && currentFocus!!.windowToken != null) {
                    val inputmanger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputmanger.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                keyStr = searchEditText.text.toString()
                currentFragment?.setKey(keyStr)
            }
            false
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The clear icon shows only while the box has text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    clearDataImg.visibility = View.GONE
                } else {
                    clearDataImg.visibility = View.VISIBLE
                }
            }
        })
        if (!startParam.isNullOrEmpty()) {
            // Here orderStatusBeans is the parameter, the status list, so the index is a tab
            // index; a match at index 0 cannot be told apart from no match and falls through to
            // the when below.
            val startPos = orderStatusBeans.getItemPositionByName(startParam)
            if (startPos > 0) {
                mCommonTl.setCurrentTab(startPos, true)
                return
            }
            when (startParam) {
                "to_all_orders" -> {
                    // A missing "all" status gives 0, the first tab.
                    val pos = orderStatusBeans.getItemPositionByName("all")
                    mCommonTl.setCurrentTab(pos, true)
                }
                "to_today_orders", "to_month_orders" -> {
                    val pos = orderStatusBeans.getItemPositionByName("lease")
                    mCommonTl.setCurrentTab(pos, true)
                }
                "overdue" -> {
                    // The date option is changed before the switch so onPageSelected sees the new
                    // value and pushes it.
                    currentDateOption = "overdue_1day"
                    val pos = orderStatusBeans.getItemPositionByName("all")
                    val alreadyCurrent = mVp.currentItem == pos
                    mCommonTl.setCurrentTab(pos, true)
                    // Selecting the page that is already shown produces no page change, so the
                    // filters are pushed by hand.
                    if (alreadyCurrent) {
                        currentFragment?.setShopIdAndDate(currentDateOption, currentShopId, currentorderApplyTnrTypeOption, currentStartDate, currentEndDate)
                    }
                }
            }

        } else {
            // Without a start parameter the first tab is selected.
            mCommonTl.setCurrentTab(0, true)
        }
    }

    private var startParam: String? = null

    override fun resetAmtSuccess() {
        toastJ("处理成功")
    }

    override fun rgetRetuCarAmtSuccess(liquiDatedDamageBean: LiquiDatedDamageBean?) {
        // Stores the data, hands it to the popup, then shows the popup centered with no move for
        // the keyboard.
        this.liquiDatedDamageBean = liquiDatedDamageBean
        breachContractPopup?.setLiquiDateDamageBean(liquiDatedDamageBean)
        XPopup.Builder(this)
                .isCenterHorizontal(true)
                .moveUpToKeyboard(false)
                .asCustom(breachContractPopup)
                .show()
    }

    /**
     * Request codes matched in onActivityResult; results with any other code are ignored.
     */
    private var scanRequestCodeForRentCar = 102  //租车
    private var scanRequestCodeForReturnCar = 103 //还车
    private var scanRequestCodeForEndLeaseCar = 104

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //处理扫描结果
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == scanRequestCodeForRentCar) {
                AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setContent("确认租赁该商品吗？")
                        .setRightText("确认租赁")
                        .setOnRightListener {
                            val result = data?.getStringExtra("scan_result")
                            val order = data?.getStringExtra("scan_extra_str")
                            showLoading()
                            // Renting sends the order and the scanned code.
                            presenter.carRent(order, result)
                        }
                        .build()
                        .show(supportFragmentManager, "ExitAlertDialog")
            } else if (requestCode == scanRequestCodeForReturnCar) {
                AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setContent("是否确认收租？")
                        .setRightText("确认收租")
                        .setOnRightListener {
                            val order = data?.getStringExtra("scan_extra_str")
                            showLoading()
                            // Returning sends only the order number.
                            presenter.returnCar(order)
                        }
                        .build()
                        .show(supportFragmentManager, "ExitAlertDialog")

            } else if (requestCode == scanRequestCodeForEndLeaseCar) {
                AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setContent("是否确认更换商品？")
                        .setRightText("确认更换商品")
                        .setOnRightListener {
                            val carId = data?.getStringExtra("scan_result")     //新的商品码
                            val order = data?.getStringExtra("scan_extra_str")     //订单号
                            showLoading()
                            // Changing sends the order and the newly scanned product code.
                            presenter.leaseingChangeCar(order, carId)
                        }
                        .build()
                        .show(supportFragmentManager, "ExitAlertDialog")
            }
        }
    }

    override fun returnCarSuccess(order: String) {
        toastJ("处理成功")
    }

    override fun rentCarSuccess() {
        toastJ("处理成功")
    }

    override fun returnCancelOrderSuccess() {
        toastJ("处理成功")
    }

    override fun returnEndLeaseSuccess() {
        toastJ("处理成功")
    }

    override fun returnLeaseChangeCarSuccess() {
        toastJ("处理成功")
    }

    /**
     * 获取筛选订单日期参数下拉框
     */
    override fun getOrderDateOptionsSuccess(orderStatusBeans: List<OrderStatusBean>?) {
        // The list is emptied even when the reply is null, leaving no date options.
        this.orderStatusBeans.clear()
        orderStatusBeans?.let {
            this.orderStatusBeans.addAll(it)
            // "all" takes the first option's value, which requires a non-empty list; otherwise the
            // matching option is selected, or the first when no value matches.
            if (currentDateOption == "all") {
                this.orderStatusBeans[0].setSelected(true)
                currentDateOption = this.orderStatusBeans[0].getValue()
            } else {
                this.orderStatusBeans[this.orderStatusBeans.getItemPositionByName(currentDateOption)].setSelected(true)
            }

        }
    }

    var pageNum = 1
    var pageSize = 10
    var orderStatusBeans: ArrayList<OrderStatusBean> = arrayListOf()
    private var rightSearchPopup: RightSearchPopup? = null
    var dealerId: String = ""
    /**
     * Last search key sent to the current page.
     */
    private var keyStr = ""                 //搜索框
    var shopBeans: ArrayList<OrderStatusBean> = arrayListOf()
    var currentDateOption: String? = "all"      //当前日期选项
    var currentShopId: String? = "0"          //当前门店
    /**
     * Positions match the tab titles and ViewPager pages.
     */
    private val mFragments = arrayListOf<Fragment>()

    /**
     * Returns the first index whose value equals item, or 0 when none does, so "first" and "not
     * found" give the same answer.
     */
    fun List<OrderStatusBean>.getItemPositionByName(item: String?): Int {
        for ((index, value) in this.withIndex()) {
            if (value.getValue() == item) {
                return index
            }
        }
        return 0
    }

    /**
     * 获取门店下拉框
     */
    override fun getShopListByUserIdSuccess(orderStatusBeans: List<OrderStatusBean>?) {
        // Same rules as the date options, with "0" as the "select first shop" value.
        this.shopBeans.clear()
        orderStatusBeans?.let {
            this.shopBeans.addAll(it)
            if (currentShopId == "0") {
                this.shopBeans[0].setSelected(true)
                currentShopId = this.shopBeans[0].getValue()
            } else {
                this.shopBeans[this.shopBeans.getItemPositionByName(currentShopId)].setSelected(true)
            }

        }
    }

    private var orderApplyTnrTypeList: ArrayList<OrderStatusBean>? = null
    /**
     * "all" means no type chosen yet; the type options callback replaces it with the first
     * option's value.
     */
    private var currentorderApplyTnrTypeOption = "all"
    override fun getOrderApplyTnrTypeOptionsOptionsSuccess(orderStatusBeans: List<OrderStatusBean>?) {
        // Reuses the list when it exists so the popup and this activity keep sharing one instance.
        if (orderApplyTnrTypeList != null) {
            orderApplyTnrTypeList!!.clear()
        } else {
            orderApplyTnrTypeList = arrayListOf()
        }
        orderStatusBeans?.let {
            orderApplyTnrTypeList?.addAll(it)
            orderApplyTnrTypeList?.let { data ->
                if (data.isNullOrEmpty()) {
                    return
                }
                if (TextUtils.isEmpty(currentorderApplyTnrTypeOption)) {
                    if (data.size > 0) {
                        data[0].setSelected(true)
                        currentorderApplyTnrTypeOption = data[0].getValue()
                    }
                    return
                } else if ("all" == currentorderApplyTnrTypeOption) {
                    if (data.size > 0) {
                        data[0].setSelected(true)
                        currentorderApplyTnrTypeOption = data[0].getValue()
                        return
                    }
                } else {
                    // A specific option selects its match, or the first item when no value
                    // matches.
                    val itemPos = data.getItemPositionByName(currentorderApplyTnrTypeOption)
                    if (data.size > itemPos) {
                        data[itemPos].setSelected(true)
                    }
                    return
                }
            }

        }
    }

}
