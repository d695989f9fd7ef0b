/*
 * Runs the vehicle management screen, which has a paged vehicle list and a map mode that shows the
 * same vehicles as markers on a Baidu map. initData asks the presenter for the status options,
 * reason options and shop list, then starts a pull-to-refresh. Each refresh resets paging and
 * requests both the list page and all map vehicles. The results come back through the View
 * callbacks, which fill the adapter or redraw the markers. dropPosition and reasonPosition index
 * statusList and reasonList to choose the filter values, and fall back to "ALL" until those lists
 * are loaded.
 */
package com.zalritro.qxzsh.ui.activity.motorcycle_management

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.model.MyLocationStyle
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLng
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.*
import com.zalritro.qxzsh.UserProxy
import com.zalritro.qxzsh.bean.CarDropBean
import com.zalritro.qxzsh.bean.CarDropSecondBean
import com.zalritro.qxzsh.bean.CarListBean
import com.zalritro.qxzsh.bean.CarMapBean
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.bean.PageDataBean
import com.zalritro.qxzsh.bean.locomotive.DeviceTokenBean
import com.zalritro.qxzsh.common.IGetDeviceTokenView
import com.zalritro.qxzsh.common.IHasPermissionView
import com.zalritro.qxzsh.common.IReturnCarStatusOptionsView
import com.zalritro.qxzsh.common.IReturnShopListByUserIdView
import com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive.LocomotiveActivity
import com.zalritro.qxzsh.ui.activity.map.AmapActivity
import com.zalritro.qxzsh.ui.activity.map.MapActivity1
import com.zalritro.qxzsh.ui.activity.motorcycle_management.add_motorcycle.AddMotorcycleActivity
import com.zalritro.qxzsh.ui.activity.motorcycle_management.search.SearchMotorActivity
import com.zalritro.qxzsh.ui.activity.orders.order_detail.OrdersDetailActivity
import com.zalritro.qxzsh.widget.popup.CarAllocatePopup
import com.zalritro.qxzsh.widget.popup.CommonSelectPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.GlideApp

import io.reactivex.functions.Consumer

import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

import kotlinx.android.synthetic.main.activity_motor_manager1.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class MotorManagerActivity1 : BaseActivity<MotorManagerPresenter>(), MotorManagerContract.View,
    BaiduMap.OnMapClickListener,
    IReturnCarStatusOptionsView, IReturnShopListByUserIdView, IHasPermissionView,
    IGetDeviceTokenView {

    /**
     * Popup for switching between list mode and map mode; changeModel applies the chosen index.
     */
    var mStateSelectPop: CommonSelectPopup? = null
    var rxPermissions: RxPermissions? = null
    /**
     * Adapter for the expandable status drop menu; its rows call setSonSelect, which edits
     * statusList rather than the adapter's own data.
     */
    var multiAdapter = DropMultiAdapter(ArrayList())
    /**
     * Backing list handed to motorAdapter; later pages are appended through the adapter and
     * refreshes replace its data.
     */
    private var carList = ArrayList<CarListBean>()
    private var motorAdapter = MotorManagerActivity1MotorAdapter1(carList)
    var statusList = ArrayList<MultiItemEntity>()
    var reasonList = ArrayList<MultiItemEntity>()
    /**
     * Index into statusList for the status filter; it is reset to 0 whenever it is out of range or
     * the list is empty.
     */
    var dropPosition: Int = 0
    var reasonPosition: Int = 0
    /**
     * One-based page requested next; refresh sets it to 1, load-more increments it, and an empty
     * or failed load-more decrements it again.
     */
    var pageNum = 1
    var pageSize = 20
    var mCommonSelectPop: CommonSelectPopup? = null
    var mReasonSelectPop: CommonSelectPopup? = null
    var modelType: Int = 0
    private var mYearMonthPicker: TimePickerView? = null

    var dealerId: String = ""
    /**
     * A value of 0.0 for these coordinates makes the location listener keep the device's own fix;
     * any other pair replaces that fix.
     */
    var dealerLatitude: Double? = 0.0
    var dealerLongitude: Double? = 0.0
    var allocatePos: Int = 0
    var allocateCarPos: Int = 0

    /**
     * Request codes for the detail and add screens; onActivityResult matches on them and handles
     * both the same way.
     */
    val updateCarAction = 9999
    val addCarAction = 9998
    /**
     * Shop filter sent with every list, map and option request; the store picker replaces it and
     * then reruns initData.
     */
    var shopId: String = "0"
    /**
     * Set after returning from detail or add, so that the next option callbacks restore the saved
     * filter positions instead of selecting the first entry.
     */
    var updateCar: Boolean = false

    var carAllocatePopup: CarAllocatePopup? = null

    var menuId: String? = "3"

    var emptyView: View? = null

    var title: TextView? = null
    /**
     * Overlays drawn by addMarkers, which removes them from the map before the next batch is
     * drawn.
     */
    var markers: MutableList<Overlay> = ArrayList()

    /**
     * Info window view, inflated once and then re-bound to whichever marker is tapped.
     */
    var infoWindowLayout: View? = null
    var currentMarker: Marker? = null

    var cameraChangeFlag = true

    /** 地图实例 */
    var aMap: BaiduMap? = null
    /**
     * Ensures the camera is moved to the location only on the first fix, so later fixes do not
     * pull the map away from where the user has panned.
     */
    private var isFirstLocate: Boolean = true
    var markerOptions: MarkerOptions? = null
    private var locationMode: MyLocationConfiguration.LocationMode? = null
    var mLocationClient: LocationClient? = null
    var shopIds = ArrayList<OrderStatusBean>()
    var shopStrs = ArrayList<String>()
    var mLocationOption: AMapLocationClientOption? = null
    private var latitude: String? = null
    private var longitude: String? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // Location tracking starts only from the permission callback, so the Baidu client is never
        // started before permission is granted.
        requestPermission()
        searchIv.singleClick {
            startActivity<SearchMotorActivity>()
        }
        initDropMenu()
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon is kept INVISIBLE rather than GONE, so the search row layout does
                // not shift while typing.
                clearDataImg.visibility = if (s.toString().isNullOrEmpty())View.INVISIBLE else View.VISIBLE
            }
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        clearDataImg.singleClick {
            searchEditText.setText("")
        }
        // Only the Enter key is handled here, and it triggers a refresh that reads the current
        // search text inside getCarList.
        searchEditText.setOnKeyListener { v, keyCode, event -> //修改回车键功能
            // 先判断键盘弹起状态，如果有则隐藏
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // The toast does not stop the refresh below, so an empty search still reloads the
                // unfiltered list.
                if (searchEditText.text.toString().isNullOrEmpty()) {
                    toastJ(this, "搜索内容不能为空！")
                }
                //点击回车后确定按钮
                if (currentFocus != null && currentFocus!!.windowToken != null) {
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(
                            currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                        )
                }
                //刷新列表
                srl.autoRefresh()
            }
            // Returning false leaves the key event unconsumed, so the default handling still runs.
            false
        }
        initRlv()
        // The map's own location layer is switched on here; the location listener later supplies
        // its data.
        aMap = mMapView?.map
        aMap?.isMyLocationEnabled = true
        setupLocationStyle()

        // A single MarkerOptions is reused for every vehicle; addMarkers moves its position before
        // adding each overlay.
        markerOptions = MarkerOptions()
        markerOptions!!.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.motor
                )
            )
        )
        aMap?.setOnMapClickListener(this)

        // Opened for a result with updateCarAction, so a RESULT_OK return refreshes the list and
        // reloads the filter options.
        motorAdapter.setOnItemClickListener { adapter, _, position ->

            startActivityForResult<MotorDetailActivity>(
                updateCarAction, "extra_id" to (adapter.data[position] as CarListBean).id
            )
        }
        // Sample status entries for the drop menu; they are built locally and are not added to
        // statusList or multiAdapter here.
        val allBean = CarDropBean("全部", "ALL")
        allBean.isSelected = true
        val rentBean = CarDropBean("租赁中", "RENT_ING")
        val rentAll = CarDropSecondBean(1, "租赁中-全部", "RENT_ING")
        val rentError = CarDropSecondBean(1, "租赁中-异常", "ERROR")
        rentBean.addSubItem(rentAll)
        rentBean.addSubItem(rentError)
        CarDropBean("未租", "NO_RENT")
        CarDropBean("下架", "OFF_LINE")
        // A refresh reloads page 1 and also redraws every map vehicle with the same status and
        // reason filters.
        srl.setOnRefreshListener {
            pageNum = 1
            getCarList()
            // The status and reason arguments use the same fallback as getCarList, for example an
            // empty statusList sends "ALL" and resets dropPosition to 0.
            presenter.getAllMapCars(
                com.zalritro.qxzsh.getUserId(), shopId, 100000000.0, "${dealerLongitude}," + "$dealerLatitude",
                if (statusList.isNullOrEmpty() || dropPosition >= statusList.size) {
                    dropPosition = 0
                    "ALL"
                } else {
                    val carDropBean = statusList[dropPosition] as CarDropBean
                    carDropBean.value
                },
                if (reasonList.isNullOrEmpty() || reasonPosition >= reasonList.size) {
                    reasonPosition = 0
                    "ALL"
                } else {
                    val carDropBean = reasonList[reasonPosition] as CarDropBean
                    carDropBean.value
                }
            )
        }
        // Load-more requests the next page; getCarList(PageDataBean) or getCarListFailed rolls
        // pageNum back if that page yields nothing.
        srl.setOnLoadMoreListener {
            pageNum++
            getCarList()
        }
    }

    private fun requestPermission() {
        rxPermissions = RxPermissions(this)
        // requestEachCombined emits one Permission for the four requests together: granted only
        // when all are granted, and showing a rationale when any denial may still be asked again.
        rxPermissions!!.requestEachCombined(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )?.subscribe(Consumer<Permission> { permission ->
            if (permission.granted) {
                startLocation()
            } else if (permission.shouldShowRequestPermissionRationale) {
                ToastUtils.show("定位被拒绝，无法定位")
            } else {
                ToastUtils.show("您已经拒绝定位权限，请去设置里授权")
            }

        })
    }

    /**
     * The empty view is attached to the adapter but hidden at first, so it does not flash before
     * the first page arrives; getCarList reveals it when the data is empty.
     */
    fun setEmptyView() {
        emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        emptyView?.findViewById<TextView>(R.id.emptyTv)?.text = "暂无车辆!"
        motorAdapter.emptyView = emptyView
        emptyView?.visibility = View.GONE
    }


    private fun initRlv() {
        // On confirm, allocatePos indexes shopIds and allocateCarPos indexes the adapter data, so
        // both must point at valid entries before the popup confirms.
        carAllocatePopup = CarAllocatePopup(this@MotorManagerActivity1).apply {
            this.popupClick = object : CarAllocatePopup.PopupClick {
                override fun confirmClick(isSync: String) {
                    showLoading()
                    presenter.allocate(
                        isSync,
                        shopIds[allocatePos].value, arrayListOf(motorAdapter.data[allocateCarPos].id)
                    )
                }
            }
        }
        this.motorRlv.layoutManager = LinearLayoutManager(this)
        this.motorRlv.adapter = motorAdapter
        setEmptyView()
        // Child clicks inside a list row: order opens the order detail, track chooses a map screen
        // by gpsType, and out-car opens the shop picker.
        motorAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.orderTv -> {
                    // A vehicle without an order number only shows a toast, so the order detail
                    // screen is never opened with an empty number.
                    if (motorAdapter.data[position].orderNumber.isNullOrEmpty()) {
                        toastJ(this@MotorManagerActivity1, "暂无订单！")
                    } else {
                        startActivity<OrdersDetailActivity>(
                            "OrderNumber" to motorAdapter.data[position].orderNumber,
                            "outsourcingStatus" to "0",
                            "returnCarAmount" to ""
                        )
                    }
                }
                R.id.trackTv -> {
                    when {
                        // For gpsType "1" a device token is fetched by mid, and onGetDeviceToken
                        // opens the tracking screen when the token arrives.
                        motorAdapter.data[position].gpsType == "1" -> {
                            // A mid that is null, empty or shorter than 8 characters is rejected
                            // before any request, for example a 6-character mid only shows a
                            // toast.
                            if (motorAdapter.data[position].mid.isNullOrEmpty() || motorAdapter.data[position].mid.length < 8) {
                                toastJ(this@MotorManagerActivity1, "设备mid异常")
                            } else {
                                showLoading()
                                presenter.getDeviceTokenByMid(motorAdapter.data[position].mid)
                            }
                        }
                        // gpsType "5" opens AmapActivity and also passes the current shopId; any
                        // other type opens MapActivity1 without it.
                        motorAdapter.data[position].gpsType == "5" -> {
                            startActivity<AmapActivity>(
                                "IMEI" to motorAdapter.data[position].imei,
                                "carId" to motorAdapter.data[position].id,
                                "mid" to motorAdapter.data[position].mid,
                                "shopId" to shopId
                            )
                        }
                        else -> {
                            startActivity<MapActivity1>(
                                "IMEI" to motorAdapter.data[position].imei,
                                "carId" to motorAdapter.data[position].id,
                                "mid" to motorAdapter.data[position].mid
                            )
                            }
                    }
                }
                R.id.tv_out_car -> {
                    // The picker shows shopStrs, the shop labels, and the tapped row position is
                    // handed to the selection handler.
                    showSinglePicker(shopStrs, MotorManagerActivity1InitRlv21(this, position))
                }
            }
        }
    }

    private fun initDropMenu() {
        // The add screen is opened for a result with addCarAction, so a successful add refreshes
        // the list and options.
        tvQuery.singleClick {
            startActivityForResult<AddMotorcycleActivity>(addCarAction)
        }

        // The popup is only anchored and shown here; mStateSelectPop is built further down in this
        // method, before any click can happen.
        stateCl.singleClick {
            XPopup.Builder(this@MotorManagerActivity1)
                .atView(stateCl)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(mStateSelectPop).show()
            animUp(stateIv, R.mipmap.ic_drop_down)
        }

        // Fixed two-entry mode list whose index maps straight to modelType: 0 is list mode and 1
        // is map mode.
        mStateSelectPop =
            CommonSelectPopup(this).apply {
                val list: MutableList<OrderStatusBean> = mutableListOf()
                list.add(OrderStatusBean("列表模式", "0"))
                list[0].isSelected = true
                list.add(OrderStatusBean("地图模式", "1"))
                this.setList(list)
                this.selectListener = object : CommonSelectPopup.SelectListener {
                    override fun onSelect(label: String, pos: Int) {
                        modelType = pos
                        changeModel()
                    }

                    override fun onDismiss() {
                        animDown(stateIv, R.mipmap.ic_drop_down)
                    }

                }
            }

        // The status popup starts empty and is filled by getCarStatusOptionsSuccess; a selection
        // stores the index and reloads through autoRefresh.
        mCommonSelectPop =
            CommonSelectPopup(this).apply {
                this.selectListener = object : CommonSelectPopup.SelectListener {
                    override fun onSelect(label: String, pos: Int) {
                        dropPosition = pos
                        dropTv.text = label
                        srl.autoRefresh()
                    }

                    override fun onDismiss() {
                        animDown(dropIv, R.mipmap.ic_drop_down)
                    }

                }
            }
        dropCl.singleClick {
            XPopup.Builder(this@MotorManagerActivity1)
                .atView(dropCl)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(mCommonSelectPop).show()
            animUp(dropIv, R.mipmap.ic_drop_down)
        }

        shopCl.singleClick {
            showBussinessType(shopTv)
        }
        // Reason filter popup, filled by getCarReasonListSuccess; the chosen index becomes
        // reasonPosition and the list reloads.
        mReasonSelectPop =
            CommonSelectPopup(this).apply {
                this.selectListener = object : CommonSelectPopup.SelectListener {
                    override fun onSelect(label: String, pos: Int) {
                        reasonPosition = pos
                        reasonTv.text = label
                        srl.autoRefresh()
                    }

                    override fun onDismiss() {
                        animDown(reasonIv, R.mipmap.ic_drop_down)
                    }

                }
            }
        reasonCl.singleClick {
            XPopup.Builder(this@MotorManagerActivity1)
                .atView(reasonCl)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(mReasonSelectPop).show()
            animUp(reasonIv, R.mipmap.ic_drop_down)
        }
    }

    /**
     * Map mode hides both the refresh layout and the list; switching back makes them visible
     * without reloading anything.
     */
    private fun changeModel() {
        if (modelType == 0) {
            stateTv.text = "列表模式"
            srl.visibility = View.VISIBLE
            motorRlv.visibility = View.VISIBLE
        } else {
            stateTv.text = "地图模式"
            srl.visibility = View.GONE
            motorRlv.visibility = View.GONE
        }
    }

    private fun setupLocationStyle() { // 自定义系统定位蓝点
        val myLocationStyleMap = MyLocationStyle()
        myLocationStyleMap.interval(1000)
        myLocationStyleMap.showMyLocation(true)
    }

    /**
     * The right toolbar action is hidden, but it still gets text, caps and a 6-character length
     * filter, and opens the store picker like shopCl.
     */
    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "商品管理"
        tv_tool_bar_right.visibility = View.GONE
        tv_tool_bar_right.text = "全部门店"
        tv_tool_bar_right.filters = arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(6))
        tv_tool_bar_right.singleClick {
            showBussinessType(tv_tool_bar_right)
        }
    }

    /**
     * The option lists, shop list and list refresh are requested only when hasDealer() is true;
     * the permission check for the add button always runs.
     */
    override fun initData() {
        if (hasDealer()) {
            dealerId = UserProxy.getInstance()
                .getUser(this@MotorManagerActivity1).reantableUserDto.dealerId
            // Reads the first entry of refs, so a dealer user is expected to have at least one ref
            // with coordinates.
            dealerLatitude = UserProxy.getInstance()
                .getUser(this@MotorManagerActivity1).userInfo?.refs!![0].latitude
            dealerLongitude = UserProxy.getInstance()
                .getUser(this@MotorManagerActivity1).userInfo?.refs!![0].longitude
            presenter.getCarStatusOptions(com.zalritro.qxzsh.getUserId(), shopId)
            presenter.getShopListByUserId(com.zalritro.qxzsh.getUserId())
            presenter.getReasonListOptions()
            srl.autoRefresh()
        }
        // menuId is passed as-is, and returnHasPermission receives the answer and shows or hides
        // tvQuery.
        presenter.hasPermission(com.zalritro.qxzsh.getUserId(), menuId)
    }

    /**
     * 获取车辆列表
     */
    private fun getCarList() {
        // Builds one list request from shopId, the status and reason filter values, the search
        // text and paging. An out-of-range index becomes "ALL" and is reset to 0, for example
        // dropPosition 4 with 3 statuses.
        presenter.getCarList(
            com.zalritro.qxzsh.getUserId(), shopId, if (statusList.isNullOrEmpty() || dropPosition >= statusList.size) {
                dropPosition = 0
                "ALL"
            } else {
                val carDropBean = statusList[dropPosition] as CarDropBean
                carDropBean.value
            },
            searchEditText.text.toString(),
            pageNum, pageSize,
            if (reasonList.isNullOrEmpty() || reasonPosition >= reasonList.size) {
                reasonPosition = 0
                "ALL"
            } else {
                val carDropBean = reasonList[reasonPosition] as CarDropBean
                carDropBean.value
            }
        )
    }

    /**
     * 条件选择日期
     */
    private fun showYearMonthPicker(tv: TextView) {
        // Year-month picker limited to 1900-01-01 through 2100-12-01 and opened on today's date;
        // only the year and month columns are shown.
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar's indexed set maps to set(year, month, day), and months are zero-based, so
        // [1900, 0] = 1 is 1 January 1900 and [2100, 11] = 1 is 1 December 2100.
        startDate[1900, 0] = 1
        endDate[2100, 11] = 1
        selectedDate.time = Date()
        mYearMonthPicker = TimePickerBuilder(this) { date, _ ->
            val calendar = Calendar.getInstance()
            calendar.time = date
        }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setDividerColor(resources.getColor(R.color.main_color))
            .setTextColorCenter(resources.getColor(R.color.main_color))
            .setTextColorOut(resources.getColor(R.color.c_cccccc))
            .setSubmitColor(Color.parseColor("#72BDB6"))
            .setCancelColor(Color.parseColor("#333333"))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(3f)
            .isAlphaGradient(true)
            .setContentTextSize(17)
            .isCenterLabel(false)
            .isDialog(false)
            .setDecorView(window.decorView.findViewById(android.R.id.content) as ViewGroup)
            .build()
        mYearMonthPicker?.show()
    }

    private fun startLocation() {
        //定位初始化
        mLocationClient = LocationClient(this)
        // Baidu location client that reports a fix every 5000 ms in high-accuracy mode with GPS
        // on, using bd09ll coordinates to match the Baidu map.
        val option = LocationClientOption().apply {
            setOpenGps(true) // 打开gps
            coorType = "bd09ll" // 设置坐标类型
            //可选，设置发起定位请求的间隔，int类型，单位ms
            scanSpan = 5000
            setIsNeedAddress(true)
            setIsNeedLocationDescribe(true)
            locationMode = LocationClientOption.LocationMode.Hight_Accuracy

        }
        mLocationClient!!.locOption = option
        val myListener = MyLocationListener()
        mLocationClient!!.registerLocationListener(myListener)
        mLocationClient!!.start()
    }

    /**
     * 实现实时位置回调监听
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        /**
         * Called for each fix; it stops once the map view is gone. When dealer coordinates are
         * set, the dealer point is used instead of the device position.
         */
        override fun onReceiveLocation(location: BDLocation) {
            //map view 销毁后不在处理新接收的位置
            if (mMapView == null) return
           var ll = LatLng(location.latitude,
                    location.longitude)
            if (dealerLongitude != 0.0 && dealerLatitude != 0.0) {
                ll = LatLng(dealerLatitude!!,dealerLongitude!!)
            }
            // Only the first fix centres the camera at zoom 16.
            if (isFirstLocate) {
                isFirstLocate = false
                val builder = MapStatus.Builder()
                builder.target(ll).zoom(16f)
                aMap?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
            }
            // The radius and direction come from the real fix even when the latitude and longitude
            // were replaced by the dealer point.
            val locData = MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(location.direction)
                .latitude(ll.latitude)
                .longitude(ll.longitude)
                .build()
            aMap?.setMyLocationData(locData)
            val mCurrentMarker =
                BitmapDescriptorFactory.fromResource(R.drawable.icon_geo)
            locationMode = MyLocationConfiguration.LocationMode.NORMAL
            val config = MyLocationConfiguration(locationMode, true, null)
            aMap?.setMyLocationConfiguration(config)
        }
    }

    /**
     * The Baidu MapView needs the activity's resume, pause and destroy calls forwarded to it to
     * manage its rendering.
     */
    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    /**
     * The location client is stopped before the map view is destroyed, so no further fixes are
     * delivered to a dead map.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.stop()
        mMapView.onDestroy()
    }

    override fun onMapPoiClick(p0: MapPoi?) {
    }

    /**
     * Tapping empty map dismisses any open info window.
     */
    override fun onMapClick(p0: LatLng?) {
        aMap?.hideInfoWindow()
        currentMarker?.hideInfoWindow()
    }

    /**
     * Fills the shared info window with the vehicle stored in the marker's extras under "car", and
     * rebinds its click handlers on every call so they act on the tapped vehicle.
     */
    private fun getInfoWindowView(marker: Marker): View? {
        if (infoWindowLayout == null) infoWindowLayout = layoutInflater.inflate(R.layout.map_window_motor, null)
        val car = marker.extraInfo.getParcelable<CarMapBean.CarsBean>("car")
        //轨迹
        infoWindowLayout!!.findViewById<TextView>(R.id.trackTv).singleClick(block = MotorManagerActivity1GetInfoWindowView1(Ref.ObjectRef<CarMapBean.CarsBean>().apply { element = car }, this))
        // The order button is shown only when the vehicle has an order number and
        // isViewOrderPermission is set.
        if (!car?.orderNumber.isNullOrEmpty() && car!!.isViewOrderPermission) {
            infoWindowLayout!!.findViewById<TextView>(R.id.orderTv).visibility = View.VISIBLE
        } else {
            infoWindowLayout!!.findViewById<TextView>(R.id.orderTv).visibility = View.GONE
        }

        infoWindowLayout!!.findViewById<View>(R.id.orderTv).singleClick {
            startActivity<OrdersDetailActivity>(
                "OrderNumber" to car?.orderNumber,
                "outsourcingStatus" to "0",
                "returnCarAmount" to ""
            )
        }
        // The vehicle picture is loaded with Glide, centre-cropped into motorIv.
        GlideApp.with(this)
            .load(car?.showPic)
            .centerCrop()
            .into(infoWindowLayout!!.findViewById<ImageView>(R.id.motorIv))
        infoWindowLayout!!.findViewById<TextView>(R.id.motorName).text = car?.carName
        infoWindowLayout!!.findViewById<TextView>(R.id.statusTv).text = "状态： " + car?.carStatusDesc
        infoWindowLayout!!.findViewById<TextView>(R.id.motorNo).text = "车架号： " + car?.vin
        infoWindowLayout!!.findViewById<TextView>(R.id.orderNoTv).text =
            "订单号： " + car?.orderNumber.orEmpty()
        return infoWindowLayout
    }


    /**
     * Result of the refresh's getAllMapCars request; it replaces all vehicle markers on the map.
     */
    override fun getAllMapCars(carMapBean: CarMapBean) {
        addMarkers(carMapBean.cars)
    }

    private fun addMarkers(cars: List<CarMapBean.CarsBean>) {
        // Old overlays are removed before the new batch is drawn, so refreshes do not stack
        // duplicate markers.
        if (!markers.isNullOrEmpty()) aMap?.removeOverLays(markers)
        for (car in cars) {
            val currentPoint = LatLng(car.latitude, car.longitude)
            // Reusing one MarkerOptions works because addOverlay reads its position at call time;
            // a map that is not ready skips the vehicle.
            markerOptions?.position(currentPoint)
            val marker = aMap?.addOverlay(markerOptions) ?: continue
            markers.add(marker)
            val bundle = Bundle()
            bundle.putParcelable("car", car)
            marker.extraInfo = bundle
        }

        // The click listener is replaced on each redraw; markers without a "car" extra open
        // nothing.
        aMap?.setOnMarkerClickListener { marker ->
            val bundle = marker.extraInfo
            val car = bundle?.getParcelable<CarMapBean.CarsBean>("car")
            Log.d("addMarkers", "addMarkers: ${car?.latitude}")
            if (car != null) {
                currentMarker = marker
                aMap?.apply {
                    // The info window sits at the marker's position with a y offset of -80.
                    showInfoWindow(InfoWindow(getInfoWindowView(marker), marker.position, -80))
                }
            }
            // Returning true marks the click as consumed.
            true
        }
    }

    /**
     * Page 1 replaces the adapter data and re-enables load-more; later pages append, or end
     * load-more when empty.
     */
    override fun getCarList(carListBean: PageDataBean<CarListBean>) {
        if (carListBean.current == 1) {
            srl.finishRefresh()
            if (carListBean.records != null) motorAdapter.setNewData(carListBean.records)
            srl.setNoMoreData(false)
            if (motorAdapter.data.isNullOrEmpty()) {
                emptyView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.GONE
            }
        } else {
            // An empty later page steps pageNum back, for example 3 back to 2, so the page counter
            // matches the pages actually shown.
            if (carListBean.records.isNullOrEmpty()) {
                pageNum--
                srl.finishLoadMoreWithNoMoreData()
            } else {
                srl.finishLoadMore(0)
                motorAdapter.addData(carListBean.records!!)
            }
        }
    }

    /**
     * On failure, a refresh just stops; a failed load-more steps pageNum back so the next pull
     * asks for the same page again.
     */
    override fun getCarListFailed() {
        if (pageNum == 1) {
            srl.finishRefresh()
        } else {
            pageNum--
            srl.finishLoadMore()
        }
    }

    override fun allocateSuccess() {
        toastJ(this, "处理成功")
    }

    /**
     * 子项选中状态改变
     */
    private fun setSonSelect(position: Int, list: ArrayList<MultiItemEntity>) {
        // Clears every selection flag in the list, marks the chosen row, shows its name as the
        // first drop-menu title, stores the index as dropPosition and then refreshes.
        list.forEach {
            if (it is CarDropBean) it.isSelected = false
            if (it is CarDropSecondBean) it.isSelected = false
        }
        if (list[position] is CarDropSecondBean) {
            dropMenu.setCurrentTitle(0, (list[position] as CarDropSecondBean).name)
            (list[position] as CarDropSecondBean).isSelected = true
        } else {
            dropMenu.setCurrentTitle(0, (list[position] as CarDropBean).name)
            (list[position] as CarDropBean).isSelected = true
        }
        dropPosition = position
        multiAdapter.notifyDataSetChanged()
        dropMenu.dismiss()
        srl.autoRefresh()
    }


    /**
     * Rebuilds reasonList from the options and marks the selected option on the incoming beans;
     * the popup then shows these beans.
     */
    override fun getCarReasonListSuccess(orderStatusBeans: List<OrderStatusBean>) {
        reasonList.clear()
        orderStatusBeans.forEach {
            val carDropBean = CarDropBean(it.label, it.value)
            reasonList.add(carDropBean)
        }

        // After detail or add returns, the saved reasonPosition is kept when still in range,
        // otherwise it falls back to 0 with the label "全部".
        if (updateCar) {
            if (reasonPosition < orderStatusBeans.size) {
                reasonTv.text = orderStatusBeans[reasonPosition].label
                orderStatusBeans[reasonPosition].isSelected = true
            } else {
                reasonPosition = 0
                reasonTv.text = "全部"
                orderStatusBeans[0].isSelected = true
            }
            updateCar = false
        } else {
            orderStatusBeans[0].isSelected = true
        }
        mReasonSelectPop?.setList(orderStatusBeans)
    }

    /**
     * Rebuilds statusList and the status popup in the same way as the reason callback, restoring
     * dropPosition after a return and otherwise selecting the first option.
     */
    override fun getCarStatusOptionsSuccess(orderStatusBeans: List<OrderStatusBean>) {
        statusList.clear()
        orderStatusBeans.forEach {
            val carDropBean = CarDropBean(it.label, it.value)
            statusList.add(carDropBean)
        }

        if (updateCar) {
            if (dropPosition < orderStatusBeans.size) {
                dropTv.text = orderStatusBeans[dropPosition].label
                orderStatusBeans[dropPosition].isSelected = true
            } else {
                dropPosition = 0
                dropTv.text = "全部"
                orderStatusBeans[0].isSelected = true
            }
            updateCar = false
        } else {
            orderStatusBeans[0].isSelected = true
        }
        mCommonSelectPop?.setList(orderStatusBeans)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK reloads anything; both request codes refresh the list and reload the
        // status and reason options with updateCar set.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == updateCarAction) {
                srl.autoRefresh()
                updateCar = true
                presenter.getCarStatusOptions(com.zalritro.qxzsh.getUserId(), shopId)
                presenter.getReasonListOptions()
            } else if (requestCode == addCarAction) {
                srl.autoRefresh()
                updateCar = true
                presenter.getCarStatusOptions(com.zalritro.qxzsh.getUserId(), shopId)
                presenter.getReasonListOptions()
            }
        }
    }

    /*
         * 切换门店
         */
    private fun showBussinessType(siv: TextView) {
        // Store picker over shopIds; confirming shows the label, switches shopId and reruns
        // initData, which reloads the options, the shop list and the list.
        val pvOptions = OptionsPickerBuilder(
            this@MotorManagerActivity1
        ) { options1, option2, options3, v ->
            siv.text = shopIds[options1].label
            shopId = shopIds[options1].value
            initData()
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
            .build<OrderStatusBean>()

        pvOptions.setPicker(shopIds)
        pvOptions.show()
        pvOptions.setOnDismissListener {
        }

    }

    /**
     * A null result leaves shopIds empty and shopStrs unchanged.
     */
    override fun getShopListByUserIdSuccess(orderStatusBeans: List<OrderStatusBean>?) {
        shopIds.clear()
        if (orderStatusBeans != null) {
            shopIds.addAll(orderStatusBeans)
            shopStrs.clear()
            shopStrs.addAll(shopIds.map { it.label })
            // "全部门店" is dropped from the allocation choices but stays first in shopIds. That is why
            // MotorManagerActivity1InitRlv21 maps the picker index to the shopIds entry one past it.
            shopStrs.remove("全部门店")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_motor_manager1
    }

    /**
     * The add button tvQuery is shown only when the permission query for menuId returns true.
     */
    override fun returnHasPermission(what: String, hasPermission: Boolean) {
        tvQuery.visibility = if (hasPermission) View.VISIBLE else View.GONE
    }

    /**
     * Opens LocomotiveActivity with the first devInfo entry only when the token and its devInfo
     * are non-empty; the loading indicator is hidden in every case.
     */
    override fun onGetDeviceToken(deviceTokenBean: DeviceTokenBean) {
        hideLoading()
        if (!deviceTokenBean.isNullOrEmpty() && (!deviceTokenBean.devInfo.isNullOrEmpty())) {
            startActivity<LocomotiveActivity>(
                "devInfoBean" to deviceTokenBean.devInfo[0]
            )
        }
    }

    /**
     * Two-level list for the status drop menu: type 0 rows are CarDropBean parents and type 1 rows
     * are CarDropSecondBean children.
     */
    inner class DropMultiAdapter(cars: List<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(cars) {

        init {
            addItemType(0, R.layout.menu_list_item)
            addItemType(1, R.layout.menu_list_two_item)
        }

        /**
         * A type 0 row selects itself directly only when it has no sub items, and every type 0 tap
         * toggles expand or collapse. A type 1 row always selects itself.
         */
        override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
            when (item?.itemType) {
                0 -> {
                    (item as CarDropBean).also {
                        helper.setText(R.id.tv_menu_item, it.name)
                        helper.setTextColor(
                            R.id.tv_menu_item,
                            if (it.isSelected) mContext.resources.getColor(R.color.main_color)
                            else mContext.resources.getColor(R.color.text_333333)
                        )
                        helper.setGone(R.id.iv_menu_select, it.isSelected)
                        helper.itemView.setOnClickListener {
                            val posi = helper.adapterPosition
                            // 没有子项的条目直接选中
                            if ((item as CarDropBean).subItems.isNullOrEmpty()) {
                                setSonSelect(posi, statusList)
                            }
                            // Expand and collapse use the live adapter position, so they target
                            // the right row after earlier rows have changed.
                            if (item.isExpanded) {
                                collapse(posi)
                            } else {
                                expand(posi)
                            }
                        }
                    }
                }
                1 -> {
                    (item as CarDropSecondBean).also {
                        helper.setText(R.id.tv_two_menu_item, item.name)
                        helper.setTextColor(
                            R.id.tv_two_menu_item,
                            if (it.isSelected) mContext.resources.getColor(R.color.main_color)
                            else mContext.resources.getColor(R.color.text_333333)
                        )
                        helper.setGone(R.id.iv_two_menu_select, item.isSelected)
                        // adapterPosition is read at click time and used to index statusList in
                        // setSonSelect.
                        helper.itemView.setOnClickListener {
                            setSonSelect(helper.adapterPosition, statusList)
                        }
                    }
                }
            }
        }
    }
}
