/*
 * Lists the dealer's lease orders with keyword search and paging, and lets the user act on each
 * row. A keyword committed with Enter drives pull-to-refresh on srl, whose listeners ask the
 * presenter for a page. The presenter's callbacks fill or extend SearchOrderAdapter and toggle the
 * empty view. Row buttons open confirm dialogs or ScanActivity, and the scan result leads to a
 * rent or change-goods request. Every success callback toasts and refreshes from page one; a
 * return, or the amount button, fetches the damages amount into the shared BreachContractPopup,
 * whose confirm saves it.
 */
package com.zalritro.qxzsh.ui.activity.orders.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.LiquiDatedDamageBean
import com.zalritro.qxzsh.bean.OrderBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.common.ICancelOrderView
import com.zalritro.qxzsh.common.IRentCarSuccess
import com.zalritro.qxzsh.common.IReturnCarSuccess
import com.zalritro.qxzsh.getDealerId
import com.zalritro.qxzsh.hasDealer
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.scan.ScanActivity
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.popup.BreachContractPopup
import com.lxj.xpopup.XPopup
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.KeyboardUtil
import kotlinx.android.synthetic.main.activity_search_order.*
import org.jetbrains.anko.startActivityForResult

class SearchOrderActivity : BaseActivity<SearchOrderPresenter>(), SearchOrderContract.View, IReturnCarSuccess, IRentCarSuccess, ICancelOrderView {

    override fun getLayoutId(): Int {
        return R.layout.activity_search_order
    }

    /**
     * Search keyword sent with every page request. It changes only when Enter is pressed, so
     * typing alone does not alter the query.
     */
    private var keyStr = ""

    /**
     * Request codes that onActivityResult uses to tell a scan for renting from a scan for swapping
     * goods on a running lease.
     */
    private var scanRequestCodeForRentCar = 102

    private var scanRequestCodeForEndLeaseCar = 104

    /**
     * Built once in initViews and reused for every damages display; rgetRetuCarAmtSuccess fills it
     * before each show.
     */
    private var breachContractPopup: BreachContractPopup? = null

    private var orderBeanList: ArrayList<OrderBean> = arrayListOf()

    /**
     * The adapter is built over orderBeanList; later setNewData and addData calls replace or
     * extend the adapter's data.
     */
    private var orderAdapter = SearchOrderAdapter(orderBeanList)

    var emptyView: View? = null

    /**
     * Stays empty when hasDealer() is false, and is sent unchanged with each order page request.
     */
    var dealerId = ""

    var liquiDatedDamageBean: LiquiDatedDamageBean? = null

    /**
     * pageNum is the page loaded or being loaded, starting at 1; pageSize is the number of rows
     * asked for per request.
     */
    var pageNum = 1
    var pageSize = 10

    /**
     * Installs the placeholder on the adapter but hides it, so it does not show before the first
     * page arrives; getOrderList(PageDataBean) toggles it afterwards.
     */
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无订单!"
        orderAdapter.setEmptyView(emptyView)
        emptyView?.visibility = View.GONE
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        dealerId = if (hasDealer()) getDealerId() else ""

        // Only afterTextChanged does work: the clear icon is visible whenever the field holds
        // text.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                clearDataImg.visibility =
                    if (p0.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        clearDataImg.singleClick {
            searchEditText.setText("")
        }

        // On Enter the keyboard is hidden, the field text is stored as keyStr, and a refresh
        // starts, which resets to page 1. Returning false leaves the key event to the field as
        // well.
        searchEditText.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val tempKeyStr = searchEditText.text.toString()
                if (tempKeyStr.isEmpty()) {
                    toastJ(this, "搜索内容不能为空！")
                }
                currentFocus?.let {
                    if (it.windowToken != null) {
                        val imm =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
                keyStr = searchEditText.text.toString()
                srl.autoRefresh()
            }
            false
        }

        orderAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, _ ->
            }
        // Taps come from the child views registered with addOnClickListener in
        // SearchOrderAdapter.convert; each branch reads the OrderBean at the tapped position.
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.orderBtn -> {
                    val data = adapter.data[position] as OrderBean
                    // orderBtn means different things per status: on a lease with returnStatus R
                    // it asks to confirm a return, and on dealer_confirmed it opens the scanner to
                    // rent. Other statuses do nothing here.
                    when (data.orderStatus) {
                        "lease" -> {
                            if (data.returnStatus == "R") {
                                AlertDialog.Builder(this)
                                    .setTitle("提示")
                                    .setContent("是否确认收租？")
                                    .setRightText("确认收租")
                                    .setOnRightListener {
                                        presenter.returnCar((adapter.data[position] as OrderBean).orderNumber)
                                    }
                                    .build().show(supportFragmentManager, "ExitAlertDialog")
                            }
                        }

                        "dealer_confirmed" -> {
                            // The order number goes to ScanActivity as scan_extra_str and is read
                            // back under the same key in onActivityResult, together with
                            // scan_result.
                            startActivityForResult<ScanActivity>(
                                scanRequestCodeForRentCar,
                                "scan_extra_str" to data.orderNumber,
                                "toAddMotor" to true
                            )
                        }
                    }
                }

                R.id.orderCancelBtn -> {

                    val order = adapter.data[position] as OrderBean
                    AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setLeftText("否")
                        .setRightText("是")
                        .setContent("是否取消该订单？")
                        .setOnRightListener {
                            showLoading()
                            presenter.cancelOrder(order.orderNumber)
                        }
                        .build().show(supportFragmentManager, "ExitAlertDialog")
                }

                R.id.changeCarBtn -> {
                    val data = adapter.data[position] as OrderBean
                    startActivityForResult<ScanActivity>(
                        scanRequestCodeForEndLeaseCar,
                        "scan_extra_str" to data.orderNumber,
                        "toAddMotor" to true
                    )
                }

                R.id.leaseEndBtn -> {
                    val data = adapter.data[position] as OrderBean
                    AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setLeftText("否")
                        .setRightText("是")
                        .setContent("是否结束租赁？")
                        .setOnRightListener {
                            showLoading()
                            presenter.endLease(data.orderNumber)
                        }
                        .build().show(supportFragmentManager, "ExitAlertDialog")

                }

                // Fetches the damages amount for the order; the answer arrives in
                // rgetRetuCarAmtSuccess, which opens the popup for editing.
                R.id.changeAmountBtn -> {
                    showLoading()
                    val data = adapter.data[position] as OrderBean
                    presenter.getRetuCarAmt(data.orderNumber)
                }
            }
        }

        orderRlv.layoutManager = LinearLayoutManager(this)
        orderRlv.adapter = orderAdapter

        setEmptyView()

        srl.autoRefresh()
        // A refresh always restarts at page 1. Load more advances pageNum before asking, and the
        // result handlers step it back when the page fails or comes back empty.
        srl.setOnRefreshListener {
            pageNum = 1
            getOrderList()
        }
        srl.setOnLoadMoreListener {
            pageNum++
            getOrderList()
        }

        breachContractPopup = BreachContractPopup(this)
        // Confirming in the popup saves the edited amount; success lands in resetAmtSuccess, which
        // refreshes the list.
        breachContractPopup?.confirmClick = object : BreachContractPopup.onConfirmClick {
            override fun onClick(liquiDatedDamageBean: LiquiDatedDamageBean?) {
                //修改金额
                showLoading()
                presenter.saveOrUpdateRetuCarAmt(liquiDatedDamageBean)
            }
        }
    }

    override fun initToolBar() {
        tv_tool_bar_title.text = "租赁订单"
        tool_bar_line.visibility = View.VISIBLE
        tool_bar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun getOrderList() {
        presenter.getOrderPageList(pageNum, pageSize, dealerId, keyStr, null)
    }

    /**
     * Branches on the page number the server reports, not on pageNum. Page 1 replaces the rows,
     * scrolls to the top when there are rows, sets the empty view, and clears the no-more-data
     * flag so load more works again after an earlier end. A later page appends its records. An
     * empty later page undoes the increment, e.g. pageNum 3 with no records goes back to 2, and
     * the footer shows no more data.
     */
    override fun getOrderList(pageDataBean: PageDataBean<OrderBean>) {
        if (pageDataBean.current == 1) {
            srl.finishRefresh()
            // When records is null the previous rows stay in the adapter, and the empty view
            // follows whatever data remains.
            if (pageDataBean.records != null) {
                orderAdapter.setNewData(pageDataBean.records)
                if (orderAdapter.data?.isNotEmpty() == true) {
                    findViewById<RecyclerView>(R.id.orderRlv)?.smoothScrollToPosition(0)
                }
            }

            if (orderAdapter.data.isNullOrEmpty()) {
                emptyView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.GONE
            }
            srl.setNoMoreData(false)
        } else {

            if (pageDataBean.records.isNullOrEmpty()) {
                pageNum--
                srl.finishLoadMoreWithNoMoreData()
            } else {
                srl.finishLoadMore(0)
                orderAdapter.addData(pageDataBean.records!!)
            }

        }
    }

    override fun getOrderListFailed() {
        if (pageNum == 1) srl.finishRefresh() else {
            // A failed load-more steps pageNum back so the same page is asked for again.
            pageNum--
            srl.finishLoadMore()
        }
    }

    /**
     * Only RESULT_OK scans are handled. Each dialog holds the request back until the user
     * confirms; order and serial come from the returned intent, and either is null if its extra is
     * absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == scanRequestCodeForRentCar) {
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setContent("确认租赁该商品吗？")
                    .setRightText("确认租赁")
                    .setOnRightListener {
                        val sn = data?.getStringExtra("scan_result")
                        val order = data?.getStringExtra("scan_extra_str")
                        presenter.carRent(order, sn)
                    }
                    .build().show(supportFragmentManager, "ExitAlertDialog")
            } else if (requestCode == scanRequestCodeForEndLeaseCar) {
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setContent("是否确认更换商品？")
                    .setRightText("确认更换商品")
                    .setOnRightListener {
                        val sn = data?.getStringExtra("scan_result")
                        val order = data?.getStringExtra("scan_extra_str")
                        showLoading()
                        presenter.leaseingChangeCar(order, sn)
                    }
                    .build().show(supportFragmentManager, "ExitAlertDialog")
            }
        }
    }

    /**
     * The keyboard is closed before super.onDestroy tears the activity down.
     */
    override fun onDestroy() {
        KeyboardUtil.closeInputKeyboard(this)
        super.onDestroy()
    }

    /**
     * After a return, the list refreshes and the damages for that order are fetched, so the amount
     * popup follows every confirmed return.
     */
    override fun returnCarSuccess(order: String) {
        toastJ(this, "处理成功")
        srl.autoRefresh()
        presenter.getRetuCarAmt(order)
    }

    override fun rentCarSuccess() {
        toastJ(this, "处理成功")
        srl.autoRefresh()
    }

    override fun returnCancelOrderSuccess() {
        toastJ(this, "处理成功")
        srl.autoRefresh()
    }

    override fun returnEndLeaseSuccess() {
        toastJ(this, "处理成功")
        srl.autoRefresh()
    }

    override fun resetAmtSuccess() {
        toastJ(this, "处理成功")
        srl.autoRefresh()
    }

    /**
     * Stores the bean, passes it to the single popup instance and shows that instance horizontally
     * centred through XPopup.
     */
    override fun rgetRetuCarAmtSuccess(liquiDatedDamageBean: LiquiDatedDamageBean?) {
        this.liquiDatedDamageBean = liquiDatedDamageBean
        breachContractPopup?.setLiquiDateDamageBean(liquiDatedDamageBean)
        XPopup
            .Builder(this)
            .isCenterHorizontal(true)
            .asCustom(breachContractPopup)
            .show()
    }

    override fun returnLeaseChangeCarSuccess() {
        toastJ(this, "处理成功")
        srl.autoRefresh()
    }
}
