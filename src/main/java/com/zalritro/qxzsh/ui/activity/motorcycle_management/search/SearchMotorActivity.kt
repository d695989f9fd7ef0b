/*
 * Runs a keyword vehicle search with a shop filter and paging. The search field, the toolbar shop
 * picker and the pull-to-refresh layout all start a refresh or load-more, which goes through
 * getCarList to the presenter. The presenter answers through the View callbacks, which fill or
 * extend the adapter and keep pageNum in step. initData loads the shop list into shopIds and
 * shopStrs, which feed both the toolbar filter and the allocate picker. Row buttons open order
 * details or a tracking screen, or allocate a car to another shop, using the row position and the
 * picked shop kept in fields.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnDismissListener
import com.chad.library.adapter.base.BaseViewHolder
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.CarListBean
import com.zalritro.qxzsh.bean.CarMapBean
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.bean.locomotive.DeviceTokenBean
import com.zalritro.qxzsh.common.CommonAdapter
import com.zalritro.qxzsh.common.IGetDeviceTokenView
import com.zalritro.qxzsh.common.IReturnShopListByUserIdView
import com.zalritro.qxzsh.getDealerId
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.hasDealer
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.showSinglePicker
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotiveActivity
import com.zalritro.qxzsh.ui.activity.map.MapActivity1
import com.zalritro.qxzsh.ui.activity.motorcycle_management.MotorDetailActivity
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.zalritro.qxzsh.widget.popup.AllocatePopup
import com.lxj.xpopup.XPopup
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.GlideApp
import com.ty.baselibrary.utils.KeyboardUtil
import kotlinx.android.synthetic.main.activity_search.*
import org.jetbrains.anko.startActivity

class SearchMotorActivity : BaseActivity<SearchMotorPresenter>() , SearchMotorContract.View , IReturnShopListByUserIdView , IGetDeviceTokenView{

    override fun getLayoutId() = R.layout.activity_search

    override fun initViews(savedInstanceState: Bundle?) {

        searchCancelTv.singleClick { finish() }

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
               // The clear icon becomes INVISIBLE rather than GONE, so it still keeps its space in
               // the layout while the field is empty.
               clearDataImg.visibility=if (s.toString().isEmpty())  View.INVISIBLE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        clearDataImg.singleClick {  searchEditText.setText("")  }

        // On Enter the keyboard is hidden and autoRefresh is called, so the refresh listener below
        // resets to page 1 with the current text. Returning false leaves the key event unconsumed,
        // so the EditText still handles it.
        searchEditText.setOnKeyListener { _, keyCode, event ->
            
            if (keyCode == KeyEvent.KEYCODE_ENTER){
                if (searchEditText.text.toString().isEmpty()){
                    toastJ("搜索内容不能为空！")
                }
                val view = currentFocus
                if (view != null) {
                    if (view.windowToken != null) {
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
                srl.autoRefresh()
            }
            false
        }

        initRlv()
        srl.autoRefresh()
        srl.setOnRefreshListener {
            // Each refresh restarts from page 1. Each load-more takes the next page, and the
            // result and failure callbacks undo that increment when nothing is added.
            pageNum = 1
            getCarList()
        }

        srl.setOnLoadMoreListener {
            pageNum++
            getCarList()
        }
    }

    private fun getCarList() {

        // Nothing is requested unless hasDealer() is true, and then the refresh indicator is never
        // finished by a callback. The query sends shopId and the current search text with the
        // paging values.
        if (hasDealer()){
            dealerId = getDealerId()
            presenter.getCarList(com.zalritro.qxzsh.getUserId(),
                shopId, "ALL", searchEditText.text.toString(), pageNum, pageSize, "")
        }

    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "商品搜索"

        tv_tool_bar_right.visibility = View.VISIBLE
        tv_tool_bar_right.text = "全部门店"
        // TextView filters also apply to setText, so a shop label picked later is upper-cased and
        // cut to 6 characters; an 8-character label shows only its first 6.
        tv_tool_bar_right.filters = arrayOf(InputFilter.AllCaps() , InputFilter.LengthFilter(6))
        tv_tool_bar_right.singleClick {
            showBussinessType(tv_tool_bar_right)
        }
    }

    override fun initData() {
        presenter.getShopListByUserId(com.zalritro.qxzsh.getUserId())
    }

    /**
     * pageNum is the page most recently requested. pageSize is sent as 20 rows per page.
     */
    var pageNum = 1
    var pageSize = 20
    private val carList = ArrayList<CarListBean>()
    var dealerId = ""
    var emptyView: View? = null

    fun setEmptyView() {
        // The empty view starts GONE so it does not show before the first result arrives.
        // getCarList(PageDataBean) switches it on when page 1 returns no rows.
        emptyView = layoutInflater.inflate(R.layout.empty_view , null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无车辆!"
        motorAdapter.emptyView = emptyView
        emptyView?.visibility = View.GONE
    }

    /**
     * Binds one vehicle row. In setGone, true means visible: the risk text shows only when
     * riskMisc is non-empty, the allocate button only when isShowCarAllocate is true, and the
     * order button only when isViewOrderPermission is true. The three child ids are registered so
     * the child-click listener in initRlv receives them.
     */
    private val motorAdapter = object : CommonAdapter<CarListBean>(R.layout.item_motor1, carList) {
        override fun convert(helper: BaseViewHolder, item: CarListBean?) {
            GlideApp.with(mContext).load(item?.showPic).centerCrop().into(helper.getView<ImageView>(R.id.motorIv))
            helper.setText(R.id.contentTv, item?.carName)
                .setText(R.id.motorNo, "商品码/车架码: " +item?.vin)
                .setText(R.id.negotiableNo , "商品编号/车牌号：" + item?.licensePlate)
                .setText(R.id.tvRefundCause , item?.riskMisc)
                .setGone(R.id.tvRefundCause , !item?.riskMisc.isNullOrEmpty())
                .setGone(R.id.leaseTv , item?.isShowCarAllocate!!)


            if (item != null) {
                helper.setGone(R.id.orderTv, item.isViewOrderPermission)
            }
            helper.addOnClickListener(R.id.trackTv)
            helper.addOnClickListener(R.id.leaseTv)
            helper.addOnClickListener(R.id.orderTv)
        }
    }

    private fun initRlv() {

        allocatePopup = AllocatePopup(this)
        // On confirm, the target shop comes from shopIds at allocatePos and the car from the
        // adapter row at allocateCarPos. Both were stored when the shop picker closed, and the car
        // id is sent as a one-element list.
        allocatePopup?.popupClick = object : AllocatePopup.PopupClick {
            override fun confirmClick() {
                showLoading()
                val t: String = shopIds[allocatePos].value
                val id: String = motorAdapter.data[allocateCarPos].id
                presenter.allocate("", t, arrayListOf(id))
            }
        }

        motorRlv.layoutManager = LinearLayoutManager(this)
        motorRlv.adapter = motorAdapter
        setEmptyView()
        motorAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.leaseTv -> {
                    // shopStrs lacks the "全部门店" entry, but shopIds keeps it, so the picker index
                    // is shifted by one. With shopIds [全部门店, A, B] and shopStrs [A, B], picking B
                    // (options1 = 1) gives allocatePos 2 and shopIds[2] = B. This offset holds
                    // when that entry sits at index 0.
                    showSinglePicker(shopStrs) { options1, option ->
                        allocatePopup?.shop = option
                        allocatePos = options1+1
                        allocateCarPos = position
                        XPopup.Builder(this)
                            .isCenterHorizontal(true)
                            .asCustom(allocatePopup)
                            .show()
                    }
                }

                R.id.orderTv-> {
                    if (motorAdapter.data[position].orderNumber.isNullOrEmpty()){
                        toastJ("暂无订单！")
                    }else{
                        startActivity<OrdersDetailActivity>(
                            "OrderNumber" to motorAdapter.data[position].orderNumber,
                            "outsourcingStatus" to "0",
                            "returnCarAmount" to ""
                        )
                    }
                }

                R.id.trackTv -> {
                    // For gpsType "1", a mid that is null, empty or shorter than 8 characters
                    // stops with a toast. Otherwise a device token is fetched and onGetDeviceToken
                    // opens the next screen. Every other gpsType opens the map directly with the
                    // row's IMEI, id and mid.
                    if (motorAdapter.data[position].gpsType == "1") {
                        val mid = motorAdapter.data[position].mid
                        if (mid.isNullOrEmpty() || mid.length < 8) {
                            toastJ("设备mid异常")
                            return@setOnItemChildClickListener
                        }
                        showLoading()
                        presenter.getDeviceTokenByMid(mid)
                    }else{
                        startActivity<MapActivity1>(
                            "IMEI" to motorAdapter.data[position].imei,
                            "carId" to motorAdapter.data[position].id,
                            "mid" to motorAdapter.data[position].mid
                        )
                    }
                }
            }
        }
        motorAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as CarListBean
            startActivity<MotorDetailActivity>("extra_id" to bean.id)
        }
    }

    override fun getCarList(carListBean: PageDataBean<CarListBean>) {
        // current == 1 marks a first page: its rows replace the list, the view scrolls to the top,
        // load-more is enabled again, and the empty view reflects the new count. If records is
        // null, the old rows stay.
        if (carListBean.current == 1) {
            srl.finishRefresh()
            carListBean.records?.let {
                motorAdapter.setNewData(it)
                if (motorAdapter.data.isNotEmpty()) {
                    motorRlv?.smoothScrollToPosition(0)
                }
            }
            srl.setNoMoreData(false)
            emptyView?.visibility = if (motorAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        } else {
            // An empty later page rolls pageNum back, so pageNum again names the last page that
            // returned rows, and load-more is closed with no more data. Otherwise the rows are
            // appended.
            if (carListBean.records.isNullOrEmpty()) {
                pageNum--
                srl.finishLoadMoreWithNoMoreData()
            } else {
                srl.finishLoadMore(0)
                carListBean.records!!.let {
                    motorAdapter.addData(it)
                }
            }
        }
    }

    override fun getAllMapCars(carMapBean: CarMapBean) {}

    override fun onPause(){
        KeyboardUtil.closeInputKeyboard(this)
        super.onPause()
    }

    override fun onDestroy(){
        KeyboardUtil.closeInputKeyboard(this)
        super.onDestroy()
    }

    override fun getCarListFailed() {
        // On a later page the increment is undone, so a retry asks for the same page again. If
        // page 3 fails, pageNum drops back to 2 and the next load-more requests 3 again.
        if (pageNum == 1) {
            srl.finishRefresh()
        } else {
            pageNum--
            srl.finishLoadMore()
        }
    }

    /**
     * 获取用户门店列表
     */
    override fun getShopListByUserIdSuccess(orderStatusBeans: List<OrderStatusBean>?) {
        // shopIds is rebuilt from the response. shopStrs takes every label except "全部门店" for the
        // allocate picker.
        shopIds.clear()
        orderStatusBeans?.let {
            shopIds.addAll(it)
            shopStrs.addAll((shopIds.map { shop -> shop.label } as ArrayList<String>))
            shopStrs.remove("全部门店")
        }
    }

    /**
     * shopId starts as "0" and is sent in each query until a shop is picked in the toolbar picker.
     */
    var shopId = "0"
    var shopIds = ArrayList<OrderStatusBean>()
    var allocatePopup : AllocatePopup? = null
    /**
     * 选择调度到哪个门店
     */
    var allocatePos = 0
    /**
     * 调度的车辆位置
     */
    var allocateCarPos = 0
    var shopStrs  = ArrayList<String>()


    /**
     * The picker lists shopIds, including the "全部门店" entry, so its index maps directly into
     * shopIds. Picking a shop sets the toolbar text and shopId, then autoRefresh reloads page 1
     * with that filter.
     */
    private fun showBussinessType(siv: TextView) {
        val pvOptions = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            val type = shopIds[options1].label
            siv.text = type
            shopId = shopIds[options1].value
            srl.autoRefresh()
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
            .setContentTextSize(17)
            .setSelectOptions(0)
            .isCenterLabel(false)
            .isDialog(false)
            .build<OrderStatusBean>()
        pvOptions.setPicker(shopIds)
        pvOptions.show()
        pvOptions.setOnDismissListener(OnDismissListener { })
    }

    /**
     * 调拨车辆成功
     */
    override fun allocateSuccess() {
        // Only a toast is shown; the list is not reloaded here, so the row keeps its old data
        // until the next refresh.
        toastJ("处理成功")
    }

    /**
     * 获得车机设备token
     */
    override fun onGetDeviceToken(deviceTokenBean: DeviceTokenBean) {
        // Hides the loading shown before getDeviceTokenByMid. LocomotiveActivity opens with the
        // first devInfo entry only when the bean and its devInfo list are both non-empty;
        // otherwise nothing else happens.
        hideLoading()
        if (!isNullOrEmpty(deviceTokenBean)) {
            if (!deviceTokenBean.devInfo.isNullOrEmpty()) {
                startActivity<LocomotiveActivity>("devInfoBean" to deviceTokenBean.devInfo[0])
            }
        }
    }

}
