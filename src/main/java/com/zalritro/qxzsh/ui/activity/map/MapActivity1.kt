/*
 * Shows a vehicle's last reported position and replays its movement track over a chosen time span
 * on a Baidu map, with the phone's own location shown as well. On start the presenter is asked for
 * the last location. If none comes back, location permissions are requested and the device's
 * position is tracked instead. The user picks a start and end day on a range calendar, each
 * followed by an hour-and-minute dialog, and the query button checks both texts before asking the
 * presenter for track points. Returned points are stored as a flat longitude/latitude list, drawn
 * as a textured polyline, and replayed by a background thread that steps a car marker along each
 * segment and posts every position to the main thread. moveFlag is the shared stop signal:
 * resetData and onDestroy clear it so the thread ends before the map is cleared.
 */
package com.zalritro.qxzsh.ui.activity.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.Polygon
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.galnerel.datepick.ConvertUtils
import com.galnerel.datepick.TrajectTimePicker
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.DateUtils
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.LastLocationBean
import com.zalritro.qxzsh.bean.MovementTrackBean
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.isNullOrEmpty
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.DensityUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_map1.*

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Acts as the presenter's view callback and as the listener for range picks, intercepted days and
 * month paging on calendarView.
 */
class MapActivity1 : BaseActivity<MapPresenter>(), MapContract.View,
    CalendarView.OnCalendarRangeSelectListener,
    CalendarView.OnCalendarInterceptListener,
    CalendarView.OnMonthChangeListener {

    /**
     * Background thread started by moveLooper to animate the car marker; resetData joins it after
     * clearing moveFlag.
     */
    var t: Thread? =null

    var title: TextView? = null
    /**
     * Shared list that readLatLngs refills on every call; the replay thread iterates this same
     * instance.
     */
    val points: MutableList<LatLng> = ArrayList()
    /**
     * Stop signal for the replay thread and for the runnables it posts; it is true only while a
     * replay runs.
     */
    var moveFlag = false
    var aMap: BaiduMap? = null
    private var smoothMarker: CustomMovingPointOverlay? = null
    private var mPolyline: Polyline? = null
    private var polygon: Polygon? = null
    private var imei: String? = null
    private var carId: String? = null
    private var mid: String? = null
    private var mHandler: Handler? = null
    /**
     * Query bounds in yyyy-MM-dd HH:mm:ss form, set by the two query buttons and passed to
     * hstLocations.
     */
    private var queryStartTime: String? = null
    private var queryEndTime: String? = null
    /**
     * Flat list of track coordinates stored as longitude, latitude, longitude, latitude and so on,
     * so its size is always even.
     */
    private val coords = ArrayList<Double>()
    private var mYearMonthPicker: TimePickerView? = null
    /**
     * When false, range picks made in code, as in tvQueryCurDay, do not open the hour-and-minute
     * dialog.
     */
    private var isShowHourAndMinuteDialog = true
    /**
     * Last hour and minute picked in either time dialog; onTimePicker uses them to cap the end of
     * a seven-day range.
     */
    private var startMinute: String? = null
    private var startHour: String? = null
    var bean: LastLocationBean? = null
    var infoWindowLayout: View? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // carId is used by both presenter calls, mid only by the track query.
        imei = intent.getStringExtra("IMEI")
        carId = intent.getStringExtra("carId")
        mid = intent.getStringExtra("mid")

        // requestEachCombined emits one combined result, which is granted only when all four
        // permissions are granted.
        rxPermissions = RxPermissions(this)
        rxPermissions?.requestEachCombined(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
            ?.subscribe(Consumer {
                if (it.granted) {
                    // 用户已经同意该权限
                    startLocation()
                } else if (it.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    com.hjq.toast.ToastUtils.show("定位被拒绝，无法定位")
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    com.hjq.toast.ToastUtils.show("您已经拒绝定位权限，请去设置里授权")
                }
            })

        // The map view needs onCreate before its map is read, so aMap is assigned only after this
        // call.
        mMapView.onCreate(this@MapActivity1, savedInstanceState)
        aMap = mMapView.map
        setupLocationStyle()
        initCalendar()

        // Starts outside navigation only when the last-location bean passes the isNullOrEmpty
        // check.
        navigationTv.singleClick {
            if (!bean.isNullOrEmpty())
                openMapToDaoHan(bean)
        }

        // Main-looper handler that the replay thread posts marker updates through; it must exist
        // before moveLooper runs.
        mHandler = Handler(Looper.getMainLooper())
    }

    private fun initCalendar() {
        // Range mode makes picks alternate between start and end day, and each one is reported to
        // onCalendarRangeSelect.
        calendarView.setSelectRangeMode()
        calendarView.setOnCalendarRangeSelectListener(this)

        calendarView.setOnCalendarInterceptListener(this)
        calendarView.setOnMonthChangeListener(this)

        updateYearAndMonth(calendarView.curYear, calendarView.curMonth)

        tvStartTime.singleClick {
            // Either time label toggles the calendar header, and opening it turns the time dialog
            // back on after tvQueryCurDay turned it off.
            llCalendHeader.visibility = if (llCalendHeader.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (llCalendHeader.visibility == View.VISIBLE) {
                isShowHourAndMinuteDialog = true
            }
        }

        tvEndTime.singleClick {
            llCalendHeader.visibility = if (llCalendHeader.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (llCalendHeader.visibility == View.VISIBLE) {
                isShowHourAndMinuteDialog = true
            }
        }

        ivPreMonth.singleClick {
            calendarView.scrollToPre()
        }

        ivNextMonth.singleClick {
            calendarView.scrollToNext()
        }

        tvQuery.singleClick {
            // A label that still holds its placeholder text counts as unset.
            if (TextUtils.isEmpty(tvStartTime.text) || tvStartTime.text == "开始时间") {
                toastJ(this@MapActivity1, "请选择开始时间")
                return@singleClick
            }
            if (TextUtils.isEmpty(tvEndTime.text) || tvEndTime.text == "结束时间") {
                toastJ(this@MapActivity1, "请选择结束时间")
                return@singleClick
            }
            // pxTime shows its own toast when the order is wrong, so the click simply ends here.
            if (!pxTime(tvStartTime.text.toString(), tvEndTime.text.toString())) {
                return@singleClick
            }

            llCalendHeader.visibility = View.GONE
            // Seconds are added so the end minute is inclusive: a start of 08:30 and an end of
            // 09:15 query 08:30:00 to 09:15:59.
            queryStartTime = "${toQueryMinute(tvStartTime.text)}:00"
            queryEndTime = "${toQueryMinute(tvEndTime.text)}:59"
            showSustainedLoading()
            // Stops any running replay and clears the map before the new request goes out.
            resetData()
            getPointData()
        }

        tvQueryCurDay.singleClick {
            // Covers the whole current day, 00:00:00 to 23:59:59, and the labels show the same
            // text with "-" turned into "/".
            queryStartTime = DateUtils.getCurYearMonthDayHhMmDd() + " " + "00:00:00"
            queryEndTime = DateUtils.getCurYearMonthDayHhMmDd() + " " + "23:59:59"
            tvStartTime.text = queryStartTime!!.replace(Regex("-"), "/")
            tvEndTime.text = queryEndTime!!.replace(Regex("-"), "/")

            showSustainedLoading()
            resetData()
            getPointData()

            // Turned off before today is marked on the calendar, so these picks made in code don't
            // open the time dialog.
            isShowHourAndMinuteDialog = false
            calendarView.setSelectStartCalendar(DateUtils.getCurYear(), DateUtils.getCurMonth(), DateUtils.getCurDay())
            calendarView.setSelectEndCalendar(DateUtils.getCurYear(), DateUtils.getCurMonth(), DateUtils.getCurDay())
        }
    }

    /**
     * Returns true only when the end is strictly later than the start. An equal or earlier end
     * shows a toast and returns false, and text that can't be parsed returns false with no toast.
     * parse(String) reads only the leading yyyy-MM-dd HH:mm, so a trailing seconds part is
     * accepted.
     */
    fun pxTime(startTime: String?, endTime: String?): Boolean {
        val dariFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        try {
            val date1 = dariFormat.parse(startTime?.replace("/", "-"))
            val date2 = dariFormat.parse(endTime?.replace("/", "-"))

            when {
                date2.time < date1.time -> {toastJ(this, "结束时间要大于开始时间")
                    return false
                }
                date2.time == date1.time -> {
                    toastJ(this, "结束时间不能与开始时间相同")
                    return false
                }
                date2.time > date1.time -> return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Turns "/" into "-" and drops a trailing seconds field: text ending in 08:30:15 comes out
     * ending in 08:30, while text ending in 08:30 stays as it is.
     */
    private fun toQueryMinute(text: CharSequence): String {
        return text.toString().replace("/", "-").replace(Regex("(:\\d{1,2}):\\d{1,2}$"), "$1")
    }

    /**
     * moveFlag must be false before join, or the thread's outer loop never ends and join blocks
     * the main thread.
     */
    private fun resetData() {
        moveFlag = false
        t?.join()
        // Removes every overlay, including the polyline, the car marker and the last-location
        // marker.
        aMap?.clear()
        smoothMarker?.destroy()
        smoothMarker?.stopMove()
        smoothMarker?.removeMarker()
        smoothMarker?.setMoveListener(null)
        smoothMarker = null
    }

    private fun setupLocationStyle() {
        aMap!!.isMyLocationEnabled = true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_map1
    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "轨迹"
        tv_tool_bar_right.visibility = View.GONE
        tv_tool_bar_right.text = "开始"
    }

    /**
     * The reply arrives in returnLastLocation.
     */
    override fun initData() {
        presenter.getLastLocation(carId)
    }

    /**
     * The reply arrives in returnPointBeans.
     */
    fun getPointData() {
        presenter.hstLocations(carId, mid, queryStartTime, queryEndTime)
    }

    private fun showYearMonthPicker(tv: TextView) {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 here is January and the 11 set on endDate is
        // December.
        startDate.set(1900, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2100, 11, 1)

        selectedDate.time = Date()
        mYearMonthPicker = TimePickerBuilder(
            this
        ) { date, v ->
            //选中事件回调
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
            .setDecorView(
                window.decorView
                    .findViewById(android.R.id.content) as ViewGroup
            ).build()
        if (mYearMonthPicker != null) {
            mYearMonthPicker!!.show()
        }
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    private var locationMode: MyLocationConfiguration.LocationMode? = null
    private var disposable: Disposable? = null
    /**
     * Milliseconds the replay thread sleeps after each marker step.
     */
    private val TIME_INTERVAL = 20
    /**
     * Length of one replay step along a segment, in the same degree units as the coordinates.
     */
    private val DISTANCE: Double = 0.00002
    /**
     * Only the first location fix moves the camera.
     */
    private var isFirstLocate = true

    /**
     * Clearing moveFlag first ends the replay thread's loops, and it makes runnables still queued
     * on mHandler do nothing.
     */
    override fun onDestroy() {
        moveFlag = false
        mLocationClient?.stop()
        if (disposable != null) {
            if (!disposable!!.isDisposed) disposable!!.dispose()
        }
        // The arrow texture is shared by every track polyline and must not be used after this.
        mGreenTexture.recycle()
        if (null != smoothMarker) {
            smoothMarker!!.setMoveListener(null)
            smoothMarker!!.destroy()
        }
        aMap?.clear()
        // The map view is destroyed last, after its overlays are cleared.
        mMapView.onDestroy()
        super.onDestroy()
    }

    /**
     * 读取坐标集合
     *
     * @return 坐标集合
     */
    private fun readLatLngs(): List<LatLng> {
        // Each pair is read as coords[i + 1] for latitude and coords[i] for longitude, matching
        // the order returnPointBeans writes: coords [2.0, 1.0] give LatLng(1.0, 2.0).
        points.clear()
        var i = 0
        while (i < coords.size) {
            points.add(LatLng(coords[i + 1], coords[i]))
            i += 2
        }
        // Returns the shared list itself, not a copy, so the next call clears and refills what
        // earlier callers hold.
        return points
    }

    fun updateYearAndMonth(year: Int, month: Int) {
        tvYear.text = "$year"
        tvMonth.text = "${month}月"
    }

    override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar?, isEnd: Boolean) {
    }

    override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar?, isEnd: Boolean, dayGap: Int) {
        // Builds a zero-padded yyyy-MM-dd text: month 3 and day 12 end as "-03-12".
        val dateString =
            "${calendar!!.year}-${if (calendar.month > 9) calendar.month else "0" + calendar.month}-${if (calendar.day > 9) calendar.day else "0" + calendar.day}"
        if (isShowHourAndMinuteDialog) {
            // isEnd tells the time dialog whether this pick fills the start label or the end
            // label.
            onTimePicker(dateString, isEnd, dayGap)
        }
    }

    fun onTimePicker(dateString: String, isEnd: Boolean, dayGap: Int) {
        // Hides the calendar while the time dialog is open; the dismiss listener decides whether
        // to show it again.
        llCalendHeader.visibility = View.GONE

        // 24-hour picker for one day; its range runs from 00:00 up to 23:59 or up to the capped
        // end below.
        val picker = TrajectTimePicker(this@MapActivity1, TrajectTimePicker.HOUR_24)
        picker.setUseWeight(false)
        picker.window.setDimAmount(0f)
        picker.setRootTopMargin(DensityUtil.dp2px(this@MapActivity1, 94f))
        picker.setCycleDisable(false)
        picker.setCalcleBtnLeftIcon(resources.getDrawable(R.mipmap.icon_time_left))
        picker.setTopBackgroundColor(resources.getColor(R.color.app_bg))
        picker.setBackgroundColor(resources.getColor(R.color.app_bg))
        picker.setCancelTextColor(resources.getColor(R.color.white))
        picker.setSubmitTextColor(resources.getColor(R.color.white))
        picker.setDividerColor(resources.getColor(R.color.date_linecolor))
        picker.setTextColor(resources.getColor(R.color.white), resources.getColor(R.color.text_gray4))
        picker.setLabel("", "")
        picker.setTopLineVisible(false)

        //设置起始和结束时间
        picker.setRangeStart(0, 0);
        // dayGap 6 is the last day of a seven-day span; the end there is capped at the start hour
        // and minute picked earlier, once they are set.
        if (dayGap == 6 && startHour != null && startMinute != null) { //最后一天的时候比较，多余的选项置灰
            picker.setRangeEnd(startHour!!.toInt(), startMinute!!.toInt());
        } else {
            picker.setRangeEnd(23, 59);
            // Without the cap, a start pick begins at 00:00 and an end pick at 23:59.
            if (!isEnd) {
                picker.setSelectedItem(0, 0);
            } else {
                picker.setSelectedItem(23, 59);
            }
        }

        picker.setTextPadding(ConvertUtils.toPx(this@MapActivity1, 15f))
        picker.setOnTimePickListener { hour, minute ->

            startHour = hour;
            startMinute = minute;

            val date = "$dateString $hour:${minute.replace(Regex("-"), "/")}"
            // A new start clears the end label and reopens the calendar so that the end day is
            // picked next.
            if (!isEnd) {
                tvStartTime.text = date
                tvEndTime.text = ""
                llCalendHeader.visibility = View.VISIBLE
            } else {
                tvEndTime.text = date
            }
        }
        // Keeps the calendar open until both labels hold a time.
        picker.setOnDismissListener {
            if (TextUtils.isEmpty(tvStartTime.text) || TextUtils.isEmpty(tvEndTime.text)) {
                llCalendHeader.visibility = View.VISIBLE
            } else {
                llCalendHeader.visibility = View.GONE
            }
        }
        picker.show()
    }

    /**
     * Raised when a pick falls outside the calendar's allowed span; the message for the upper side
     * states a seven-day limit.
     */
    override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?, isOutOfMinRange: Boolean) {
        toastJ(
            this@MapActivity1,
            if (isOutOfMinRange) "${calendar}小于最小选择范围" else "只能查询连续7天的轨迹情况"
        )
    }

    override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

    }

    override fun onCalendarInterceptClick(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
        toastJ(this@MapActivity1, "$calendar${if (isClick) "拦截不可点击" else "拦截设定为无效日期"}")
    }

    /**
     * Days that carry a scheme are intercepted, so they can't be picked and
     * onCalendarInterceptClick reports the tap.
     */
    override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar?): Boolean {
        return calendar!!.hasScheme()
    }

    override fun onMonthChange(year: Int, month: Int) {
        updateYearAndMonth(year, month)
    }

    /**
     * coords is cleared first so an old track never mixes with the new one. An empty reply or one
     * with fewer than five points shows a toast and stops, so four points give the "too few
     * points" message.
     */
    override fun returnPointBeans(beans: List<MovementTrackBean.AllBean>) {
        moveFlag = false
        coords.clear()
        if (beans.isEmpty()) {
            toastJ(this, "该时间段无轨迹")
            return
        } else if (beans.size < 5) {
            toastJ(this, "该时间段轨迹点过少")
            return
        }

        var i = 0
        while (i < beans.size) {
            // Each bean adds its longitude and then its latitude; readLatLngs depends on this
            // order.
            coords.add(beans[i].lng)
            coords.add(beans[i].lat)
            i++;
        }

        Thread.sleep(100)
        // drawPolyLine must run before moveLooper because it creates mMoveMarker, the marker the
        // replay thread moves.
        drawPolyLine()
        moveLooper()
    }

    /**
     * With no usable last location, the info card is hidden and the device's own location is
     * tracked instead. Otherwise the card is filled field by field, and null fields are skipped so
     * their old text stays.
     */
    override fun returnLastLocation(bean: LastLocationBean) {
        this.bean = bean
        if (bean.isNullOrEmpty()) {
            cl.visibility = View.GONE
            requestPermission()
            return
        }

        cl.visibility = View.VISIBLE
        bean.time?.apply { timeTv.text = this }
        bean.address?.apply { addressTv.text = this }
        bean.vin?.apply { vinTv.text = this }
        bean.licensePlate?.apply { licensePlateTv.text = this }
        bean.userName?.apply { userNameTv.text = this }
        bean.mobile?.apply { mobileTv.text = this }
        bean.mid?.apply { midTv.text = this }

        val point = LatLng(bean.lat.toDouble(), bean.lng.toDouble())
        val options = MarkerOptions()
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources, R.mipmap.motor
                    )
                )
            )
            .position(point)
        aMap?.addOverlay(options)

        val builder = MapStatus.Builder()
        // Centers the map on the vehicle at zoom 18.
        builder.target(point).zoom(18f)
        aMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    /**
     * Created when the activity is constructed, drawn along every track polyline and recycled in
     * onDestroy.
     */
    private val mGreenTexture = BitmapDescriptorFactory.fromAsset(
        "Icon_road_green_arrow.png"
    )

    /**
     * Asks whatever app handles the baidumap URI scheme for driving directions to the bean's
     * position, in bd09ll coordinates. If no activity takes the intent, the message set before
     * startActivity is shown. Null bean fields appear in the URI as the text "null".
     */
    fun openMapToDaoHan(bean: LastLocationBean?) {
        var error = ""
        try {
            error = "手机未安装百度地图APP"
            val intent = Intent()
            intent.data = Uri.parse("baidumap://map/direction?destination=latlng:" + "${bean?.lat}," + "${bean?.lng}" + "|name:" + "${bean?.address}" + "&coord_type=bd09ll&mode=driving")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toastJ(this@MapActivity1, error)
        }
    }

    /**
     * 画出移动轨迹
     */
    private fun drawPolyLine() {
        // Draws the whole track as one 15-pixel textured line, then puts the car marker on the
        // first point and centers the map there. returnPointBeans only calls this with at least
        // five points, so index 0 exists.
        val list = readLatLngs()
        // A separate copy, so the polyline's list is not touched when readLatLngs later clears the
        // shared points list.
        val listPoint: MutableList<LatLng> = ArrayList<LatLng>()
        listPoint.addAll(list)
        val options: OverlayOptions = PolylineOptions()
            .points(listPoint).width(15)
            .customTexture(mGreenTexture).dottedLine(false)
        mPolyline = aMap?.addOverlay(options) as Polyline?

        //给起点添加marker
        val options1: OverlayOptions = MarkerOptions()
            .flat(true)
            .anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_car))
            .position(listPoint.get(0))
        // Removes any earlier car marker before the new one replaces it.
        if (mMoveMarker != null) {
            mMoveMarker!!.remove()
        }
        mMoveMarker = aMap?.addOverlay(options1) as Marker
        //把地图中心点移动至起点
        val builder = MapStatus.Builder()
        builder.target(list.get(0)).zoom(18f)
        aMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    /**
     * Car marker that drawPolyLine creates and the replay thread moves.
     */
    var mMoveMarker: Marker? = null

    @SuppressLint("NewApi")
    fun moveLooper() {
        // Starts a thread that walks the track one segment at a time, posting each position to the
        // main thread and sleeping TIME_INTERVAL ms per step. After the last segment it starts
        // over at the first point, until moveFlag turns false.
        moveFlag = true

        val latlngs = readLatLngs()
        t = object : Thread() {
            override fun run() {
                while (moveFlag) {
                    var i = 0
                    // Also checks moveFlag, so a stop ends the pass in the middle of the track.
                    while (i < latlngs.size - 1 && moveFlag) {
                        val startPoint = latlngs[i]
                        val endPoint = latlngs[i + 1]

                        // At the start of each segment the marker jumps to its first point and
                        // turns to face the next point.
                        mHandler!!.post {
                            if(mMapView!=null&&moveFlag){
                                mMoveMarker!!.setPosition(startPoint)
                                mMoveMarker?.rotate = getAngle(startPoint, endPoint).toFloat()
                            }

                        }

                        // slope is Double.MAX_VALUE for a north-south segment and 0.0 for an
                        // east-west one, and each of these cases steps differently below.
                        val slope = getSlope(startPoint, endPoint)
                        //是否是正向沿着直线移动
                        val isYReverse = startPoint.latitude > endPoint.latitude
                        val isXReverse = startPoint.longitude > endPoint.longitude
                        val intercept = getInterception(slope, startPoint)
                        // Signs are set so the "-=" updates below move toward the end point: on a
                        // reversed axis the distance is positive and the coordinate shrinks,
                        // otherwise it is negative and the coordinate grows.
                        val xMoveDistance =
                            (if (isXReverse) getXMoveDistance(slope) else -1 * getXMoveDistance(
                                slope
                            ))
                        val yMoveDistance =
                            (if (isYReverse) getYMoveDistance(slope) else -1 * getYMoveDistance(
                                slope
                            ))
                        var xMoveCurrent: Double
                        var yMoveCurrent = startPoint.latitude
                        xMoveCurrent = startPoint.longitude
                        // Infix xor binds tighter than ==, so each part reads (reverse xor
                        // (current > end)) == false: keep going while the coordinate hasn't passed
                        // the end on that axis. In the sloped case xMoveCurrent stays at the start
                        // longitude, so only the latitude test can end the loop.
                        while (
                            isYReverse xor (yMoveCurrent > endPoint.latitude)
                            ==
                            false && isXReverse xor (xMoveCurrent > endPoint.longitude)
                            ==
                            false

                            && moveFlag
                        ) {
                            val target: LatLng?
                            if (slope == Double.MAX_VALUE) //残生点是在一条平行于Y轴的直线上移动
                            {
                                // North-south: the current point is used first, and then the
                                // latitude moves on.
                                target = LatLng(yMoveCurrent, xMoveCurrent)
                                yMoveCurrent -= yMoveDistance //yMoveCurrent会一直递增或递减，直至超过endPoint，结束while循环进入下一次大循环
                            } else if (slope == 0.0) //残生点是在一条平行于X轴的直线上移动
                            {
                                // East-west: the longitude moves first, so the first target is
                                // already one step past the start.
                                xMoveCurrent -= xMoveDistance
                                target = LatLng(yMoveCurrent, xMoveCurrent)
                            } else {
                                // Sloped: the longitude comes from solving lat = slope * lng +
                                // intercept for lng.
                                target = LatLng(
                                    yMoveCurrent,
                                    ((yMoveCurrent - intercept) / slope)
                                )
                                yMoveCurrent -= yMoveDistance
                            }
                            // A target at exactly 0,0 is neither shown nor waited on.
                            if (target.latitude != 0.toDouble() || target.longitude != 0.toDouble()) {
                                mHandler!!.post {
                                    if(mMapView!=null&&moveFlag){
                                        mMoveMarker!!.setPosition(target)
                                        mMoveMarker!!.setPositionWithInfoWindow(target)
                                    }

                                }
                                // At 20 ms per DISTANCE step, a segment 0.001 degrees long takes
                                // 50 steps, about one second.
                                try {
                                    sleep(TIME_INTERVAL.toLong())
                                } catch (e1: InterruptedException) {
                                    e1.printStackTrace()
                                }
                            }
                        }
                        i++
                    }
                }
            }
        }
        (t as Thread).start()
    }

    fun test() {
        val ob = object : Observer<Void> {
            override fun onComplete() {

            }

            override fun onNext(s: Void) {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {

            }

        }
        Observable.create<Void> {
            TODO("Not yet implemented")
        }.subscribe(ob)
    }

    /**
     * 根据斜率算取每步在经度方向上的移动距离
     */
    private fun getXMoveDistance(slope: Double): Double {
        // Works out to DISTANCE / sqrt(1 + slope²), the longitude part of one DISTANCE step along
        // the line, so slope 1 gives about 0.0000141. Segments parallel to an axis take the full
        // DISTANCE.
        return if (slope == Double.MAX_VALUE || slope == 0.0) {
            DISTANCE
        } else Math.abs(DISTANCE * 1 / slope / Math.sqrt(1 + 1 / (slope * slope)))
    }

    /**
     * 根据斜率算取每步在纬度方向上的移动距离
     */
    private fun getYMoveDistance(slope: Double): Double {
        // Works out to DISTANCE * |slope| / sqrt(1 + slope²), so this and the longitude part
        // together make one DISTANCE step; slope 1 gives about 0.0000141 each.
        return if (slope == Double.MAX_VALUE || slope == 0.0) {
            DISTANCE
        } else Math.abs(DISTANCE * slope / Math.sqrt(1 + slope * slope))
    }

    /**
     * 根据点获取图标转的角度
     */
    private fun getAngle(startIndex: Int): Float {
        if (startIndex + 1 >= mPolyline!!.points.size) {
            throw RuntimeException("index out of bonds")
        }
        val startPoint = mPolyline!!.points[startIndex]
        val endPoint = mPolyline!!.points[startIndex + 1]
        return getAngle(startPoint, endPoint)
    }

    /**
     * 根据两点算取图标转的角度
     */
    private fun getAngle(
        fromPoint: LatLng,
        toPoint: LatLng
    ): Float {
        // North gives 0, south 180, east -90 and west 90. For a sloped segment, atan gives the
        // angle from east, and 180 is added when the latitude change and the slope differ in sign.
        // Slope 1 heading north-east gives 45 - 90 = -45, and heading south-west gives 45 + 180 -
        // 90 = 135.
        val slope = getSlope(fromPoint, toPoint)
        return if (slope == Double.MAX_VALUE) if (toPoint.latitude > fromPoint.latitude) {
            0.toFloat()
        } else {
            180.toFloat()
        } else if (slope == 0.0) {
            if (toPoint.longitude > fromPoint.longitude) {
                -90.toFloat()
            } else {
                90.toFloat()
            }
        } else {
            var deltAngle = 0.0f
            if ((toPoint.latitude - fromPoint.latitude) * slope < 0) {
                deltAngle = 180.0f
            }
            (180 * (Math.atan(slope) / Math.PI) + deltAngle - 90).toFloat()
        }
    }

    /**
     * 根据点和斜率算取截距
     */
    private fun getInterception(
        slope: Double,
        point: LatLng
    ): Double {
        // The intercept b of lat = slope * lng + b through the given point; the two axis-parallel
        // cases don't use it.
        return point.latitude - slope * point.longitude
    }

    /**
     * 算取斜率
     */
    private fun getSlope(
        fromPoint: LatLng,
        toPoint: LatLng
    ): Double {
        // When both longitudes are equal it returns Double.MAX_VALUE to mark a north-south segment
        // instead of dividing by zero.
        return if (toPoint.longitude == fromPoint.longitude) {
            Double.MAX_VALUE
        } else (toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude)
    }

    var rxPermissions: RxPermissions? = null
    var mLocationClient: LocationClient? = null

    /**
     * Same request as in initViews; this one is reached when no last location comes back.
     */
    private fun requestPermission() {
        rxPermissions = RxPermissions(this)
        rxPermissions?.requestEachCombined(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
            ?.subscribe(Consumer {
                if (it.granted) {
                    // 用户已经同意该权限
                    startLocation()
                } else if (it.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    com.hjq.toast.ToastUtils.show("定位被拒绝，无法定位")
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    com.hjq.toast.ToastUtils.show("您已经拒绝定位权限，请去设置里授权")
                }
            })
    }

    private fun startLocation() {
        // Stops any earlier client so a second call doesn't leave two clients reporting.
        mLocationClient?.stop()
        mLocationClient = LocationClient(this)
        val option = LocationClientOption()
        //设置定位模式
        option.locationMode =
            LocationClientOption.LocationMode.Hight_Accuracy
        //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        option.setCoorType("bd09ll")

        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(5000)

        //设置是否使用gps
        option.setOpenGps(true)

        //设置是否需要地址信息
        option.setIsNeedAddress(true)
        //设置是否需要位置语义化结果
        option.setIsNeedLocationDescribe(true)
        mLocationClient!!.setLocOption(option)
        val myListener = MyLocationListener()
        //注册监听函数
        mLocationClient!!.registerLocationListener(myListener)
        //启动定位
        mLocationClient!!.start()
    }

    /**
     * 实现定位回调
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        /**
         * Called for each fix. Only the first fix centers the map, with an animation at zoom 18,
         * and every fix updates the my-location layer.
         */
        override fun onReceiveLocation(location: BDLocation) {
            //mapView 销毁后不在处理新接收的位置
            if (mMapView == null) return
            val latLng = LatLng(
                location.latitude,
                location.longitude
            )
            if (isFirstLocate) {
                isFirstLocate = false
                val builder = MapStatus.Builder()
                builder.target(latLng).zoom(18.0f)
                aMap?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
            }
            //构造定位数据
            val locData = MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(location.direction)
                .latitude(location.latitude)
                .longitude(location.longitude)
                .build()
            //设置定位数据
            aMap?.setMyLocationData(locData)
            BitmapDescriptorFactory
                .fromResource(R.drawable.icon_geo)

            // NORMAL mode and the configuration below are applied again on every fix.
            locationMode = MyLocationConfiguration.LocationMode.NORMAL
            //定位图层显示方式
            val locationConfig = MyLocationConfiguration(
                locationMode,
                true,
                null
            )
            aMap?.setMyLocationConfiguration(locationConfig)
        }
    }
}
