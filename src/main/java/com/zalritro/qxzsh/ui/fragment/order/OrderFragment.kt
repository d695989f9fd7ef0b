/*
 * Shows one tab of a paged, filterable order list and runs the per-order actions started from its
 * rows. Row buttons open other screens, or ask for confirmation and then call the presenter. The
 * presenter answers through the overridden View callbacks, and most of those end with
 * srl.autoRefresh(), which reloads the list from page 1. pageNum, the filter fields and
 * orderByType are shared between the refresh and load-more listeners and the page callbacks. The
 * return-car flow passes curOrderBean and sbFlag from a row click to rgetRetuCarAmtSuccess.
 * Results from scan and select screens come back through onActivityResult, keyed by request code.
 */
package com.zalritro.qxzsh.ui.fragment.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.ConfirmLeaseCarQrBean
import com.zalritro.qxzsh.bean.ConfirmNotifyBean
import com.zalritro.qxzsh.bean.LiquiDatedDamageBean
import com.zalritro.qxzsh.bean.OrderBean
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.common.IReturnVinWithQrCode
import com.zalritro.qxzsh.ui.activity.orders.confirm.select_car.SelectCarActivity
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.zalritro.qxzsh.ui.activity.orders.rent_money_list.RentMoneyListActivity
import com.zalritro.qxzsh.ui.activity.orders.set_amount.SetAmountActivity
import com.zalritro.qxzsh.ui.activity.scan.ScanActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.flowlayout.TagFlowLayout
import com.zalritro.qxzsh.widget.popup.BreachContractPopup
import com.zalritro.qxzsh.widget.popup.ConfirmVinPopup
import com.zalritro.qxzsh.hasDealer
import com.zalritro.qxzsh.getDealerId
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.copy
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseFragment
import kotlinx.android.synthetic.main.fragment_order.*
import org.jetbrains.anko.internals.AnkoInternals

/**
 * The overrides below are callbacks that receive the outcome of presenter requests, so each action
 * here is split between a click handler that sends a request and an override that handles the
 * answer.
 */
class OrderFragment : BaseFragment<OrderPresenter>(), OrderContract.View,
    IReturnVinWithQrCode {


    /**
     * Read from the "collect" argument and passed unchanged to every getOrderPageList call as a
     * filter.
     */
    var collect: String? = null
    /**
     * 1-based page index. It is reset to 1 on refresh, raised before each load-more, and lowered
     * again when a later page fails or comes back empty, so the next load-more asks for the same
     * page again.
     */
    var pageNum = 1
    var pageSize = 20
    /**
     * Filled from getDealerId() only when hasDealer() is true; otherwise it stays empty.
     */
    var dealerId = ""
    /**
     * Comes from the "value" argument and is sent as the status filter; the value "overdue" also
     * switches the sort options offered by orderScreenLl.
     */
    var orderStatus: String? = null
    var emptyView: View? = null
    /**
     * The adapter is built around this same list, so orderAdapter.data and orderBeanList describe
     * the same rows.
     */
    private val orderBeanList = arrayListOf<OrderBean>()
    private val orderAdapter = OrderListAdapter(this, orderBeanList)
    /**
     * Created once in initView and reused by every rgetRetuCarAmtSuccess call; its confirm click
     * sends the edited bean to saveOrUpdateRetuCarAmt.
     */
    private var breachContractPopup: BreachContractPopup? = null
    /**
     * Set only from returnHasPermission, the answer to the hasPermission request sent in initData.
     */
    private var addMotor: Boolean = false
    /**
     * Search keyword sent with each list request; it is changed through setKey.
     */
    var keyStr: String? = null
    /**
     * Rebuilt on every tap of orderScreenLl; the picker's selected index is read back against this
     * list to get a label and a sort code.
     */
    var orderScreenArray: ArrayList<OrderStatusBean> = arrayListOf()

    /**
     * Returns the text before the first "(", for example "1200(月)" gives "1200"; a string with no
     * "(" comes back whole, since split then yields a single element.
     */
    fun getRental(rental: String): String {
        val split = rental.split("(")
        return if (!isNullOrEmpty(split)) {
            split[0]
        } else rental

    }

    companion object {
        /**
         * Packs the tab's status, date option and collect filter into arguments that initView
         * reads back under the same keys; collect defaults to an empty string.
         */
        fun newInstance(value: String, dateOption: String, collect: String? = ""): OrderFragment {
            val bundle = Bundle()
            val orderFragment = OrderFragment()

            bundle.putString("value", value)
            bundle.putString("dateOption", dateOption)
            bundle.putString("collect", collect)
            orderFragment.arguments = bundle

            return orderFragment
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_order
    }

    /**
     * Reads the arguments over the field defaults, for example dateOption "all" is replaced by the
     * passed value, then wires the adapter, the popups, the paging listeners and the sort picker.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        if (hasDealer()) {
            dealerId = getDealerId()
        }
        orderStatus = this.arguments?.getString("value")
        dateOption = this.arguments?.getString("dateOption")
        collect = this.arguments?.getString("collect")

        orderRlv.layoutManager = LinearLayoutManager(activity)
        orderRlv.adapter = orderAdapter
        setEmptyView()

        breachContractPopup = BreachContractPopup(activity!!)
        breachContractPopup!!.confirmClick = object : BreachContractPopup.onConfirmClick {
            override fun onClick(liquiDatedDamageBean: LiquiDatedDamageBean?) {
                showLoading()
                presenter.saveOrUpdateRetuCarAmt(liquiDatedDamageBean)
            }
        }
        // Rows whose isVisible is false only show a toast saying there is no permission to view
        // franchise store orders; visible rows open OrdersDetailActivity.
        orderAdapter.setOnItemClickListener { adapter, view, position ->
            if ((adapter.data[position] as OrderBean).isVisible) {
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    OrdersDetailActivity::class.java, *arrayOf(
                        Pair(
                            "OrderNumber",
                            (adapter.data[position] as OrderBean).orderNumber
                        ),
                        Pair("outsourcingStatus", "0"),
                        Pair("returnCarAmount", ""),
                        Pair("OrderStatus", (adapter.data[position] as OrderBean).orderStatus)
                    )
                )
            } else {
                toastJ(activity!!, "没有查看加盟店订单的权限")
            }
        }
        // Every row button is ignored for orders the user may not see, so none of the actions
        // below run for them.
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!(adapter.data[position] as OrderBean).isVisible) {
                return@setOnItemChildClickListener
            }

            when (view.id) {
                //租金明细
                R.id.rentDetailBtn -> {
                    AnkoInternals.internalStartActivity(
                        requireActivity(),
                        RentMoneyListActivity::class.java, *arrayOf(
                            Pair(
                                "OrderNumber",
                                (adapter.data[position] as OrderBean).orderNumber
                            ),
                            Pair("OrderStatus", (adapter.data[position] as OrderBean).orderStatus)
                        )
                    )
                }

                //调整租金
                R.id.modifyAmountBtn -> {
                    AnkoInternals.internalStartActivity(
                        requireActivity(),
                        SetAmountActivity::class.java, *arrayOf(
                            Pair(
                                "OrderNumber",
                                (adapter.data[position] as OrderBean).orderNumber
                            )
                        )
                    )
                }
                //取消订单
                R.id.orderCancelBtn -> {
                    // The order is captured before the dialog opens, so the cancel request uses
                    // the row that was tapped.
                    val data = adapter.data[position] as OrderBean
                    AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setLeftText("否")
                        .setRightText("是")
                        .setContent("是否取消该订单？").setOnRightListener {
                            showLoading()
                            presenter.cancelOrder(data.orderNumber)
                        }
                        .build()
                        .show(childFragmentManager, "ExitAlertDialog")
                }

                //复制订单号
                R.id.copyBtn -> {
                    activity!!.copy(orderAdapter.data[position].orderNumber)
                }
                //修改调整费用
                R.id.changeAmountBtn -> {
                    // sbFlag forces rgetRetuCarAmtSuccess to show the breach popup even when
                    // penaltyFlag is not "Y"; curOrderBean supplies the fields that decide whether
                    // its OK button is shown.
                    showLoading()
                    sbFlag = true
                    curOrderBean = adapter.data[position] as OrderBean
                    presenter.getRetuCarAmt((adapter.data[position] as OrderBean).orderNumber)
                }
                //更换商品
                R.id.changeCarBtn -> {
                    // Opens SelectCarActivity under request code 104, so onActivityResult treats
                    // the result as a change of goods and calls leaseingChangeCar with the
                    // "scan_result" and "scan_extra_str" extras.
                    startActivityForResult(
                        AnkoInternals.createIntent(
                            requireActivity(),
                            SelectCarActivity::class.java,
                            arrayOf(
                                Pair(
                                    "OrderNumber",
                                    (adapter.data[position] as OrderBean).orderNumber
                                )
                            )
                        ),
                        scanRequestCodeForEndLeaseCar
                    )
                }
                //跳过绑卡
                R.id.skipBindCardBtn -> {
                    AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setLeftText("否")
                        .setRightText("是")
                        .setContent("是否跳过绑卡？").setOnRightListener {
                            showLoading()
                            presenter.skipBindCard((adapter.data[position] as OrderBean).orderNumber)
                        }
                        .build()
                        .show(childFragmentManager, "ExitAlertDialog")
                }
                //极简模式结束订单
                R.id.simpleReturnBtn -> {
                    // Same rent-collection confirmation as the "lease" and "due_to_still" branches
                    // of orderBtn, but without checking the order status.
                    AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setContent("是否确认收租？")
                        .setRightText("确认收租")
                        .setOnRightListener {
                            showLoading()
                            presenter.returnCar((adapter.data[position] as OrderBean).orderNumber)
                        }
                        .build()
                        .show(childFragmentManager, "ExitAlertDialog")

                }
                //结束租赁
                R.id.leaseEndBtn -> {
                    // Ending a lease first fetches the offline recovery amount;
                    // returnOfflineRecoverAmount then chooses between the plain dialog and the
                    // collection warning before endLease is sent.
                    val order = adapter.data[position] as OrderBean

                    showLoading()
                    presenter.getOfflineRecoverAmount(order.orderNumber)
                }
                R.id.confirmSureBtn -> {
                    val order = adapter.data[position] as OrderBean

                    // The right button sends "Y" (surety needed) and the left sends "N";
                    // returnConfirmSureTyFlag continues the confirm flow only for answers other
                    // than "Y".
                    AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setLeftText("无需担保")
                        .setRightText("需要担保")
                        .setContent("是否需要担保？").setCancelAble(true).setOnRightListener {
                            showLoading()
                            presenter.confirmSurety(order.orderNumber, "Y")
                        }.setOnLeftListener {
                            showLoading()
                            presenter.confirmSurety(order.orderNumber, "N")
                        }
                        .build()
                        .show(childFragmentManager, "ExitAlertDialog")
                }
                // A null mobile is skipped here, and an empty one is rejected inside call().
                R.id.callIv, R.id.ownerTel -> {
                    orderAdapter.data[position].mobile?.let {
                        call(
                            it
                        )
                    }
                }
                //签收
                R.id.orderBtn -> {
                    // Dispatches on status: "dealer_confirmed" starts the confirm chain
                    // confirmLeaseNotify → returnConfirmNotify → confirmLease, "lease" and
                    // "due_to_still" ask to confirm rent collection and then call returnCar, and
                    // any other status does nothing.
                    when ((adapter.data[position] as OrderBean).orderStatus) {
                        "dealer_confirmed" -> {
                            showLoading()
                            val orderBean = adapter.data[position] as OrderBean

                            presenter.confirmLeaseNotify(orderBean.orderNumber)
                        }
                        "lease" -> {
                            AlertDialog.Builder(activity)
                                .setTitle("提示")
                                .setContent("是否确认收租？")
                                .setRightText("确认收租")
                                .setOnRightListener {
                                    showLoading()
                                    presenter.returnCar((adapter.data[position] as OrderBean).orderNumber)
                                }
                                .build()
                                .show(childFragmentManager, "ExitAlertDialog")
                        }
                        "due_to_still" -> {
                            AlertDialog.Builder(activity)
                                .setTitle("提示")
                                .setContent("是否确认收租？")
                                .setRightText("确认收租")
                                .setOnRightListener {
                                    showLoading()
                                    presenter.returnCar((adapter.data[position] as OrderBean).orderNumber)
                                }
                                .build()
                                .show(childFragmentManager, "ExitAlertDialog")
                        }
                    }
                }
            }
        }

        // The back-to-top button is hidden only while the first row is the first visible item;
        // once position 0 scrolls away it shows.
        orderRlv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager: RecyclerView.LayoutManager? = orderRlv.layoutManager
                if ((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0) {
                    toTopCv.visibleOrGone(true)
                } else {
                    toTopCv.visibleOrGone(false)
                }
            }
        })

        toTopCv.singleClick {
            orderRlv.smoothScrollToPosition(0)
        }
        // Refresh always restarts at page 1; getOrderList(pageDataBean) and getOrderListFailed
        // reconcile pageNum with what arrives.
        srl.setOnRefreshListener {
            pageNum = 1
            getOrderList()
        }

        // pageNum is raised before the request, so a failed or empty response has to lower it
        // again.
        srl.setOnLoadMoreListener {
            pageNum += 1
            getOrderList()
        }
        // The label is the same on both branches, but the sort code differs: the overdue tab
        // starts with "" and other tabs with "C", matching the first entry of each picker list
        // below.
        if (orderStatus == "overdue") {
            orderScreenTv.text = "下单时间"
            orderByType = ""
        } else {
            orderScreenTv.text = "下单时间"
            orderByType = "C"
        }
        orderScreenLl.singleClick {
            orderScreenArray.clear()
            // Overdue tabs offer codes "", "A" and "D" for order time and overdue ascending or
            // descending; other tabs offer "C" for order time and "U" for order status.
            if (orderStatus == "overdue") {
                orderScreenArray.add(OrderStatusBean("下单时间", ""))
                orderScreenArray.add(OrderStatusBean("逾期升序", "A"))
                orderScreenArray.add(OrderStatusBean("逾期降序", "D"))
            } else {
                orderScreenArray.add(OrderStatusBean("下单时间", "C"))
                orderScreenArray.add(OrderStatusBean("订单状态", "U"))

            }
            showBussinessType()
        }

    }


    /**
     * This can be called before the view exists, so loading is left to isCanLoadData, which waits
     * for initData.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCanLoadData()
    }

    var isLoad = false
    var isInit = false//是否初始化
    /**
     * Loads at most once per instance, and only after initData has set isInit and the fragment is
     * visible. For example, a visible hint that arrives first returns early, and initData later
     * triggers the load.
     */
    private fun isCanLoadData() {
        if (!isInit) {
            return
        }

        if (userVisibleHint && !isLoad) {
            lazyLoad()
            isLoad = true
        }
    }

    /**
     * Only the first picker column is used. The chosen entry's label and code replace the current
     * sort, and autoRefresh reloads from page 1. setSelectOptions(0) starts the wheel on the first
     * entry whatever sort is active.
     */
    private fun showBussinessType() {
        //条件选择器
        val pvOptions =
            OptionsPickerBuilder(requireContext()) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                orderScreenTv.text = orderScreenArray[options1].label
                orderByType = orderScreenArray[options1].value
                srl.autoRefresh()
            }.setOutSideCancelable(true)
                .setDividerColor(resources.getColor(R.color.c_eeeeee))
                .setTextColorCenter(resources.getColor(R.color.main_color))
                .setTextColorOut(resources.getColor(R.color.c_cccccc))
                .setSubmitColor(Color.parseColor("#72BDB6"))
                .setCancelColor(Color.parseColor("#333333"))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(3f)
                .isAlphaGradient(true)
                .setContentTextSize(17)
                .setSelectOptions(0)
                .isCenterLabel(false)
                .isDialog(false)
                .build<Any>()
        pvOptions.setPicker(orderScreenArray as MutableList<Any>?)
        pvOptions.show()
        pvOptions.setOnDismissListener { }
    }

    //获取订单列表
    private fun getOrderList() {
        // Every request carries all current filter fields, so whichever setter changed them last
        // decides the query.
        presenter.getOrderPageList(
            pageNum,
            pageSize,
            getUserId(),
            shopId,
            currentorderApplyTnrTypeOption,
            keyStr,
            orderStatus,
            dateOption,
            startDate,
            endDate,
            collect,
            orderByType
        )
    }

    /**
     * autoRefresh runs the refresh listener, so a new keyword also resets pageNum to 1.
     */
    fun setKey(keyStr: String?) {
        this.keyStr = keyStr
        lazyLoad()
    }

    //重新获取订单接口
    fun setShopIdAndDate(
        dateOption: String?,
        shopId: String?,
        currentorderApplyTnrTypeOption: String?,
        startDate: String?,
        endDate: String?
    ) {
        // All five filters are overwritten together, so passing null clears a filter instead of
        // keeping the old value.
        this.currentorderApplyTnrTypeOption = currentorderApplyTnrTypeOption
        this.dateOption = dateOption
        this.shopId = shopId
        this.startDate = startDate
        this.endDate = endDate
        lazyLoad()
    }

    /**
     * Defaults used until setShopIdAndDate or the arguments replace them; orderByType is instead
     * set in initView from the tab status.
     */
    var shopId: String? = "0"
    var currentorderApplyTnrTypeOption: String? = "all"
    var dateOption: String? = "all"
    var startDate: String? = null
    var endDate: String? = null
    private var orderByType = ""
    /**
     * isInit must be set before isCanLoadData runs; the permission check with code "3" is answered
     * in returnHasPermission.
     */
    override fun initData() {
        isInit = true
        presenter.hasPermission(getUserId(), "3")
        isCanLoadData()

    }


    /**
     * Loading always goes through the refresh header, so the refresh listener resets pageNum and
     * requests the list.
     */
    fun lazyLoad() {
        srl.autoRefresh()
    }

    /**
     * Becomes true once the first page response has arrived.
     */
    var hasInit = false

    /**
     * The empty view starts hidden so it does not show before the first response;
     * getOrderList(pageDataBean) toggles it after page 1 loads.
     */
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无订单!"
        orderAdapter.setEmptyView(emptyView)
        emptyView?.visibility = View.GONE
    }

    private var sbFlag = false
    /**
     * Page 1 replaces the rows and re-enables load-more, but null records leave the old rows in
     * place. A later page that is empty rolls pageNum back and ends paging. For example, if page 3
     * returns nothing, pageNum goes back to 2, so no further page is requested until a refresh.
     * Otherwise the records are appended.
     */
    override fun getOrderList(pageDataBean: PageDataBean<OrderBean>) {
        hasInit = true
        totalTv.text = "订单总数：" + pageDataBean.total

        if (pageDataBean.current == 1) {
            srl.finishRefresh()
            pageDataBean.records?.let { orderAdapter.setNewData(it) }
            // Clears a no-more-data state left by an earlier load-more, so paging works again
            // after a refresh.
            srl.setNoMoreData(false)

            if (isNullOrEmpty(
                    orderAdapter
                        .data
                )
            ) {
                emptyView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.GONE
            }
        } else {
            if (isNullOrEmpty(pageDataBean.records)) {
                pageNum -= 1
                srl.finishLoadMoreWithNoMoreData()
            } else {
                srl.finishLoadMore(0)
                orderAdapter.addData(pageDataBean.records!!)
            }
        }
    }

    var confirmVinPopup: ConfirmVinPopup? = null
    override fun returnConfirmLeaseBean(
        confirmLeaseCarQrBean: ConfirmLeaseCarQrBean?,
        orderNumber: String
    ) {
        // Four branches, set by isVinCheck() and by whether pageType is "scan"; the bean must not
        // be null here.
        if (confirmLeaseCarQrBean?.isVinCheck()!!) {
            if (confirmLeaseCarQrBean.pageType == "scan") {
                // With a VIN check on a scan page, ScanActivity carries the order number out and
                // back as "scan_extra_str", and request 106 leads to getCarVinWithQrCode in
                // onActivityResult.
                startActivityForResult(
                    AnkoInternals.createIntent(
                        requireActivity(),
                        ScanActivity::class.java,
                        arrayOf(
                            Pair(
                                "scan_extra_str",
                                orderNumber
                            )
                        )
                    ),
                    scanRequestCodeForGetVin
                )
            } else {
                // Otherwise the known VIN is shown in a popup, and the name confirmed there is
                // sent with the bean's carQrCode to carRentWithVin.
                confirmVinPopup =
                    ConfirmVinPopup(activity!!)
                confirmVinPopup!!.vin = confirmLeaseCarQrBean.vin
                XPopup.Builder(
                    activity!!
                ).asCustom(confirmVinPopup).show()
                confirmVinPopup!!.popupClick = object : ConfirmVinPopup.PopupClick {
                    override fun confirmClick(name: String) {
                        showLoading()
                        presenter.carRentWithVin(
                            orderNumber,
                            confirmLeaseCarQrBean?.carQrCode,
                            name
                        )
                    }
                }
            }
        } else {
            // Without a VIN check, a scan page goes through SelectCarActivity under request 102,
            // which onActivityResult confirms before carRent; other pages confirm right away with
            // the bean's QR code.
            if (confirmLeaseCarQrBean.pageType == "scan") {
                startActivityForResult(
                    AnkoInternals.createIntent(
                        requireActivity(),
                        SelectCarActivity::class.java,
                        arrayOf(
                            Pair(
                                "OrderNumber",
                                orderNumber
                            )
                        )
                    ),
                    scanRequestCodeForRentCar
                )
            } else {
                AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setContent("确认租赁该商品吗？")
                    .setRightText("确认租赁")
                    .setOnRightListener {
                        showLoading()
                        presenter.carRent(orderNumber, confirmLeaseCarQrBean.carQrCode)
                    }
                    .build()
                    .show(childFragmentManager, "ExitAlertDialog")
            }
        }
    }

    /**
     * Shows the same VIN popup as the non-scan branch of returnConfirmLeaseBean, but with the QR
     * code that came back from the scan.
     */
    override fun returnCarVinWithQrCode(orderNumber: String?, qrCode: String, vin: String?) {
        confirmVinPopup =
            ConfirmVinPopup(activity!!)
        confirmVinPopup!!.vin = vin
        XPopup.Builder(
            activity!!
        ).asCustom(confirmVinPopup).show()
        confirmVinPopup!!.popupClick = object : ConfirmVinPopup.PopupClick {
            override fun confirmClick(name: String) {
                showLoading()
                presenter.carRentWithVin(
                    orderNumber,
                    qrCode,
                    name
                )
            }
        }
    }

    /**
     * A failed refresh only stops the header, while a failed load-more also undoes the earlier
     * pageNum increase so the same page is asked for again.
     */
    override fun getOrderListFailed() {
        if (pageNum == 1) {
            srl.finishRefresh()
        } else {
            pageNum -= 1
            srl.finishLoadMore()
        }
    }

    override fun returnOrderStatusOptions(orderStatusBeans: MutableList<OrderStatusBean>?) {
    }

    override fun returnHasPermission(what: String?, hasPermission: Boolean) {
        addMotor = hasPermission
    }

    override fun resetAmtSuccess() {
        toastJ(activity!!, "处理成功")
        srl.autoRefresh()
    }

    /**
     * Only "Y" ends the flow here; any other flag, null included, refreshes and continues with
     * confirmLeaseNotify, which leads on to returnConfirmNotify.
     */
    override fun returnConfirmSureTyFlag(orderNumber: String, flag: String?) {
        if (flag == "Y") {
            toastJ(activity!!, "处理成功")
            srl.autoRefresh()
        } else {
            srl.autoRefresh()
            showLoading()
            presenter.confirmLeaseNotify(orderNumber)
        }
    }

    override fun skipBindCardSuccess() {
        toastJ(activity!!, "此订单您已成功跳过绑卡！")
        srl.autoRefresh()
    }

    /**
     * When the bean is empty or isConfirm is false, the lease is confirmed directly. Otherwise a
     * dialog uses the bean's title and content. Its left button reads "查看订单" (view order) in a
     * darker color when the bean has an orderNumber and then opens that order, and reads "取消"
     * (cancel) otherwise. The right button confirms the lease for order.
     */
    override fun returnConfirmNotify(confirmNotifyBean: ConfirmNotifyBean, order: String) {
        if (!isNullOrEmpty(confirmNotifyBean)) {
            if (confirmNotifyBean.isConfirm) {
                AlertDialog.Builder(activity)
                    .setTitle(confirmNotifyBean.confirmTitle)
                    .setContent(confirmNotifyBean.confirmContent)
                    .setLeftTextColor(
                        if (isNullOrEmpty(confirmNotifyBean.orderNumber)) {
                            Color.parseColor("#999999")
                        } else {
                            Color.parseColor("#333333")
                        }
                    )
                    .setLeftText(
                        if (isNullOrEmpty(confirmNotifyBean.orderNumber)) {
                            "取消"
                        } else {
                            "查看订单"
                        }
                    ).setCancelAble(true)
                    .setOnLeftListener {
                        if (!isNullOrEmpty(confirmNotifyBean.orderNumber)) {
                            AnkoInternals.internalStartActivity(
                                requireActivity(),
                                OrdersDetailActivity::class.java, *arrayOf(
                                    Pair(
                                        "OrderNumber",
                                        confirmNotifyBean.orderNumber
                                    ),
                                    Pair("outsourcingStatus", "0"),
                                    Pair("returnCarAmount", ""),
                                    Pair("OrderStatus", confirmNotifyBean.orderNumber)
                                )
                            )
                        }
                    }
                    .setOnRightListener {
                        showLoading()
                        presenter.confirmLease(order)
                    }
                    .build()
                    .show(activity!!.supportFragmentManager, "ExitAlertDialog")
            } else {
                showLoading()
                presenter.confirmLease(order)
            }
        } else {
            showLoading()
            presenter.confirmLease(order)
        }

    }

    /**
     * An amount above zero means the order is in outsourced collection, so a red-styled warning
     * says fees will be reviewed before ending. For example, "0", null or "" falls through to the
     * plain yes/no dialog, while "12.5" shows the warning.
     */
    override fun returnOfflineRecoverAmount(orderNumber: String, amount: String?) {
        if (!isNullOrEmpty(amount)) {
            if (amount!!.toDouble() > 0) {
                AlertDialog.Builder(activity)
                    .setTitle("重要提示")
                    .setLeftText("取消")
                    .setRightText("谨慎确认")
                    .setContentTextColor(
                        -0x10000
                    )
                    .setTitleTextColor(
                        -0x10000
                    )
                    .setRightTextColor(
                        -0x10000
                    )
                    .setContent("由于该订单处于委外催收中，结束订单后需要客服审核人工催收费用，审核结束后会产生结算费用，请知悉。")
                    .setOnRightListener {
                        showLoading()
                        presenter.endLease(orderNumber)
                    }
                    .build()
                    .show(childFragmentManager, "ExitAlertDialog")
                // Returns so that only the warning dialog is shown.
                return
            }
        }

        AlertDialog.Builder(activity)
            .setTitle("提示")
            .setLeftText("否")
            .setRightText("是")
            .setContent("是否结束租赁？")
            .setOnRightListener {
                showLoading()
                presenter.endLease(orderNumber)
            }
            .build()
            .show(childFragmentManager, "ExitAlertDialog")
    }

    /**
     * Each success callback from here on toasts and reloads page 1 so the row reflects its new
     * status.
     */
    override fun rentCarSuccess() {
        toastJ(activity!!, "处理成功")
        srl.autoRefresh()
    }

    /**
     * After a return, the return amount is fetched. rgetRetuCarAmtSuccess shows the breach popup
     * if the returned order carries penaltyFlag "Y".
     */
    override fun returnCarSuccess(orderNumber: String) {
        // curOrderBean is looked up while the current rows are still loaded; it is null when the
        // order is not among the loaded pages. sbFlag is not set on this path, so penaltyFlag
        // alone decides.
        toastJ(activity!!, "处理成功")
        curOrderBean = orderAdapter.data.firstOrNull { it.orderNumber == orderNumber }
        srl.autoRefresh()
        presenter.getRetuCarAmt(orderNumber)

    }

    override fun returnCancelOrderSuccess() {
        toastJ(activity!!, "处理成功")
        srl.autoRefresh()
    }

    override fun returnEndLeaseSuccess() {
        toastJ(activity!!, "处理成功")
        srl.autoRefresh()

    }

    override fun returnLeaseChangeCarSuccess() {
        toastJ(activity!!, "处理成功")
        srl.autoRefresh()
    }

    private var curOrderBean: OrderBean? = null
    var liquiDatedDamageBean: LiquiDatedDamageBean? = null
    /**
     * Because && binds tighter than ||, the popup shows when curOrderBean is non-null with
     * penaltyFlag "Y", or whenever sbFlag was set by changeAmountBtn. sbFlag is cleared so later
     * returns depend on penaltyFlag again. The OK button appears only when returnCarAmount is
     * non-empty and outsourcingStatus is 1.
     */
    override fun rgetRetuCarAmtSuccess(liquiDatedDamageBean: LiquiDatedDamageBean?) {
        this.liquiDatedDamageBean = liquiDatedDamageBean
        val order = curOrderBean
        if (order != null &&
            order.penaltyFlag == "Y" || sbFlag
        ) {
            sbFlag = false
            breachContractPopup?.setLiquiDateDamageBean(liquiDatedDamageBean)
            breachContractPopup?.setIsShowOkButton(
                order != null && !isNullOrEmpty(
                    order.returnCarAmount
                ) &&
                        order.outsourcingStatus == 1
            )
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(false)
                .isCenterHorizontal(true) //是否与中间对齐
                .asCustom(breachContractPopup)
                .show()
        }
    }

    /**
     * The request codes 102, 104 and 106 must stay distinct, because onActivityResult picks the
     * follow-up action from the code alone.
     */
    private val scanRequestCodeForRentCar = 102
    private val scanRequestCodeForGetVin = 106

    /**
     * Only RESULT_OK results are handled. For codes 102 and 104 the extras are read inside the
     * dialog listener, when the user confirms; for 106 the VIN lookup is requested at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == scanRequestCodeForRentCar) {
                AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setContent("确认租赁该商品吗？")
                    .setRightText("确认租赁")
                    .setOnRightListener {
                        val qrCode = data?.getStringExtra("scan_result")
                        val orderNumber = data?.getStringExtra("scan_extra_str")
                        showLoading()
                        presenter.carRent(orderNumber, qrCode)
                    }
                    .build()
                    .show(childFragmentManager, "ExitAlertDialog")
            } else if (requestCode == scanRequestCodeForEndLeaseCar) {
                AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setContent("是否确认更换商品？")
                    .setRightText("确认更换商品")
                    .setOnRightListener {
                        val qrCode = data?.getStringExtra("scan_result")
                        val orderNumber = data?.getStringExtra("scan_extra_str")
                        showLoading()
                        presenter.leaseingChangeCar(orderNumber, qrCode)
                    }
                    .build()
                    .show(childFragmentManager, "ExitAlertDialog")
            } else if (requestCode == scanRequestCodeForGetVin) {
                val qrCode = data?.getStringExtra("scan_result")
                val orderNumber = data?.getStringExtra("scan_extra_str")
                showLoading()
                presenter.getCarVinWithQrCode(orderNumber, qrCode)
            }

        }
    }

    private val scanRequestCodeForEndLeaseCar = 104

    /**
     * An empty number only toasts. RxPermissions is created on the first call and reused. A grant
     * dials directly with ACTION_CALL, a denial that can still be asked again only toasts, and a
     * permanent denial toasts and opens the permission settings through DeviceInfoUtils.
     */
    private fun call(phoneNum: String) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show("电话号码为空")
            return
        }
        Log.d("appdev", "call: $phoneNum")
        if (null == rxPermissions) {
            rxPermissions = activity?.let { RxPermissions(it) }
        }
        rxPermissions!!.requestEachCombined(Manifest.permission.CALL_PHONE)
            .subscribe { permission ->
                if (permission.granted) {// 用户同意使用权限
                    val intent = Intent()
                    intent.action =
                        Intent.ACTION_CALL              //执行动作，直接拨打电话
                    val data = Uri.parse("tel:$phoneNum") //设置号码
                    intent.data = data
                    startActivity(intent)
                } else if (permission.shouldShowRequestPermissionRationale) { // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）
                    ToastUtils.show("拨打电话权限或存储权限被拒绝，请同意该权限")
                } else { // 用户拒绝了该权限，并且选中『不再询问』
                    ToastUtils.show("你已经拒绝拨打电话权限，请去设置里授权")
                    DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                }
            }
    }

    /**
     * Binds an OrderTagAdapter for the given strings to a row's tag layout, with this fragment
     * passed to the adapter.
     */
    fun initTags(tagFl: TagFlowLayout, imgs: List<String>) {
        tagFl.adapter = OrderTagAdapter(imgs, this)
    }


    /**
     * Stays null until call() first needs it, which requires the fragment to be attached to an
     * activity.
     */
    var rxPermissions: RxPermissions? = null

}
