/*
 * Shows a vehicle's last known position and replays its movement track on an AMap map view. After
 * the map loads, the presenter is asked for the last location, and returnLastLocation drops a
 * marker there and enables the navigation button. The user picks a date range in the calendar and
 * an hour and minute for each end, then tvQuery checks the range with pxTime, clears the map with
 * resetData and requests the points through getPointData. returnPointBeans fills coords,
 * addPolylineInPlayGround draws the line, and startMove animates a car marker along it, using an
 * invisible screen-sized polygon to recenter the camera. startHour, startMinute and
 * isShowHourAndMinuteDialog carry state between the calendar callbacks and the time picker.
 */
package com.zalritro.qxzsh.ui.activity.map

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.SpatialRelationUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.galnerel.datepick.ConvertUtils
import com.galnerel.datepick.TrajectTimePicker
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.DateUtils
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.bean.LastLocationBean
import com.zalritro.qxzsh.bean.MovementTrackBean
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.DensityUtil
import com.ty.baselibrary.utils.DeviceUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random

import kotlinx.android.synthetic.main.activity_map.*

class MapActivity : BaseActivity<MapPresenter>(), MapContract.View, AMap.OnMyLocationChangeListener, LocationSource, AMapLocationListener, AMap.OnMapClickListener, AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnMonthChangeListener {

    private var imei: String?=null
    // carId and mid are read from the launching Intent and passed unchanged to every presenter
    // request; they stay null if the extras are absent.
    private var carId: String?=null
    private var mid: String?=null

    // Hour and minute strings from the most recent time-picker submit; onTimePicker reads them
    // back to cap the end time of a 7-day range.
    private var startHour: String? = null
    private var startMinute: String? = null
    // Query bounds with seconds added, built from the start and end text fields, e.g. "…10:30"
    // becomes "…10:30:00" for the start and "…18:45:59" for the end.
    private var queryStartTime: String? = null
    private var queryEndTime: String? = null
    // Last location from the presenter; it is kept so the navigation button can route to it later
    // and stays null until returnLastLocation runs.
    var bean: LastLocationBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_map
    }

    override fun initData() {}

    override fun initViews(savedInstanceState: Bundle?) {
        imei = intent.getStringExtra("IMEI")
        carId = intent.getStringExtra("carId")
        mid = intent.getStringExtra("mid")
        rxPermissions = RxPermissions(this)
        // The four permissions are requested together, so the consumer gets one combined result
        // and shows a toast only when at least one was denied; which toast depends on whether the
        // system would still show a rationale, which is false once the user has chosen not to be
        // asked again.
        rxPermissions!!.requestEachCombined(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )?.subscribe(
            Consumer { permission ->
                if (!permission.granted) {
                    if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.show("定位被拒绝，无法定位")
                    } else {
                        ToastUtils.show("您已经拒绝定位权限，请去设置里授权")
                    }
                }
            })

        // The MapView must receive onCreate before getMap, and the lifecycle overrides below
        // forward onResume, onPause and onDestroy to it in the same way.
        mMapView.onCreate(savedInstanceState)
        aMap = mMapView.getMap()
        if (aMap!=null){
            // Registering the loaded listener here makes onMapLoaded fire once the tiles are
            // ready, and that callback starts the last-location request.
            aMap!!.addOnMapLoadedListener(this)
        }
        aMap?.isMyLocationEnabled = true
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(15f))
        // setupLocationStyle dereferences aMap with !!, so it has to run after aMap is assigned
        // above.
        setupLocationStyle()
        initCalendar()

        // Navigation is started only when a last location has been received and is not empty;
        // otherwise the click does nothing.
        navigationTv.singleClick {
            if (!bean.isNullOrEmpty()) {
                openMapToDaoHan(bean)
            }
        }
    }

    private fun initCalendar() {
        // Range mode makes the calendar report a start day and then an end day through
        // onCalendarRangeSelect, which is what opens the time picker.
        calendarView.setSelectRangeMode()
        calendarView.setOnCalendarRangeSelectListener(this)
        calendarView.setOnCalendarInterceptListener(this)
        calendarView.setOnMonthChangeListener(this)

        updateYearAndMonth(calendarView.curYear, calendarView.curMonth)
        tvStartTime.singleClick {
            // Both time fields toggle the same calendar header; opening it re-enables the time
            // picker, which the today shortcut turns off.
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
            // Both fields must hold text before the range is parsed; an empty field shows a toast
            // and stops the query.
            if (TextUtils.isEmpty(tvStartTime.text)) {
                toastJ("请选择开始时间")
                return@singleClick
            }
            if (TextUtils.isEmpty(tvEndTime.text)) {
                toastJ("请选择结束时间")
                return@singleClick
            }

            // The query runs only when pxTime accepts the range, and resetData clears the old
            // track before new points are requested.
            if (pxTime(tvStartTime.text.toString(), tvEndTime.text.toString())) {
                llCalendHeader.visibility = View.GONE
                queryStartTime = "${tvStartTime.text}:00"
                queryEndTime = "${tvEndTime.text}:59"
                showLoading()
                resetData()
                getPointData()
            }
        }

        tvQueryCurDay.singleClick {
            //今天的轨迹
            queryStartTime = "${DateUtils.getCurYearMonthDayHhMmDd()} 00:00:00"
            queryEndTime = "${DateUtils.getCurYearMonthDayHhMmDd()} 23:59:59"
            // Removing the seconds suffix gives the field back the "yyyy-MM-dd HH:mm" shape that
            // pxTime parses, e.g. "D 00:00:00" becomes "D 00:00" and "D 23:59:59" becomes "D
            // 23:59".
            tvStartTime.apply { text = queryStartTime!!.removeSuffix(":00") }
            tvEndTime.apply {
                text = queryEndTime!!.removeSuffix(":59")
            }
            startHour = "00"
            startMinute = "00"
            showLoading()
            resetData()
            getPointData()
            // The picker flag is turned off before the calendar selection is set to today, so the
            // range callbacks that this may trigger do not open the time picker.
            isShowHourAndMinuteDialog = false
            calendarView.setSelectStartCalendar(DateUtils.getCurYear(), DateUtils.getCurMonth(),  DateUtils.getCurDay())
            calendarView.setSelectEndCalendar(DateUtils.getCurYear(), DateUtils.getCurMonth(), DateUtils.getCurDay())

        }

    }

    // Returns true only when the end is strictly later than the start, e.g. "…08:00" to "…08:01"
    // passes. An equal or earlier end shows a toast and returns false, and text that fails to
    // parse returns false with no toast.
    fun pxTime(startTime: String?, endTime: String?): Boolean {
        var isPass = false
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        try {
            val date1 = format.parse(startTime)
            val date2 = format.parse(endTime)
            if (date2.time < date1.time) {
                toastJ("结束时间要大于开始时间")
            } else if (date2.time == date1.time) {
                toastJ("结束时间不能与开始时间相同")
            } else if (date2.time > date1.time) {
                isPass = true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return isPass
    }

    // Clears every overlay from the map and drops the moving-marker wrapper, so the next startMove
    // builds a fresh car marker.
    private fun resetData() {
        if (aMap != null)
            aMap!!.clear()
        if (smoothMarker != null) smoothMarker!!.destroy()
        if (smoothMarker != null) smoothMarker!!.stopMove()
        if (smoothMarker != null) smoothMarker!!.removeMarker()
        if (smoothMarker != null) smoothMarker!!.setMoveListener(null)
        smoothMarker = null
    }

    // Uses a custom icon for the system location dot and a 1000 ms location interval, and hides
    // the built-in locate button.
    private fun setupLocationStyle() {
        // 自定义系统定位蓝点
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.interval(1000)
        myLocationStyle.showMyLocation(true)

        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point)) // 设置小蓝点的图标

        myLocationStyle.myLocationType(1)
        aMap!!.myLocationStyle = myLocationStyle
        aMap!!.uiSettings.isMyLocationButtonEnabled = false
        aMap!!.isMyLocationEnabled = true
    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "轨迹"
        tv_tool_bar_right.visibility = View.GONE
        tv_tool_bar_right.text = "开始"
    }

    private var disposable: Disposable? = null
    private var smoothMarker: CustomMovingPointOverlay? = null //封装了Marker 的类 实现动画效果
    var aMap: AMap? = null
    private var marker: Marker? = null
    // Transparent polygon spanning the screen corners; it is redrawn on each camera change and
    // each move step and is used only to test whether the car marker is still on screen.
    private var polygon: Polygon? = null // 多边形
    private var mPolyline: Polyline? = null
    /////////地图相关全局变量
    var rxPermissions: RxPermissions? = null
    var infoWindowLayout: LinearLayout? = null
    var title //自定义的 title
            : TextView? = null
    var snippet //自定义的 snippet
            : TextView? = null

    var markerOptions: MarkerOptions? = null
    // Results come back asynchronously through returnPointBeans, so queryStartTime and
    // queryEndTime must be set before this is called.
    fun getPointData() {
        presenter.hstLocations(carId, mid, queryStartTime, queryEndTime)
    }

    override fun onMyLocationChange(location: Location?) {
        Log.d("dddd", "onMyLocationChange: ")
    }

    private var mYearMonthPicker: TimePickerView? = null
    private fun showYearMonthPicker(tv: TextView) {
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate[1900, 0] = 1
        endDate[2100, 11] = 1
        selectedDate.time = Date()
        mYearMonthPicker = TimePickerBuilder(this)
            { date: Date?, _: View? ->
                val cal = Calendar.getInstance()
                cal.time = date
            }.setType(booleanArrayOf(true, true, false, false, false, false)).setOutSideCancelable(false)
            .isCyclic(false)
            .setDividerColor(
                resources.getColor(R.color.main_color)
            )
            .setTextColorCenter(resources.getColor(R.color.main_color))
            .setTextColorOut(resources.getColor(R.color.c_cccccc))
            .setSubmitColor(Color.parseColor("#72BDB6")).setCancelColor(Color.parseColor("#333333"))
            .setDate(selectedDate)
            .setRangDate(
                startDate,
                endDate
            )
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(3.0f)
            .isAlphaGradient(true)
            .setContentTextSize(17)
            .isCenterLabel(false)
            .isDialog(false)
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
            .build()
        mYearMonthPicker?.show()
    }


    override fun activate(p0: LocationSource.OnLocationChangedListener?) {
        Log.d("dddd", "activate: ")
    }

    override fun onLocationChanged(p0: AMapLocation?) {
        Log.d("dddd", "onCameraChangeFinish: ")
    }

    override fun onMapClick(p0: LatLng?) {
        Log.d("dddd", "onMapClick: ")
    }

    // This listener is registered only in addPolylineInPlayGround, so it runs only after a track
    // has been drawn.
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        Log.d("dddd", "onCameraChangeFinish: ")
        // The four screen corners are projected to map coordinates so that the visible area can be
        // represented as a polygon.
        val screenHeight = DeviceUtils.getScreenHeight()
        val p1 = Point(0, 0)
        val p2 = Point(DeviceUtils.getScreenWidth(), 0)
        val p3 = Point(0, screenHeight)
        val p4 = Point(DeviceUtils.getScreenWidth(), screenHeight)

//计算地图上的位置点的坐标
        val leftTop = aMap!!.projection.fromScreenLocation(p1)
        val rightTop = aMap!!.projection.fromScreenLocation(p2)
        val lefBottom = aMap!!.projection.fromScreenLocation(p3)
        val rightBottom = aMap!!.projection.fromScreenLocation(p4)
        // The previous polygon is removed first so that only one exists at a time.
        if (polygon != null) polygon!!.remove()
            //地图上画一个圈
            val polygonOption = PolygonOptions()
        polygonOption.add(lefBottom)
        polygonOption.add(leftTop)
        polygonOption.add(rightTop)
        polygonOption.add(rightBottom)
            // Stroke and fill both use alpha 0, so the polygon is invisible and serves only for
            // the contains check.
            polygon = if (aMap != null) aMap!!.addPolygon(
                polygonOption.strokeWidth(4f)
                    .strokeColor(Color.argb(0, 144, 107, 255))
                    .fillColor(Color.argb(0, 144, 107, 255))
            ) else null
            // While a replay exists and the car marker has left the visible area, the camera jumps
            // back to center on the car.
            if (smoothMarker != null && marker != null) {
                if (!polygon!!.contains(marker!!.position)) {
                    //判断车子当前位置点在不在圈内
                    if (aMap != null) aMap!!.moveCamera(CameraUpdateFactory.newLatLng(marker!!.position))
                }
            }
    }

    override fun onCameraChange(p0: CameraPosition?) {
        Log.d("dddd", "onCameraChange: ")
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onDestroy() {
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        if (disposable != null && !disposable!!.isDisposed) disposable!!.dispose()
        super.onDestroy()
        if (smoothMarker != null) {
            smoothMarker!!.setMoveListener(null)
            smoothMarker!!.destroy()
        }
        // The MapView is destroyed last, after the overlays that use it have been released.
        mMapView.onDestroy()
    }

    //~开始处理地图
    private val coords = ArrayList<Double>()
    // Draws the track as a wide textured polyline with gradient enabled, then animates the camera
    // to fit it with 100 px padding. It needs at least two points, which returnPointBeans
    // guarantees by requiring at least five.
    private fun addPolylineInPlayGround() {
        // 初始化信息
        val latlngs: List<LatLng> = readLatLngs()!!
        val colorValues: MutableList<Int> =
            ArrayList()
        val bitmapDescriptorList: MutableList<BitmapDescriptor> =
            ArrayList()
        val colors = intArrayOf(
            Color.argb(255, 0, 255, 0),
            Color.argb(255, 255, 255, 0),
            Color.argb(255, 255, 0, 0)
        )
        val customTextureList: MutableList<BitmapDescriptor> =
            ArrayList()
        customTextureList.add(
            BitmapDescriptorFactory
                .fromResource(R.drawable.custtexture)
        )
        val textureIndexList: MutableList<Int> =
            ArrayList()
        // 纹理下标
        textureIndexList.add(0)
        textureIndexList.add(1)
        textureIndexList.add(2)
        // 给每一个端点赋色，这里随机生成
        val random = Random()
        for (i in latlngs.indices) {
            colorValues.add(colors[random.nextInt(3)])
            bitmapDescriptorList.add(customTextureList[0])
        }
        // 通过PolylineOptions的useGradient设置启用去渐变效果
        mPolyline =
            if (aMap != null) aMap!!.addPolyline(
                PolylineOptions()
                    .setCustomTexture(
                        BitmapDescriptorFactory.fromResource(R.drawable.custtexture)
                    )
                    .addAll(latlngs)
                    .useGradient(true) // 启动渐变色
                    .width(18f)
            ) else null

        val builder = LatLngBounds.Builder()
        builder.include(latlngs[0])
        // The bounds cover the first point and the second-to-last one; for 5 points those are
        // indices 0 and 3.
        builder.include(latlngs[latlngs.size - 2])
        if (aMap != null) aMap!!.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                100
            )
        )
        // The camera listener is added once a track exists, so onCameraChangeFinish can keep the
        // replayed car on screen.
        if (aMap != null) aMap!!.addOnCameraChangeListener(this)
    }

    // Shared buffer that readLatLngs clears and refills on every call; callers that change the
    // list work on a copy.
    val points: MutableList<LatLng> = java.util.ArrayList()

    // 准备数据
    private fun readLatLngs(): List<LatLng>? {
        points.clear()
        var i = 0
        // coords holds longitude and latitude in alternating order, so each step reads a pair and
        // swaps them into LatLng(lat, lng); e.g. [116.4, 39.9] becomes LatLng(39.9, 116.4).
        while (i < coords.size) {
            points.add(LatLng(coords[i + 1], coords[i]))
            i += 2
        }
        return points
    }

    // Animates a car marker along the current track. It refuses to run, with a toast, until
    // addPolylineInPlayGround has set mPolyline.
    fun startMove() {
        if (mPolyline == null) {
            com.hjq.toast.ToastUtils.show("请先设置路线")
            return
        }
        // toMutableList copies the shared buffer, so the point replacement below does not change
        // the points field.
        val points: MutableList<LatLng>? =
            readLatLngs()?.toMutableList()
        val builder = LatLngBounds.Builder()
        builder.include(points!![0])
        builder.include(points[points.size - 2])
        if (aMap != null) aMap!!.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                50
            )
        )
        // The marker and its wrapper are created only when none exists; resetData sets
        // smoothMarker to null so each new query gets a new one.
        if (smoothMarker == null) {
            marker =
                if (aMap != null) aMap!!.addMarker(
                    MarkerOptions().icon(
                        BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_car)
                    ).anchor(0.5f, 0.5f)
                ) else null
            smoothMarker = CustomMovingPointOverlay(aMap, marker)
        }
        // The first track point is used as the start: the point at the returned index is replaced
        // with it, and the replay runs from that index to the end of the copy.
        val startPoint = points[0]
        val pair =
            SpatialRelationUtil.calShortestDistancePoint(
                points,
                startPoint
            )
        points[pair.first] = startPoint
        val list = points.subList(
            pair.first, points.size
        )
        // 设置滑动的轨迹点
        if (smoothMarker != null) smoothMarker!!.setPoints(list)
        // 设置滑动的总时间
        if (smoothMarker != null) smoothMarker!!.setTotalDuration(40)
        // The info-window adapter is set when the replay starts, so tapping the car shows the
        // shared info view.
        if (aMap != null) aMap!!.setInfoWindowAdapter(infoWindowAdapter)
        // 设置移动的监听事件，车辆移出可视区域时移动镜头
        if (smoothMarker != null) smoothMarker!!.setMoveListener { distance: Double, linePos: Int, angle: Float, isEnd: Boolean, _: Int ->
            try {
                // Each move step repeats the on-screen test from onCameraChangeFinish, rebuilding
                // the invisible corner polygon for the current camera.
                val screenHeight = DeviceUtils.getScreenHeight()
                val p1 = Point(0, 0)
                val p2 = Point(DeviceUtils.getScreenWidth(), 0)
                val p3 = Point(0, screenHeight)
                val p4 = Point(DeviceUtils.getScreenWidth(), screenHeight)

//计算地图上的位置点的坐标
                val leftTop = this@MapActivity.aMap!!.projection.fromScreenLocation(p1)
                val rightTop = this@MapActivity.aMap!!.projection.fromScreenLocation(p2)
                val lefBottom = this@MapActivity.aMap!!.projection.fromScreenLocation(p3)
                val rightBottom = this@MapActivity.aMap!!.projection.fromScreenLocation(p4)
                if (polygon != null) polygon!!.remove()
                    //地图上画一个圈
                    val polygonOption = PolygonOptions()
                polygonOption.add(lefBottom)
                polygonOption.add(leftTop)
                polygonOption.add(rightTop)
                polygonOption.add(rightBottom)
                polygon =
                    if (this@MapActivity.aMap != null) this@MapActivity.aMap!!.addPolygon(
                        polygonOption.strokeWidth(
                            4f
                        ).strokeColor(Color.argb(0, 144, 107, 255))
                            .fillColor(Color.argb(0, 144, 107, 255))
                    ) else null
                Log.d("playMarker.getpos", "run: ")
                if (polygon != null) {
                    // When the car leaves the polygon, the camera moves to the point at linePos in
                    // the local copy; any Throwable raised in the step is caught and printed, so
                    // the animation keeps going.
                    if (!polygon!!.contains(marker!!.position)) {
                        //判断移动车子当前位置点在不在圈内
                        if (this@MapActivity.aMap != null) this@MapActivity.aMap!!.moveCamera(
                            CameraUpdateFactory.changeLatLng(
                                points[linePos]
                            )
                        )
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        //开始滑动
        if (smoothMarker != null) smoothMarker!!.startSmoothMove()
    }

    /**
     * 监听AMap对象的infoWindow事件接口。
     */
    var infoWindowAdapter: AMap.InfoWindowAdapter = object : AMap.InfoWindowAdapter {
        // 监听自定义infowindow窗口的infocontents事件回调
        override fun getInfoContents(marker: Marker): View {
            // Both callbacks return the same view, and the !! relies on getInfoWindowView never
            // returning null, since it always builds the layout first.
            return getInfoWindowView(marker)!!
        }

        // 监听自定义infowindow窗口的infowindow事件回调
        override fun getInfoWindow(marker: Marker): View {
            return getInfoWindowView(marker)!!
        }
    }

    // Builds the vertical two-line layout on first use and then returns that same instance for
    // every marker; the snippet text is never set here.
    private fun getInfoWindowView(marker: Marker): View? {
        if (infoWindowLayout == null) {
            infoWindowLayout = LinearLayout(this)

            infoWindowLayout!!.orientation = LinearLayout.VERTICAL

            title = TextView(this)
            snippet = TextView(this)
            title!!.text = "距离距离展示"
            title!!.setTextColor(Color.BLACK)
            snippet!!.setTextColor(Color.BLACK)
            infoWindowLayout!!.setBackgroundResource(R.drawable.infowindow_bg)

            infoWindowLayout!!.addView(title)
            infoWindowLayout!!.addView(snippet)
        }
        return infoWindowLayout
    }

    override fun onMapLoaded() {
        Log.d("dddd", "onMapLoaded: ")
        //加载完成后再执行这里
        presenter.getLastLocation(carId)
    }

    // Stores the bean for navigation. An empty bean hides the info panel; otherwise the panel
    // shows the time and address, and a motor icon is added at the position with the camera
    // centered on it.
    open override fun returnLastLocation(bean: LastLocationBean) {
        this.bean = bean
        if (bean.isNullOrEmpty()) {
            cl.visibility = View.GONE
        } else {
            cl.visibility = View.VISIBLE

            timeTv.text = bean.getTime()
            addressTv.text = bean.getAddress()
            markerOptions = MarkerOptions().icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.motor
                    )
                )
            )
            val latLng = LatLng(bean.lat.toDouble(), bean.lng.toDouble())
            if (markerOptions != null) markerOptions!!.position(latLng)
            aMap?.addMarker(markerOptions)
            Log.d("dddd", "returnLastLocation: ")
            aMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))

        }
    }

    // 调起高德地图导航到车辆最后位置
    fun openMapToDaoHan(bean: LastLocationBean?) {
        // The message is set before building the Intent, so the catch block always has text for
        // the toast.
        var msg: String? = null
        try {
            msg = "手机未安装高德地图APP"
            val intent = Intent()
            // Pinning the Intent to one package makes startActivity throw
            // ActivityNotFoundException when that app is missing, and the catch turns this into a
            // toast instead of a crash.
            intent.setPackage("com.autonavi.minimap")
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The route URI carries the app name as source and the bean's lat, lng and address as
            // the destination, read through safe calls.
            intent.data = Uri.parse(
                "androidamap://route?sourceApplication=${getString(R.string.app_name)}&dlat=${bean?.lat}&dlon=${bean?.lng}&dname=${bean?.address}&dev=0&t=0"
            )
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toastJ(msg)
        }
    }

    // coords is cleared before the checks, so an empty result or one with fewer than 5 points,
    // which only shows a toast, also discards the previous points.
    open override fun returnPointBeans(beans: List<MovementTrackBean.AllBean>) {
        coords.clear()
        if (beans.isEmpty()) {
            toastJ("该时间段无轨迹")
        } else if (beans.size < 5) {
            toastJ("该时间段轨迹点过少")
        } else {
            // Each bean adds longitude then latitude, the order that readLatLngs expects.
            for (i in 0 until beans.size) {
                coords.add(beans[i].getLng())
                coords.add(beans[i].getLat())
            }
            // Drawing must come before startMove, which refuses to run while mPolyline is null.
            addPolylineInPlayGround()
            startMove()
        }

    }

    open override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar?, isEnd: Boolean) {
    }


    override fun deactivate() {
    }

    open override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

    }

    // When true, finishing a calendar day selection opens the time picker; the today shortcut sets
    // it to false and reopening the calendar header sets it back to true.
    private var isShowHourAndMinuteDialog = true
    open override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar?, isEnd: Boolean, dayGap: Int) {
        // Month and day are zero-padded to two digits, e.g. month 3 and day 7 become "03" and
        // "07", giving the "yyyy-MM-dd" part that pxTime expects.
        var date: String = calendar!!.year.toString() + "-" + (if (calendar.month > 9) calendar.month else "0" + calendar.month) + "-" + (if (calendar.day > 9) calendar.day else "0" + calendar.day)
        if (isShowHourAndMinuteDialog) {
            onTimePicker(date, isEnd,dayGap)
        }
    }

    // Opens a 24-hour picker for one end of the range and writes the result into the matching text
    // field; the calendar header is hidden while the picker is showing.
    fun onTimePicker(dateString: String, isEnd: Boolean, dayGap: Int) {
        llCalendHeader.visibility = View.GONE
        val trajectTimePicker = TrajectTimePicker(this, TrajectTimePicker.HOUR_24)
        trajectTimePicker.setUseWeight(false)
        trajectTimePicker.window.setDimAmount(0f) // 设置无遮挡
        trajectTimePicker.setRootTopMargin(DensityUtil.dp2px(this, 94f))
        trajectTimePicker.setCycleDisable(false) //设置是否循环滚动
        trajectTimePicker.setCalcleBtnLeftIcon(resources.getDrawable(R.mipmap.icon_time_left))
        trajectTimePicker.setTopBackgroundColor(resources.getColor(R.color.app_bg))
        trajectTimePicker.setBackgroundColor(resources.getColor(R.color.app_bg))
        trajectTimePicker.setCancelTextColor(resources.getColor(R.color.white))
        trajectTimePicker.setSubmitTextColor(resources.getColor(R.color.white))
        trajectTimePicker.setDividerColor(resources.getColor(R.color.date_linecolor))
        trajectTimePicker.setTextColor(resources.getColor(R.color.white), resources.getColor(R.color.text_gray4))
        trajectTimePicker.setLabel("", "")
        trajectTimePicker.setTopLineVisible(false)
        // The earliest selectable time is always 00:00; only the upper limit depends on the day
        // gap.
        trajectTimePicker.setRangeStart(0, 0)
        // A dayGap of 6 means the range already spans the 7-day limit. The end time is capped at
        // the start hour and minute, which were saved when the start was picked, so the window
        // stays within 7 × 24 hours, once a start has been picked.
        if (dayGap==6 && startHour != null && startMinute != null){
            val currentHour = Integer.parseInt(startHour!!)
            val currentMinute = Integer.parseInt(startMinute!!)
            trajectTimePicker.setRangeEnd(currentHour,currentMinute)
        }else{
            trajectTimePicker.setRangeEnd(23, 59)
            // Without the 7-day cap the picker starts at 00:00 for a start time and 23:59 for an
            // end time, matching the widest window.
            if (!isEnd){
                trajectTimePicker.setSelectedItem(0, 0)
            }else{
                trajectTimePicker.setSelectedItem(23, 59)
            }
        }
        trajectTimePicker.setTextPadding(ConvertUtils.toPx(this, 15f))
        // Both start and end picks overwrite startHour and startMinute, so the cap applied at a
        // 6-day gap uses the most recent pick.
        trajectTimePicker.setOnTimePickListener { hour, minute ->
            startHour = hour
            startMinute = minute
            val timeStr = "$dateString ${hour}:${minute.replace(Regex("-"), "/")}"
            // Choosing a start clears the end and reopens the calendar header, so the end has to
            // be picked again for the new start.
            if (!isEnd) {
                tvStartTime.text = timeStr
                tvEndTime.text = ""
                llCalendHeader.visibility = View.VISIBLE
            } else {
                tvEndTime.text = timeStr
            }
        }

        // On dismiss the header stays open until both fields are filled, so the user can go on
        // picking.
        trajectTimePicker.setOnDismissListener {
            if (TextUtils.isEmpty(tvStartTime.text) || TextUtils.isEmpty(tvEndTime.text)) {
                llCalendHeader.visibility =  View.VISIBLE
            } else {
                llCalendHeader.visibility = View.GONE
            }
        }
        trajectTimePicker.show()
    }

    open override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?, isOutOfMinRange: Boolean) {
        // The calendar reports a pick beyond the maximum range here, and the toast tells the user
        // that only 7 consecutive days can be queried.
        toastJ(if (isOutOfMinRange) "${calendar}小于最小选择范围" else "只能查询连续7天的轨迹情况")
    }

    open override fun onCalendarInterceptClick(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
        toastJ("$calendar${if (isClick) "拦截不可点击" else "拦截设定为无效日期"}")
    }

    // Days that carry a scheme are intercepted and cannot be selected.
    open override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar?): Boolean {
        return calendar!!.hasScheme()
    }

    open override fun onMonthChange(year: Int, month: Int) {
        updateYearAndMonth(year, month)
    }

    // Keeps the header labels in sync with the month shown; it is called at startup and from
    // onMonthChange.
    fun updateYearAndMonth(year: Int, month: Int) {
        tvYear.text = "$year"
        tvMonth.text = "${month}月"
    }
}
