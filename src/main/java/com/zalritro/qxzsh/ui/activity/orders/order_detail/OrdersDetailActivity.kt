/*
 * Shows one lease order and runs the actions on it. initViews reads the order number and flags
 * from the launching intent and binds every button to a presenter call. getOrderDetail then draws
 * the screen from whatever OrderDetailBean the presenter returns. Most actions follow one loop: a
 * click shows a confirm dialog or the loading state, calls the presenter, and the matching success
 * callback toasts and asks for the order detail again, so the whole screen redraws from fresh
 * data. Results from the scan, car-selection and remark screens come back through
 * onActivityResult, routed by the request-code fields. Several click handlers read
 * orderDetailBean, which stays null until the first detail load returns.
 */
package com.zalritro.qxzsh.ui.activity.orders.order_detail

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.ConfirmLeaseCarQrBean
import com.zalritro.qxzsh.bean.ConfirmNotifyBean
import com.zalritro.qxzsh.bean.LiquiDatedDamageBean
import com.zalritro.qxzsh.bean.OrderDetailBean
import com.zalritro.qxzsh.common.IApplyCreditView
import com.zalritro.qxzsh.common.ICancelOrderView
import com.zalritro.qxzsh.common.IHasPermissionView
import com.zalritro.qxzsh.common.ILockGpsView
import com.zalritro.qxzsh.common.IRentCarSuccess
import com.zalritro.qxzsh.common.IReturnCarSuccess
import com.zalritro.qxzsh.common.IReturnOfflineRecoverAmount
import com.zalritro.qxzsh.common.IReturnVinWithQrCode
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorDetailActivity
import com.zalritro.qxzsh.ui.activity.orders.confirm.select_car.SelectCarActivity
import com.zalritro.qxzsh.ui.activity.orders.remark.view.AddOrderRemarkActivity
import com.zalritro.qxzsh.ui.activity.orders.rent_money_list.RentMoneyListActivity
import com.zalritro.qxzsh.ui.activity.orders.returncar.ReturnCarLogActivity
import com.zalritro.qxzsh.ui.activity.orders.tenantry.TenantryActivity
import com.zalritro.qxzsh.ui.activity.scan.ScanActivity
import com.zalritro.qxzsh.utils.DeviceInfoUtils
import com.zalritro.qxzsh.widget.AlertDialog
import com.zalritro.qxzsh.widget.flowlayout.TagFlowLayout
import com.zalritro.qxzsh.widget.popup.BreachContractPopup
import com.zalritro.qxzsh.widget.popup.CommentPopup
import com.zalritro.qxzsh.widget.popup.ConfirmVinPopup
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.copy
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.getUserUUID
import com.zalritro.qxzsh.isNullOrEmpty
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.GlideApp

import kotlinx.android.synthetic.main.activity_order_detail.*

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 * The presenter answers through the contract view and through the extra callback interfaces listed
 * here: lock, return, rent, cancel, permission, credit, VIN and offline recovery. Each of those
 * callbacks is overridden below.
 */
class OrdersDetailActivity :
    BaseActivity<OrdersDetailPresenter>(),
    OrdersDetailContract.View,
    ILockGpsView,
    IReturnCarSuccess,
    IRentCarSuccess,
    ICancelOrderView,
    IHasPermissionView,
    IApplyCreditView,
    IReturnVinWithQrCode,
    IReturnOfflineRecoverAmount {

    /**
     * Cached copy of the last bean passed to getOrderDetail. Until then it is null, and the phone,
     * protocol, car, follow and status handlers that read it through safe calls do nothing useful.
     */
    private var orderDetailBean: OrderDetailBean? = null
    /**
     * Comes from the string extra converted to Int. In rgetRetuCarAmtSuccess the breach popup's OK
     * button is enabled only when this equals 1 and returnCarAmount is non-empty.
     */
    private var outsourcingStatus : Int? = null
    /**
     * Taken from the "OrderNumber" extra and passed to almost every presenter call. The scan and
     * car-selection results carry their own order number in their extras instead.
     */
    private var orderNumber: String? = ""
    private var orderStatus: String? = ""
    private var returnCarAmount: String? = ""
    private val infoAdapter by lazy { InfoAdapter(ArrayList()) }
    private val remarkAdapter by lazy { RemarkAdapter(this, ArrayList()) }
    var confirmVinPopup: ConfirmVinPopup? = null
    var addMotor = false

    /**
     * The four request codes are distinct, so onActivityResult can tell which screen answered.
     * refresh is shared by both the add-remark and the edit-remark launches.
     */
    private var  scanRequestCodeForRentCar = 102
    private var  scanRequestCodeForGetVin = 106
    private var  scanRequestCodeForEndLeaseCar = 104
    private var  refresh = 105

    var commentDialog: CommentPopup? = null
    private var breachContractPopup : BreachContractPopup? = null
    /**
     * Holds the last amount bean from getRetuCarAmt. The popup itself gets its own copy through
     * setLiquiDateDamageBean.
     */
    var liquiDatedDamageBean : LiquiDatedDamageBean? = null
    var rxPermissions: RxPermissions?= null
    /**
     * Filled with "1" to "31" in initViews. The picker index options1 maps straight onto this
     * list, so row 0 is "1".
     */
    var  days  = ArrayList<String>()
    /**
     * Set by the change-amount button so that the next amount result opens the breach popup even
     * when penaltyFlag is not "Y". rgetRetuCarAmtSuccess clears it once the popup is shown.
     */
    var sbFlag : Boolean = false

    override fun initViews(savedInstanceState: Bundle?) {
        // Extras are read before any listener is bound, because the click lambdas capture these
        // fields when they run.
        orderNumber = intent.getStringExtra("OrderNumber")
        orderStatus = intent.getStringExtra("OrderStatus")
        val ss = intent.getStringExtra("outsourcingStatus")
        // A missing extra leaves outsourcingStatus null, which never equals 1 in the popup check.
        outsourcingStatus = ss?.toInt()
        returnCarAmount = intent.getStringExtra("returnCarAmount")
        infoRlv.apply {
            adapter = infoAdapter
        }
        // Only two labels react to a click: the rent row opens RentMoneyListActivity and the
        // bill-day row opens the day picker. Any other row ignores the tap.
        infoAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data.get(position) as OrderDetailBean.LeaseDetailBean
            if (item.label == "租金") {
                startActivity<RentMoneyListActivity>("OrderNumber" to orderNumber,"OrderStatus" to orderStatus)
            }else if(item.label == "账单日"){
                showDaysPicker()
            }
        }
        remarkRlv.apply {
            adapter = remarkAdapter
        }
        remarkAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.editBtn -> {
                    // The position is read straight from the adapter's current data, so it
                    // reflects the list as last set by getOrderDetail.
                    val b = adapter.data[position] as OrderDetailBean.LeaseOrderRemarkBean
                    // A null or empty image list is swapped for a new empty ArrayList, so the edit
                    // screen always receives a list extra.
                    val arr: List<String> = if (isNullOrEmpty(b.imgListInfo)) {
                        ArrayList<String>()
                    } else {
                        b.imgListInfo
                    }
                    // Opens the remark editor in edit mode with the existing id, text, visibility
                    // and images. It uses the refresh code, so coming back with RESULT_OK reloads
                    // the order detail.
                    startActivityForResult<AddOrderRemarkActivity>(refresh,"type" to "extra_type_edit",
                        "OrderNumber" to orderNumber,"extra_id" to b.id,"extra_content" to b.contentDescribe,"extra_visible" to b.isVisible,"extra_data_list" to  arr)

                }
                R.id.deleteBtn -> {
                    AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setLeftText("否")
                        .setRightText("是")
                        .setContent("是否删除该备注？")
                        .setOnRightListener{
                            showLoading()
                            var b = adapter.data[position] as OrderDetailBean.LeaseOrderRemarkBean
                            // The item is looked up again inside the dialog listener when "yes" is
                            // pressed. deleteRemarkSuccess then reloads everything through
                            // initData.
                            presenter.deleteOrderRemark(b.id)
                        }.build().show(supportFragmentManager, "ExitAlertDialog")
                }
            }
        }
        returnCarLogBtn.singleClick{
            val intent = Intent(this, ReturnCarLogActivity::class.java)
            intent.putExtra("OrderNumber",orderNumber)
            startActivity(intent)
        }
        confirmRentTv.singleClick {
            showLoading()
            // The answer arrives in returnConfirmNotify, which may show an extra confirmation
            // before confirmLease is called.
            presenter.confirmLeaseNotify(orderNumber)
        }
        confirmReturnTv.singleClick {
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setContent("是否确认收租？")
                .setRightText("确认收租")
                .setOnRightListener{
                    // No loading state is shown here. returnCarSuccess later reloads the detail
                    // and also requests the return amount.
                    presenter.returnCar(orderNumber)
                }.build().show(supportFragmentManager, "ExitAlertDialog")
        }
        merchantPhoneTv.singleClick {
            // The call is placed only when the bean has a non-empty mobile. call() checks for
            // emptiness once more before asking for the phone permission.
            val mobile = orderDetailBean?.mobile
            if (!mobile.isNullOrEmpty()) {
                call(mobile!!)
            }

        }
        cancelTv.singleClick {
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setLeftText("否")
                .setRightText("是")
                .setContent("是否取消该订单？")
                .setOnRightListener{
                    showLoading()
                    presenter.cancelOrder(orderNumber)
                }.build().show(supportFragmentManager, "ExitAlertDialog")
        }
        protocolTv.expand(20,20)
        protocolTv.singleClick {
            // The URL is taken from the cached bean at click time and handed to ACTION_VIEW.
            val agreementUrl = orderDetailBean?.agreement?.agreementUrl
            val uri = Uri.parse(agreementUrl)
            val intent = Intent(Intent.ACTION_VIEW,uri)
            startActivity(intent)
        }
        carNumberTv.singleClick {
            val s = orderDetailBean?.carInfoId
            startActivity<MotorDetailActivity>("extra_id" to s)
        }
        moreCarInfoCl.singleClick { 
            // Unlike carNumberTv above, this launch is skipped when carInfoId is null or empty.
            val carInfoId = orderDetailBean?.carInfoId
            if (!carInfoId.isNullOrEmpty()) {
                startActivity<MotorDetailActivity>("extra_id" to carInfoId)
            }
        }
        moreUserInfoCl.singleClick {
            startActivity<TenantryActivity>("OrderNumber" to orderNumber)
        }
        leaseEndTv.singleClick {//正常结租
            showLoading()
            // Normal lease end starts by asking for the offline recovery amount.
            // returnOfflineRecoverAmount then chooses between the red warning dialog and the plain
            // one before endLease is called.
            presenter.getOfflineRecoverAmount(orderNumber)
        }
        changeAmountTv.singleClick {
            showLoading()
            // The flag must be set before the request, because rgetRetuCarAmtSuccess reads it to
            // force the breach popup open.
            sbFlag = true
            presenter.getRetuCarAmt(orderNumber)
        }
        changeCarTv.singleClick {//更换车辆
            // Reuses scanRequestCodeForEndLeaseCar. The selected order and car come back in
            // onActivityResult and go to leaseingChangeCar.
            startActivityForResult<SelectCarActivity>(scanRequestCodeForEndLeaseCar,"OrderNumber" to orderNumber)
        }
        creditDeductionTv.singleClick {
            showLoading()
            // Sends the order together with the current user's UUID. returnApplyCreditSuccess
            // reloads the screen.
            presenter.applyCreditDeduction(orderNumber,getUserUUID())
        }
        simpleReturnTv.singleClick {
            showLoading()
            // Calls the same presenter method as confirmReturnTv, but with no confirm dialog.
            presenter.returnCar(orderNumber)
        }

        // Built once and reused for every amount result. Its confirm button sends the bean as
        // edited in the popup to saveOrUpdateRetuCarAmt, and resetAmtSuccess reloads afterwards.
        breachContractPopup = BreachContractPopup(this)
        breachContractPopup?.confirmClick = object : BreachContractPopup.onConfirmClick {
            override fun onClick(liquiDatedDamageBean : LiquiDatedDamageBean?) {
                showLoading()
                presenter.saveOrUpdateRetuCarAmt(liquiDatedDamageBean)
            }
        }

        //账单日
        for (i in 1..31) {
            // Values are stored as strings because the picker and setBillDay both take the day as
            // text.
            days.add(""+i)
        }

        confirmSureTyTv.singleClick { //确认是否需要担保
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setLeftText("无需担保")
                .setRightText("需要担保")
                .setContent("是否需要担保？")
                .setCancelAble(true)
                .setOnRightListener{
                    showLoading()
                    // The right button sends "Y" and the left sends "N". returnConfirmSureTyFlag
                    // reacts to the flag it gets back.
                    presenter.confirmSurety(orderNumber,"Y")
                }.setOnLeftListener {
                    showLoading()
                    presenter.confirmSurety(orderNumber,"N")
                }.build().show(supportFragmentManager, "ExitAlertDialog")
        }
        submitTv.singleClick {//新增备注
            // Add mode passes only the order number. The result comes back on the refresh code.
            startActivityForResult<AddOrderRemarkActivity>(refresh,"type" to "extra_type_add",
                "OrderNumber" to orderNumber)
        }
        copyTv.singleClick { 
            // Copies whatever text the view currently shows, which is empty before the first load.
            copy(orderNumTv.text.toString())
        }
        userNameCopyTv.singleClick {
            copy(userNameTv.text.toString())
        }
        phoneCopyTv.singleClick {
            copy(merchantPhoneTv.text.toString())
        }
        iv_tool_bar_right.singleClick {
            // Does nothing until a detail has loaded. Inside run, collect means the bean's field,
            // which is why the activity's own orderNumber has to be reached through the qualified
            // this.
            orderDetailBean?.run {
                AlertDialog.Builder(this@OrdersDetailActivity)
                    .setTitle("提示")
                    .setContent("是否${if (collect == "N") "" else "取消"}关注此订单？")
                    .setRightText("是")
                    .setLeftText("否")
                    .setOnRightListener {
                        showLoading()
                        // Sends the opposite of the current value: "N" becomes "Y", and anything
                        // else becomes "N". updateOrderCollect then stores the result.
                        presenter.orderCollect(if (collect == "N") "Y" else "N", this@OrdersDetailActivity.orderNumber)
                    }.build().show(supportFragmentManager, "ExitAlertDialog")
            }
        }

    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        // This placeholder title is replaced by orderStatusDesc once the detail arrives.
        tv_tool_bar_title.text = "订单详情"
    }

    /**
     * The success callbacks call this method again to reload the screen. Each reload fetches the
     * detail again and also repeats the permission check for code "3".
     */
    override fun initData() {
        presenter.getOrderDetail(orderNumber!!)
        presenter.hasPermission(com.zalritro.qxzsh.getUserId(), "3")
    }

    override fun getOrderDetail(orderDetailBean: OrderDetailBean) {
        // The bean is cached first, because initOrderStatusTv and the click handlers read the
        // field rather than the parameter.
        this.orderDetailBean = orderDetailBean
        orderNumTv.text = orderDetailBean.orderNumber
        copyTv.visibleOrGone(true)
        createTimeTv.text = orderDetailBean.creationDate
        iv_tool_bar_right.visibility = View.VISIBLE
        // A collect value of "Y" means the order is already followed.
        initIvToolbarRight("Y" == orderDetailBean.collect)
        deadlineTimeTv.text = orderDetailBean.deadline
        nextTimeTv.text = orderDetailBean.nextDeductionDate
        // The finish-time label and value are hidden together when orderFinishTime is null or
        // empty.
        endTimeTv.visibility = if (orderDetailBean.orderFinishTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        endTime.visibility = if (orderDetailBean.orderFinishTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        endTimeTv.text = orderDetailBean.orderFinishTime
        endNameGroup.visibleOrGone(!orderDetailBean.orderFinishOperator.isNullOrEmpty())
        nextTimeGroup.visibleOrGone(!orderDetailBean.nextDeductionDate.isNullOrEmpty())
        endNameTv.text = orderDetailBean.orderFinishOperator
        userNameTv.text = orderDetailBean.userName
        suggestTv.text = orderDetailBean.leaseProposal
        merchantPhoneTv.text = orderDetailBean.mobile
        // Assigning flags wipes every other paint flag, including anti-aliasing. That is why
        // anti-aliasing is switched back on in the next line.
        merchantPhoneTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG // 下划线
        merchantPhoneTv.paint.isAntiAlias = true // 抗锯齿
        if (!orderDetailBean.carNumber.isNullOrEmpty()) {
            carNumberTv.text = orderDetailBean.carNumber
            carNumberInfoTv.visibility = View.VISIBLE
            carNumberTv.visibility = View.VISIBLE
            carNumberTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            carNumberTv.paint.isAntiAlias = true
        }else{
            carNumberInfoTv.visibility = View.GONE
            carNumberTv.visibility = View.GONE
        }
        // The "more car info" row appears only when there is a carInfoId to open.
        if (!orderDetailBean.carInfoId.isNullOrEmpty()) {
            moreCarInfoGroup.visibility = View.VISIBLE
        }else{
            moreCarInfoGroup.visibility = View.GONE
        }
        // The status description becomes the title. initOrderStatusTv may overwrite it later with
        // the overdue text.
        tv_tool_bar_title.text = orderDetailBean.orderStatusDesc
        carInfoTv.text = orderDetailBean.productName
        returnCarLogBtn.visibility = if ("Y" == orderDetailBean.retuCarInfoButtonShow) View.VISIBLE else View.GONE
        motorModelTv.text = String.format(getString(R.string.model_name_format), orderDetailBean.modelName)

        GlideApp.with(this)
            .load(orderDetailBean.showPic)
            .centerCrop()
            .into(carImgRiv)
        merchantNumTv.text = orderDetailBean.dealerName
        merchantAddressTv.text = orderDetailBean.dealerAddress
        // Each LeaseDetailBean becomes one row. Clicks on rows are handled by label in initViews.
        infoAdapter.setNewData(orderDetailBean.leaseDetail)

        if(!orderDetailBean.cancelButtonShowText.isNullOrEmpty()){
            cancelTv.text = orderDetailBean.cancelButtonShowText
            cancelTv.visibility = View.VISIBLE
        } else{
            cancelTv.visibility = View.GONE
        }

        // With a null agreement, protocolTv keeps whatever visibility it had before.
        if (orderDetailBean.agreement != null) {
            if ("Y" == orderDetailBean.agreement.status) {
                protocolTv.visibility = View.VISIBLE
            }else{
                protocolTv.visibility = View.GONE
            }
        }

        // Each action button is driven by its own "Y" flag or non-empty text from the server. Any
        // other value hides the button.
        leaseEndTv.visibility = if ("Y" == orderDetailBean.leaseEndButtonShow) View.VISIBLE else View.GONE
        creditDeductionTv.visibility = if ("Y" == orderDetailBean.creditDeductionButtonShow) View.VISIBLE else View.GONE
        if(!orderDetailBean.changeAmountShowText.isNullOrEmpty()){
            changeAmountTv.visibility = View.VISIBLE
            changeAmountTv.text = orderDetailBean.changeAmountShowText
        }else{
            changeAmountTv.visibility = View.GONE
        }
        confirmReturnTv.visibility = if ("Y" == orderDetailBean.returnCarButtonShow) View.VISIBLE else View.GONE
        if("Y" == orderDetailBean.veryJaneMentionCarButtonShow){
            simpleReturnTv.visibility = View.VISIBLE
            simpleReturnTv.text = orderDetailBean.veryJaneMentionButtonText
        }else{
            simpleReturnTv.visibility = View.GONE
        }

        changeCarTv.visibility = if ("Y" == orderDetailBean.changCarButtonShow) View.VISIBLE else View.GONE
        // This may be overridden by initOrderStatusTv, which runs after it. For dealer_confirmed
        // it hides the button when the cancel text equals that literal.
        confirmRentTv.visibility = if ("dealer_confirmed" == orderDetailBean.orderStatus) View.VISIBLE else View.GONE
        confirmSureTyTv.visibility = if ("surety_confirmed" == orderDetailBean.orderStatus) View.VISIBLE else View.GONE

        //担保人信息
        val suretyUserName = orderDetailBean.suretyUserName
        // The whole guarantor group is hidden when there is no guarantor name. Any field that is
        // null keeps the text it had before.
        if(suretyUserName.isNullOrEmpty()){
            dbrGroup.visibility = View.GONE
        }else{
            dbrGroup.visibility = View.VISIBLE
            if(suretyUserName != null){
                dbrNameTv.text = suretyUserName
            }
            val suretyIdNo = orderDetailBean.suretyIdNo
            if(suretyIdNo != null){
                dbrIdNoTv.text = suretyIdNo
            }
            val suretyMobile = orderDetailBean.suretyMobile
            if(suretyMobile != null){
                dbrPhoneTv.text = suretyMobile
            }
        }
        // This has to run after the button and title lines above, because its status branches
        // overwrite the title text, its colour and confirmRentTv.
        initOrderStatusTv(orderDetailBean)
        initGpsUI(orderDetailBean)
        remarkAdapter.setNewData(orderDetailBean.leaseOrderRemarkInfo)
        initTags(tagFl,orderDetailBean.imgLabelList)
    }

    /**
     * Switches the toolbar icon between followed and not followed. The followed image gets a
     * 50dp-wide slot and the other a 44dp one, both 20dp high, converted to pixels by dip.
     */
    private fun initIvToolbarRight(flag: Boolean) {
        if (flag) {
            iv_tool_bar_right.layoutParams.width = dip(50)
            iv_tool_bar_right.layoutParams.height = dip(20)
            iv_tool_bar_right.setImageResource(R.mipmap.followed)
        } else {
            iv_tool_bar_right.layoutParams.width = dip(44)
            iv_tool_bar_right.layoutParams.height = dip(20)
            iv_tool_bar_right.setImageResource(R.mipmap.following)
        }
    }

    /**
     * A new ImgTagAdapter is built on every call, so each reload replaces the previous tags
     * completely.
     */
    fun initTags(
        tagFl: TagFlowLayout,
        imgs: List<String>
    ) {
        val tagAdapter = ImgTagAdapter(imgs, this)
        tagFl.adapter = tagAdapter
    }

    /**
     * Shows the lock controls when the car has a lock: the unlocked state offers a lock button,
     * the locked state offers an unlock button, and otherwise only the status text appears. The
     * location check that follows decides gpsCl's final visibility. For example, when isHasLock is
     * true and isShowLocation is false, the container still ends up hidden.
     */
    private fun initGpsUI(detailBean: OrderDetailBean) {
        if (detailBean.isHasLock) {
            gpsCl.visibility = View.VISIBLE
            lockGpsTv.visibility = View.VISIBLE
            if (detailBean.isShowLockButton) {
                carStatusIv.visibleOrGone(true)
                carStatusIv.setImageResource(R.mipmap.status_unlock)
                lockGpsTv.setImageResource(R.mipmap.lock_car_btn)
            } else if (detailBean.isShowUnLockButton) {
                // In both button branches carStatusTv is left in whatever state it had.
                carStatusIv.setImageResource(R.mipmap.status_locked)
                carStatusIv.visibleOrGone(true)
                lockGpsTv.setImageResource(R.mipmap.unlock_car_btn)
            } else {
                lockGpsTv.visibleOrGone(false)
                carStatusIv.visibleOrGone(false)
                carStatusTv.visibleOrGone(true)
                carStatusTv.text = detailBean.gpsLockStatusDesc
            }
            // The click object receives this bean. Its lock and unlock results come back through
            // returnLock and returnUnLock, which reload the screen.
            lockGpsTv.singleClick(block = LockGpsClick(detailBean, this))
        } else {
            gpsCl.visibility = View.GONE
            carStatusTv.visibility = View.GONE
        }
        if (detailBean.isShowLocation) {
            gpsCl.visibility = View.VISIBLE
            // The trace click is bound only when location is shown, and it receives the same bean.
            lookTraceBtn.singleClick(block = LookTraceClick(detailBean, this))
        } else {
            gpsCl.visibility = View.GONE
        }
    }

    override fun setBillDaySuccess(s : String) {
        // The server message is shown only when it is non-empty. The screen reloads either way.
        if(s.isNotEmpty()){
            toastJ(this,s)
        }
        initData()
    }
    override fun deleteRemarkSuccess() {
        ToastUtils.show("处理成功")
        initData()
    }

    override fun insertRemarkSuccess() {
        ToastUtils.show("处理成功")
        initData()
    }

    override fun updateRemarkSuccess() {
        ToastUtils.show("处理成功")
        initData()
    }

    override fun updateOrderCollect(collect: String) {
        // The cached bean is updated without a reload, so the next toolbar click sends the
        // opposite value again.
        orderDetailBean?.collect = collect
        if (collect != "N") {
            toastJ(this,"关注成功")
            initIvToolbarRight(true)
        }else{
            toastJ(this,"取消关注成功")
            initIvToolbarRight(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    /**
     * Colours the toolbar title by status code. Codes not listed here keep the current colour. The
     * parameter is shadowed by the status string, so the rest of the method reads the
     * orderDetailBean field.
     */
    private fun initOrderStatusTv(orderStatus: OrderDetailBean?) {
        val orderStatus = orderStatus?.orderStatus
        when (orderStatus) {
            "user_sign_up" -> {
                tv_tool_bar_title.setTextColor(resources.getColor(R.color.c_1A6AFF))
            }
            "user_obligation"-> {
                tv_tool_bar_title.setTextColor(resources.getColor(R.color.c_ff4fb6))
            }
            "surety_ing"->{
                tv_tool_bar_title.setTextColor(resources.getColor(R.color.c_01e06d))
            }
            "surety_confirmed" -> {
                tv_tool_bar_title.setTextColor(resources.getColor(R.color.c_01e06d))
            }
            "dealer_confirmed" -> {
                tv_tool_bar_title.setTextColor(resources.getColor(R.color.c_FFBF3D))
                if(orderDetailBean?.cancelButtonShowText == "待取消"){
                    confirmRentTv.visibility = View.GONE
                }else{
                    confirmRentTv.visibility = View.VISIBLE
                }
            }
            "lease" -> {
                // A repaymentStatus of "N" means overdue: the title turns red and shows the
                // overdue-days text, for example 已逾期(3天) if overdueDaysStr is "3天".
                if (this.orderDetailBean?.repaymentStatus == "N") {
                    tv_tool_bar_title.setTextColor(resources.getColor(R.color.c_ff0000))
                    tv_tool_bar_title.text = "已逾期(${orderDetailBean!!.overdueDaysStr})"
                } else {
                    tv_tool_bar_title.setTextColor(resources.getColor(R.color.c_00acb1))
                }
                confirmReturnTv.text = orderDetailBean?.returnCarButtonText
            }
            "lease_end_ing" -> {
                // Same overdue check as lease, but the title is set without a day count.
                if(orderDetailBean?.repaymentStatus == "N"){
                    tv_tool_bar_title.setTextColor(resources.getColor(R.color.c_ff0000))
                    tv_tool_bar_title.text = "已逾期"
                }else{
                    tv_tool_bar_title.setTextColor(resources.getColor(R.color.c_00acb1))
                }
                confirmReturnTv.text = orderDetailBean?.returnCarButtonText

            }
            "due_to_still" -> {
                confirmReturnTv.text = orderDetailBean?.returnCarButtonText
            }
            "order_cancel", "lease_end" ->{
                tv_tool_bar_title.setTextColor(resources.getColor(R.color.c_999999))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed child screens are ignored. Each branch below matches one of the
        // request-code fields.
        if (resultCode == RESULT_OK) {
            if (requestCode == scanRequestCodeForRentCar) {
                // The car confirmation is shown first. The order and car numbers come from the
                // result extras when "confirm" is tapped, not from the orderNumber field.
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setContent("确认租赁该商品吗？")
                    .setRightText("确认租赁")
                    .setOnRightListener{
                        val orderNumber = data?.getStringExtra("scan_extra_str")
                        val carNumber = data?.getStringExtra("scan_result")
                        presenter.carRent(orderNumber,carNumber)
                    }.build().show(supportFragmentManager, "ExitAlertDialog")
            } else if (requestCode == scanRequestCodeForEndLeaseCar) {
                // Same pattern for changing the car, using SelectCarActivity's result extras.
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setContent("是否确认更换商品？")
                    .setRightText("确认更换商品")
                    .setOnRightListener{
                        val orderNumber = data?.getStringExtra("scan_extra_str")
                        val carNumber = data?.getStringExtra("scan_result")
                        presenter.leaseingChangeCar(orderNumber,carNumber)
                    }.build().show(supportFragmentManager, "ExitAlertDialog")
            } else if (requestCode == refresh) {
                // Back from adding or editing a remark, the detail is fetched again.
                showLoading()
                orderNumber?.let { presenter.getOrderDetail(it) }
            }else if (requestCode == scanRequestCodeForGetVin) {
                // A VIN scan result goes to getCarVinWithQrCode. Its answer opens the VIN popup in
                // returnCarVinWithQrCode.
                val carNumber = data?.getStringExtra("scan_result")
                val orderNumber = data?.getStringExtra("scan_extra_str")
                showLoading()
                presenter.getCarVinWithQrCode(orderNumber,carNumber)
            }
        }
    }

    override fun returnCarSuccess(orderNumber: String) {
        toastJ(this,"处理成功")
        showLoading()
        // The two requests are sent one after the other. The amount answer reaches
        // rgetRetuCarAmtSuccess, which shows the breach popup only when penaltyFlag is "Y" or
        // sbFlag is set.
        presenter.getOrderDetail(orderNumber)
        presenter.getRetuCarAmt(orderNumber)
    }

    override fun rentCarSuccess() {
        toastJ(this, "处理成功")
        showLoading()
        orderNumber?.let { presenter.getOrderDetail(it) }
    }

    /**
     * Asks for CALL_PHONE and dials directly once it is granted. A refusal that can still be asked
     * again only shows a toast. A permanent refusal shows a toast and sends the user to the
     * permission settings.
     */
    private fun call(phoneNum: String) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show("电话号码为空")
            return
        }
        // Created lazily and then kept, so repeated calls reuse the same RxPermissions.
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(this)
        }
        // requestEachCombined emits one combined Permission, and its three states map onto the
        // three branches below.
        rxPermissions!!.requestEachCombined(Manifest.permission.CALL_PHONE)
            .subscribe { permission: Permission ->
                if (permission.granted) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_CALL
                    intent.data = Uri.parse("tel:$phoneNum")
                    startActivity(intent)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.show("拨打电话权限或存储权限被拒绝，请同意该权限")
                } else {
                    ToastUtils.show("你已经拒绝拨打电话权限，请去设置里授权")
                    DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                }
            }
    }

    override fun returnCancelOrderSuccess() {
        toastJ(this,"处理成功")
        showLoading()
        // Reloads so the cancel button and the status reflect the cancelled order.
        orderNumber?.let { presenter.getOrderDetail(it) }
    }

    override fun returnEndLeaseSuccess() {
        toastJ(this,"处理成功")
        // The end-lease, amount-reset and change-car results all just toast and reload.
        orderNumber?.let { presenter.getOrderDetail(it) }
    }

    override fun resetAmtSuccess() {
        toastJ(this,"处理成功")
        orderNumber?.let { presenter.getOrderDetail(it) }
    }

    override fun returnLeaseChangeCarSuccess() {
        toastJ(this,"处理成功")
        orderNumber?.let { presenter.getOrderDetail(it) }
    }

    /**
     * Four paths, chosen by isVinCheck and pageType. With a VIN check, "scan" opens ScanActivity
     * on the VIN code and anything else opens the VIN popup. Without one, "scan" opens
     * SelectCarActivity on the rent code and anything else shows a confirm dialog that rents using
     * carQrCode.
     */
    override fun returnConfirmLeaseBean(confirmLeaseCarQrBean: ConfirmLeaseCarQrBean?, orderNumber: String?) {
        if (confirmLeaseCarQrBean?.isVinCheck!!) {
            if (confirmLeaseCarQrBean?.pageType == "scan") {
                startActivityForResult<ScanActivity>(scanRequestCodeForGetVin,"scan_extra_str" to orderNumber)
            }else{
                // A fresh popup is built each time. Its click listener is attached after show, and
                // the confirmed name is sent with the car's QR code to carRentWithVin.
                confirmVinPopup = ConfirmVinPopup(this)
                confirmVinPopup?.vin = confirmLeaseCarQrBean?.vin
                XPopup.Builder(this).asCustom(confirmVinPopup).show()
                confirmVinPopup?.popupClick = object : ConfirmVinPopup.PopupClick{
                    override fun confirmClick(name : String) {
                        showLoading()
                        presenter.carRentWithVin(orderNumber, confirmLeaseCarQrBean?.carQrCode,name)
                    }
                }
            }
        } else{
            // This branch runs only when isVinCheck is false.
            if (confirmLeaseCarQrBean?.pageType == "scan") {
                startActivityForResult<SelectCarActivity>(scanRequestCodeForRentCar,"OrderNumber" to orderNumber)
            }else{
                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setContent("确认租赁该商品吗？")
                    .setRightText("确认租赁")
                    .setOnRightListener{
                        showLoading()
                        presenter.carRent(orderNumber,confirmLeaseCarQrBean?.carQrCode)
                    }.build().show(supportFragmentManager, "ExitAlertDialog")
            }
        }
    }

    override fun returnConfirmSureTyFlag(orderNumber: String?, flag: String?) {
        // "Y" simply reloads. Any other flag also reloads, then sends the same confirmLeaseNotify
        // request that confirmRentTv makes.
        if("Y" == flag){
            toastJ(this,"处理成功")
            orderNumber?.let { presenter.getOrderDetail(it) }
        }else{
            orderNumber?.let { presenter.getOrderDetail(it) }
            showLoading()
            presenter.confirmLeaseNotify(orderNumber)
        }
    }

    override fun returnConfirmNotify(confirmNotifyBean: ConfirmNotifyBean, order: String) {
        // When confirmation is needed, the dialog offers two choices: the right button goes on
        // with confirmLease for the original order, and the left button opens the related order if
        // the bean names one. Otherwise confirmLease is called straight away.
        if (!isNullOrEmpty(confirmNotifyBean) && confirmNotifyBean.isConfirm) {
            val orderNumber = confirmNotifyBean.orderNumber
            AlertDialog.Builder(this)
                .setTitle(confirmNotifyBean.confirmTitle)
                .setContent(confirmNotifyBean.confirmContent)
                .setCancelAble(true)
                .setLeftTextColor(if (orderNumber.isNullOrEmpty()) Color.parseColor("#999999") else Color.parseColor("#333333"))
                .setLeftText(if (orderNumber.isNullOrEmpty()) "取消" else "查看订单")
                .setCancelAble(true)
                .setOnLeftListener {
                    if (!confirmNotifyBean.orderNumber.isNullOrEmpty()) {
                        // Opens another instance of this screen for the related order. Passing "0"
                        // and an empty amount means the breach popup's OK button stays disabled
                        // there.
                        startActivity<OrdersDetailActivity>(
                            "OrderNumber" to confirmNotifyBean.orderNumber,
                            "outsourcingStatus" to "0",
                            "returnCarAmount" to ""
                        )
                    }
                }
                .setOnRightListener {
                    showLoading()
                    presenter.confirmLease(order)
                }.build().show(supportFragmentManager, "ExitAlertDialog")
        } else{
            showLoading()
            presenter.confirmLease(order)
        }
    }

    override fun rgetRetuCarAmtSuccess(liquiDatedDamageBean: LiquiDatedDamageBean?) {
        this.liquiDatedDamageBean = liquiDatedDamageBean
        // The popup opens when the order carries a penalty or the change-amount button asked for
        // it. For example, penaltyFlag "N" with sbFlag false only stores the bean.
        if(orderDetailBean?.penaltyFlag == "Y" || sbFlag){//需要赔付
            sbFlag = false
            // The OK button is enabled only when returnCarAmount is non-empty and
            // outsourcingStatus is 1. A value of 0 or null disables it.
            breachContractPopup?.setIsShowOkButton(if(!returnCarAmount.isNullOrEmpty() && (outsourcingStatus==1)) true else false)
            breachContractPopup?.setLiquiDateDamageBean(liquiDatedDamageBean)
            // The popup can't be closed by tapping outside it, and it isn't moved up for the
            // keyboard.
            XPopup.Builder(this).isCenterHorizontal(true).moveUpToKeyboard(false).dismissOnTouchOutside(false).asCustom(breachContractPopup).show()
        }
    }

    /**
     * Hides the keyboard, then shows a one-column picker of days 1 to 31 with the first entry
     * preselected. Choosing a row sends the day text at that index, for example row 4 sends "5",
     * to setBillDay.
     */
    private fun showDaysPicker() {
        KeyboardUtils.hideSoftInput(this)
        val pvOptions = OptionsPickerBuilder(this
        ) { options1: Int, options2: Int, options3: Int, v: View? ->
            // 按选中的账单日提交
            showLoading()
            // The presenter is called only when orderNumber is not null.
            orderNumber?.let { presenter.setBillDay(it,days[options1]) }
        }
            .setOutSideCancelable(true)
            .setDividerColor(resources.getColor(R.color.c_eeeeee))
            .setTextColorCenter(resources.getColor(R.color.main_color))
            .setTextColorOut(resources.getColor(R.color.c_cccccc))
            .setSubmitColor(Color.parseColor("#72BDB6"))
            .setCancelColor(Color.parseColor("#333333"))
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(3f)
            .isAlphaGradient(true)
            .setContentTextSize(17) // 设置内容文字大小
            .setSelectOptions(0)
            .isCenterLabel(false)
            .isDialog(false)
            .setDecorView(window.decorView.findViewById(android.R.id.content) as ViewGroup)
            .build<String>()
        // A single list is passed, so options2 and options3 in the callback are not used.
        pvOptions.setPicker(days) //非联动
        pvOptions.show()
        pvOptions.setOnDismissListener { }
    }

    override fun returnUnLock() {
        // Both lock results reload the screen so the GPS section shows the new lock state.
        ToastUtils.show("车辆已解锁成功")
        initData()
    }

    override fun returnLock() {
        ToastUtils.show("车辆已锁车成功")
        initData()
    }

    override fun returnHasPermission(what: String?, hasPermission: Boolean) {
        // Stores the answer to the check for code "3" that initData requests.
        addMotor = hasPermission
    }

    override fun returnApplyCreditSuccess() {
        ToastUtils.show("处理成功")
        initData()
    }

    /**
     * Reached after a VIN scan. It shows the VIN popup the same way returnConfirmLeaseBean does,
     * but with the QR code returned by the presenter.
     */
    override fun returnCarVinWithQrCode(orderNumber: String?, qrCode: String, vin: String?) {
        confirmVinPopup = ConfirmVinPopup(this)
        confirmVinPopup?.vin = vin
        XPopup.Builder(this).asCustom(confirmVinPopup).show()
        confirmVinPopup?.popupClick = object : ConfirmVinPopup.PopupClick{
            override fun confirmClick(name : String) {
                showLoading()
                presenter.carRentWithVin(orderNumber, qrCode,name)
            }
        }
    }

  override fun returnOfflineRecoverAmount(orderNumber: String?, amount: String?) {
      // A numeric amount above zero, for example "12.5", shows the red warning dialog and returns
      // early. Null, empty or "0" fall through to the plain end-lease question.
      if (!amount.isNullOrEmpty()) {
          if (amount!!.toDouble() > 0) {
              AlertDialog.Builder(this)
                  .setTitle("重要提示")
                  .setLeftText("取消")
                  .setRightText("谨慎确认")
                  .setContentTextColor(Color.RED)
                  .setTitleTextColor(Color.RED)
                  .setRightTextColor(Color.RED)
                  .setContent("由于该订单处于委外催收中，结束订单后需要客服审核人工催收费用，审核结束后会产生结算费用，请知悉。")
                  .setOnRightListener {
                      showLoading()
                      // Both dialogs end in the same endLease call. returnEndLeaseSuccess then
                      // reloads the order.
                      presenter.endLease(orderNumber)
                  }.build().show(supportFragmentManager, "ExitAlertDialog")
              return
          }
      }
      AlertDialog.Builder(this)
          .setTitle("提示")
          .setLeftText("否")
          .setRightText("是")
          .setContent("是否结束租赁？")
          .setOnRightListener {
              showLoading()
              presenter.endLease(orderNumber)
          }.build().show(supportFragmentManager, "ExitAlertDialog")
  }
}
