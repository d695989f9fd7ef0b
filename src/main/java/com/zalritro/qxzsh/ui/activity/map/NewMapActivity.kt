/*
 * Shows a device's movement track on an AMap map for a chosen time span and replays it with a
 * moving car icon. The IMEI arrives in the launch intent, and a range-mode calendar plus an
 * hour-and-minute dialog fill the start and end fields. The query button checks those fields with
 * pxTime before getPointData fetches the track. The response fills coords with longitude and
 * latitude pairs, which readLatLngs turns into points, first for the polyline drawn by
 * addPolylineInPlayGround and then for startMove's MovingPointOverlay. resetData runs before each
 * request, so the old overlays and the previous moving marker are gone before new ones are added.
 */
package com.zalritro.qxzsh.ui.activity.map

import android.Manifest
import android.graphics.Color
import android.location.Location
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
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.SpatialRelationUtil
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.galnerel.datepick.ConvertUtils
import com.galnerel.datepick.TrajectTimePicker
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.DateUtils
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.LastLocationBean
import com.zalritro.qxzsh.bean.MovementTrackBean
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.rxjava.rxlife.lifeOnMain
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.DensityUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_map.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random
import rxhttp.wrapper.param.RxHttp

/**
 * Registers itself as map-loaded, camera-change and calendar listener; the calendar range and
 * month callbacks drive the time selection and header text.
 */
class NewMapActivity : BaseActivity<MapPresenter>(), MapContract.View, AMap.OnMyLocationChangeListener,
    LocationSource, AMapLocationListener, AMap.OnMapClickListener, AMap.OnCameraChangeListener,
    AMap.OnMapLoadedListener, CalendarView.OnCalendarRangeSelectListener,
    CalendarView.OnCalendarInterceptListener, CalendarView.OnMonthChangeListener {
    /**
     * Returns the private title view, which stays null until getInfoWindowView first builds the
     * info window.
     */
    fun getTitle_2(): TextView? {
        return title
    }

    fun setTitle(title: TextView?) {
        this.title = title
    }

    /**
     * Created in initViews, bound to this activity, and used only for the permission request.
     */
    var rxPermissions: RxPermissions? = null

    /**
     * Taken from mMapView right after the view's onCreate, so it is null before initViews;
     * setupLocationStyle dereferences it with !! and must run after it is assigned.
     */
    var aMap: AMap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_map
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // When the extra is missing or empty, getPointData sends no request at all.
        imei = intent.getStringExtra("IMEI")
        rxPermissions = RxPermissions(this)
        // requestEachCombined emits one combined result for all four permissions; on denial the
        // toast depends on whether a rationale can still be shown, otherwise the user is told to
        // grant it in settings. The rest of the setup runs whether or not the permissions are
        // granted.
        rxPermissions?.requestEachCombined(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
            ?.subscribe { permission ->
                if (!permission.granted) {
                    //用户拒绝了该权限
                    if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.show("定位被拒绝，无法定位")
                    } else {
                        ToastUtils.show("您已经拒绝定位权限，请去设置里授权")
                    }
                }
            }
        //必须实现地图初始化生命周期
        mMapView.onCreate(savedInstanceState)
        // The map object is read only after the view's onCreate has been forwarded.
        aMap = mMapView.map
        aMap?.isMyLocationEnabled = true
        //放大级别
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(15f))
        //自定义定位图标
        setupLocationStyle()


        aMap?.addOnMapLoadedListener(this)
        initCalendar()

    }

    /**
     * 初始化日历
     */
    private fun initCalendar() {
        // In range mode the first day tapped becomes the start and the second the end, each
        // reported through the three-argument onCalendarRangeSelect.
        calendarView.setSelectRangeMode()
        calendarView.setOnCalendarRangeSelectListener(this)
        calendarView.setOnCalendarInterceptListener(this)
        calendarView.setOnMonthChangeListener(this)
        updateYearAndMonth(calendarView.curYear, calendarView.curMonth)
        // Tapping either time field toggles the calendar header; opening it turns the time dialog
        // back on, since the current-day query turns it off.
        tvStartTime.singleClick {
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

        // A query goes out only when both fields are filled and pxTime accepts the order; only
        // then are the texts copied into the query fields, old overlays cleared and the request
        // issued.
        tvQuery.singleClick {
            if (TextUtils.isEmpty(tvStartTime.text)) {
                toastJ(this@NewMapActivity, "请选择开始时间")
                return@singleClick
            }

            if (TextUtils.isEmpty(tvEndTime.text)) {
                toastJ(this@NewMapActivity, "请选择结束时间")
                return@singleClick
            }

            if (pxTime(tvStartTime.text.toString(), tvEndTime.text.toString())) {
                llCalendHeader.visibility = View.GONE
                queryStartTime = tvStartTime.text.toString()
                queryEndTime = tvEndTime.text.toString()
                showLoading()
                resetData()
                getPointData()
            }
        }

        //查询当天
        tvQueryCurDay.singleClick {
            // The request and the fields keep the dashed "yyyy-MM-dd HH:mm" form that pxTime reads.
            queryStartTime = DateUtils.getCurYearMonthDayHhMmDd() + " 00:00"
            queryEndTime = DateUtils.getCurYearMonthDayHhMmDd() + " 23:59"
            tvStartTime.text = queryStartTime
            tvEndTime.text = queryEndTime

            showLoading()
            resetData()
            getPointData()
            isShowHourAndMinuteDialog = false
            // The day is marked as both range start and range end while the flag is false, so any
            // range callback that follows does not open the hour-and-minute dialog.
            calendarView.setSelectStartCalendar(DateUtils.getCurYear(), DateUtils.getCurMonth(), DateUtils.getCurDay())
            calendarView.setSelectEndCalendar(DateUtils.getCurYear(), DateUtils.getCurMonth(), DateUtils.getCurDay())
        }

    }

    /**
     * Returns true only when the end is strictly after the start; for example a start of 08:00 and
     * an end of 07:30 on the same day shows a toast and returns false. A text that does not parse
     * as "yyyy-MM-dd HH:mm" also yields false, with no toast.
     */
    fun pxTime(startTime: String, endTime: String): Boolean {
        val lenggingFormater = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var flag = false
        try {
            val date1: Date = lenggingFormater.parse(startTime)
            val date2: Date = lenggingFormater.parse(endTime)

            if (date2.time < date1.time) {
                toastJ(this, "结束时间要大于开始时间")
            } else if (date2.time == date1.time) {
                toastJ(this, "结束时间不能与开始时间相同")
            } else if (date2.time > date1.time) {
                flag = true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return flag
    }

    /**
     * Removes everything drawn on the map and drops the moving overlay; setting smoothMarker to
     * null makes startMove create a fresh marker and overlay for the next track.
     */
    private fun resetData() {
        aMap?.clear()
        smoothMarker?.destroy()
        smoothMarker?.stopMove()
        smoothMarker?.removeMarker()
        smoothMarker?.setMoveListener(null)
        smoothMarker = null
    }

    /**
     * 自定义定位蓝点图标
     */
    private fun setupLocationStyle() {
        // 自定义系统定位蓝点
        val myLocationStyle = MyLocationStyle()

        myLocationStyle.interval(1000) // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.showMyLocation(true) // 设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。

        // 设置定位蓝点的Style
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point))

        // 定位一次，且将视角移动到地图中心点。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)

        // Needs aMap to be assigned already, which initViews does before calling this method.
        aMap!!.setMyLocationStyle(myLocationStyle)

        // 设置是否显示定位按钮
        aMap!!.uiSettings.isMyLocationButtonEnabled = false
        // 开启定位图层
        aMap!!.isMyLocationEnabled = true
    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "轨迹"

        // The right toolbar button is hidden, so its text is never shown.
        tv_tool_bar_right.visibility = View.GONE
        tv_tool_bar_right.text = "开始"
    }

    /**
     * 根据开始时间和结束时间获取坐标点
     */
    fun getPointData() {
        // Without an IMEI, nothing is requested and no message is shown.
        if (!imei.isNullOrEmpty()) {
            // asString yields the raw body, and lifeOnMain delivers the result on the main thread
            // and ties the subscription to this activity's lifecycle.
            RxHttp.get("http://log.example:8001/get_day_baidu_all_script_app_testv3_all.php")
                .add("start_date", queryStartTime)
                .add("end_date", queryEndTime)
                .add("imei", imei)
                .asString()
                .lifeOnMain(this)
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(str: String) {
                        Log.d("guyong", "onNext: $str")
                        // Parses the body with the application's shared Gson into a
                        // MovementTrackBean.
                        val bean = MyApplication.getInstance().gson.fromJson(
                            str,
                            MovementTrackBean::class.java
                        )
                        Log.d("guyong", "onNext: " + bean?.all?.size)
                        // coords is cleared before checking the result, so pairs from an earlier
                        // query never mix with the new track.
                        coords.clear()
                        if (bean!=null){
                            if (bean.all==null||bean.all.isEmpty()){
                                toastJ(this@NewMapActivity, "数据异常")
                            }else{
                                // Each track point adds its longitude and then its latitude, so
                                // two points give four entries; readLatLngs relies on that order.
                                for (i in 0..bean.all.size-1) {
                                    coords.add(bean.all[i].lng)
                                    coords.add(bean.all[i].lat)
                                }
                                // The polyline must exist first, because startMove returns with a
                                // toast while mPolyline is null.
                                addPolylineInPlayGround()
                                startMove()

                            }
                        }else{
                            toastJ(this@NewMapActivity, "数据异常")
                        }
                    }

                    // The loading view is hidden on both completion and error.
                    override fun onComplete() {
                     hideLoading()
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        toastJ(this@NewMapActivity, e.message)
                    }
                })
        }


    }

    override fun initData() {

    }

    override fun returnLastLocation(bean: LastLocationBean) {
        TODO("Not yet implemented")
    }

    override fun returnPointBeans(beans: List<MovementTrackBean.AllBean>) {
        TODO("Not yet implemented")
    }

    /**
     * Both callbacks return the same lazily built layout for any marker; startMove installs this
     * adapter on the map.
     */
    var infoWindowAdapter = object : AMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View {
            return getInfoWindowView(marker)!!
        }

        override fun getInfoContents(marker: Marker): View {
            return getInfoWindowView(marker)!!
        }
    }
    /**
     * Stays null until the first info window is requested, which marks that the views still have
     * to be built.
     */
    var infoWindowLayout: LinearLayout? = null
    private var title: TextView? = null
    var snippet: TextView? = null

    private var imei: String? = null
    private var mYearMonthPicker: TimePickerView? = null
    /**
     * Flat list of alternating longitude and latitude values filled by getPointData.
     */
    private val coords: ArrayList<Double> = ArrayList()
    /**
     * Set by addPolylineInPlayGround; startMove refuses to run while it is null.
     */
    private var mPolyline: Polyline? = null
    private var marker: Marker? = null
    private var queryEndTime: String? = null
    private var queryStartTime: String? = null
    /**
     * Null after resetData, which tells startMove to add a new car marker and wrap it in a new
     * overlay.
     */
    private var smoothMarker: MovingPointOverlay? = null

    /**
     * Hold the hour and minute last confirmed in the time dialog for either field; onTimePicker
     * reads them to cap the end time on a seven-day span.
     */
    private var startHour: String? = null
    private var startMinute: String? = null
    /**
     * Set when the calendar header is opened from a time field and cleared by the current-day
     * query, and checked before the time dialog is shown.
     */
    private var isShowHourAndMinuteDialog = true


    /**
     * 弹出日期选择器
     */
    private fun showYearMonthPicker(tv: TextView) {
        // Shows a wheel picker limited to year and month, attached to the content view rather than
        // shown as a dialog; its selection callback only loads the chosen date into a Calendar.
        val selectedDate = Calendar.getInstance()
        val minDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()
        minDate.set(1900, 0, 1)
        maxDate.set(2100, 11, 1)
        // The wheels start at the current date.
        selectedDate.time = Date()
        //时间选择器
        val pvTime = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, v ->//选中事件回调
                val calendar: Calendar = Calendar.getInstance()
                calendar.setTime(date)//用Calendar获取时间
            })
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setDividerColor(resources.getColor(R.color.main_color))
            .setTextColorCenter(resources.getColor(R.color.main_color))
            .setTextColorOut(resources.getColor(R.color.c_cccccc))
            .setSubmitColor(Color.parseColor("#72BDB6"))                        //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333"))
            .setDate(selectedDate)
            .setRangDate(minDate, maxDate) //设置起始时间
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(3.0f)
            .isAlphaGradient(true)
            .setContentTextSize(17)
            .isCenterLabel(false)
            .isDialog(false)
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content)) //非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
            .build()
        // The built picker is kept in mYearMonthPicker.
        mYearMonthPicker = pvTime
        pvTime?.show()
    }

    override fun onMyLocationChange(location: Location?) {
        //定位回调
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
    }

    override fun deactivate() {
    }

    override fun onLocationChanged(location: AMapLocation?) {
    }

    override fun onMapClick(latLng: LatLng?) {
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        Log.d("changeFinish", "onCameraChangeFinish: $cameraPosition")
    }

    override fun onMapLoaded() {
    }

    /**
     * The map view's own resume and pause must follow the activity's.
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
     * The move listener is detached before the overlay is destroyed, and the map view is destroyed
     * last.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (smoothMarker != null) {
            smoothMarker!!.setMoveListener(null)
            smoothMarker!!.destroy()
        }
        mMapView.onDestroy()
    }

    /**
     * Needs at least one coordinate pair, because list[0] is read; getPointData calls it only when
     * the response held points. Draws one polyline with the custom texture, gradient and width 18,
     * then fits the camera to the track.
     */
    private fun addPolylineInPlayGround() {
        val list: List<LatLng> = readLatLngs()
        val colorList: MutableList<Int> = ArrayList()
        //用一个数组来存放纹理，如果有多种纹理的话
        val textureList: MutableList<BitmapDescriptor> = ArrayList()
        val mColorTextureBlue = Color.argb(255, 0, 255, 0)

        val colorTextureGreen = Color.argb(255, 255, 255, 0)
        val colorTextureRed = Color.argb(255, 255, 0, 0)

        val mColorTransparentTexture = BitmapDescriptorFactory.fromResource(R.drawable.custtexture)

        textureList.add(mColorTransparentTexture)
        val indexList: MutableList<Int> = ArrayList()
        indexList.add(0)
        indexList.add(1)
        indexList.add(2)
        val random = Random()
        // For each point, Random picks 0, 1 or 2, and the matching colour plus the same texture
        // are appended to colorList and textureList.
        for (i in list.indices) {
            val numOfColor = random.nextInt(3)
            when (numOfColor) {
                0 -> colorList.add(mColorTextureBlue)

                1 -> colorList.add(colorTextureGreen)
                2 -> colorList.add(colorTextureRed)
            }
            when (numOfColor) {
                0 -> textureList.add(mColorTransparentTexture)

                1 -> textureList.add(mColorTransparentTexture)
                2 -> textureList.add(mColorTransparentTexture)
            }
        }
        mPolyline = aMap?.addPolyline(
            PolylineOptions()
                .setCustomTexture(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.custtexture
                    )
                )
                .addAll(list)
                .useGradient(true)
                .width(18f)
        )
        // The bounds use the first and the second-to-last point; five points give indices 0 and 3,
        // and a single point stays at index 0 through maxOf. The camera keeps 100 px of padding.
        val builder = LatLngBounds.Builder()
        builder.include(list[0])
        builder.include(list[maxOf(list.size - 2, 0)])
        aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),100))
        // The camera listener is added here, after a track is drawn; onCameraChangeFinish only
        // logs the position.
        aMap?.addOnCameraChangeListener(this)
    }

    /**
     * Reads coords two entries at a time and swaps them into LatLng(latitude, longitude); for
     * example the pair 116.3, 39.9 becomes LatLng(39.9, 116.3).
     */
    private fun readLatLngs(): List<LatLng> {
        val points: MutableList<LatLng> = java.util.ArrayList()
        for (idx in 0 until coords.size step 2) {
            points.add(LatLng(coords[idx + 1], coords[idx]))
        }
        return points
    }

    //轨迹回放
    fun startMove() {
        // Requires a drawn polyline; it rebuilds the points from coords rather than reading them
        // from the polyline.
        if (mPolyline == null) {
            ToastUtils.show("请先设置路线")
            return
        }
        val list = readLatLngs()
        val points: MutableList<LatLng> = list.toMutableList()
        val builder = LatLngBounds.Builder()
        builder.include(points[0])
        builder.include(points[maxOf(points.size - 2, 0)])

        //如果构建地图的过程中需要改变地图状态可以使用下面的方法。
        aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50))
        // A car marker anchored at its centre is added only when no overlay exists, which is the
        // case after each resetData.
        if (smoothMarker == null) {
            //轨迹线加载完成后，添加一个可以移动的marker。
            marker = aMap?.addMarker(
                MarkerOptions()
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.icon_car)
                    )
                    .anchor(0.5f, 0.5f)
            )
            smoothMarker = MovingPointOverlay(aMap, marker)
        }

        //寻找距离小车最近的轨迹点
        val carPosition: LatLng = points.get(0)
        // The car starts at the first track point, and the index of the track point closest to it
        // is looked up.
        val result = SpatialRelationUtil.calShortestDistancePoint(
            points,
            carPosition
        )
        // That index is overwritten with the car's position, and only the points from that index
        // to the end are handed to the overlay.
        points[result.first] = carPosition //在结果的索引位置放入小车当前所在位置的点
        // 移动
        smoothMarker?.setPoints(points.subList(result.first, points.size)) // 设置小车平滑移动数据点坐标串
        // The whole replay is spread over a total duration of 40.
        smoothMarker?.setTotalDuration(40)

        // Markers on the map now use the shared info window layout.
        aMap?.setInfoWindowAdapter(infoWindowAdapter)

        smoothMarker?.startSmoothMove()
    }


    /**
     * The marker argument is not read; the layout, with a fixed title text and an empty snippet,
     * is built once and then reused.
     */
    private fun getInfoWindowView(marker: Marker): View? { // 自定义显示InfoWindow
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

    override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar?, isEnd: Boolean) {
    }

    /**
     * 更新年月显示
     */
    fun updateYearAndMonth(year: Int, month: Int) {
        // The year is shown as plain digits and the month with a "月" suffix.
        tvYear.text = year.toString() + ""
        tvMonth.text = month.toString() + "月"
    }

    override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar?, isEnd: Boolean, dayGap: Int) {
        // Month and day are zero-padded to two digits, so month 3 and day 12 give "03" and "12"; a
        // null calendar throws because of the !!.
        val dateString =
            calendar!!.year.toString() + "-" + (if (calendar.month > 9) calendar.month else "0" + calendar.month) + "-" + (if (calendar.day > 9) calendar.day else "0" + calendar.day)

        // While the flag is false, a range selection does not open the time dialog.
        if (isShowHourAndMinuteDialog) {
            onTimePicker(dateString, isEnd, dayGap)
        }
    }

    /**
     * Hides the calendar header and opens a 24-hour hour-and-minute dialog for the picked day;
     * isEnd tells whether the result goes to the end field or the start field.
     */
    fun onTimePicker(dateString: String, isEnd: Boolean, dayGap: Int) {
        llCalendHeader.visibility = View.GONE

        val mExcludeHourDialog = TrajectTimePicker(this@NewMapActivity, TrajectTimePicker.HOUR_24)

        mExcludeHourDialog.setUseWeight(false)
        //设置背景
        mExcludeHourDialog.window.setDimAmount(0.0f)
        //设置顶部距离
        mExcludeHourDialog.setRootTopMargin(DensityUtil.dp2px(this, 94.0f))

        //设置上下轮是否无限循环
        mExcludeHourDialog.setCycleDisable(false)
        //设置取消btn样式
        mExcludeHourDialog.setCalcleBtnLeftIcon(resources.getDrawable(R.mipmap.icon_time_left))

        //设置头部背景色
        mExcludeHourDialog.setTopBackgroundColor(resources.getColor(R.color.app_bg))
        //设置选中文字的背景色
        mExcludeHourDialog.setBackgroundColor(resources.getColor(R.color.app_bg))

        //设置取消按钮文字颜色
        mExcludeHourDialog.setCancelTextColor(resources.getColor(R.color.white))

        //设置确定按钮文字颜色
        mExcludeHourDialog.setSubmitTextColor(resources.getColor(R.color.white))

        //设置上下间隔线颜色
        mExcludeHourDialog.setDividerColor(resources.getColor(R.color.date_linecolor))

        //设置两侧文字颜色，和中间文字颜色
        mExcludeHourDialog.setTextColor(resources.getColor(R.color.white), resources.getColor(R.color.text_gray4))

        mExcludeHourDialog.setLabel("", "")

        mExcludeHourDialog.setTopLineVisible(false)

        // The earliest selectable time is 00:00.
        mExcludeHourDialog.setRangeStart(0, 0)

        // dayGap 6 is the widest span the calendar allows, seven days. On that day the end time is
        // capped at the hour and minute picked for the start, so the whole span stays within seven
        // days. The cap applies only once startHour and startMinute have been set by an earlier pick.
        if (dayGap == 6 && startHour != null && startMinute != null) {
            mExcludeHourDialog.setRangeEnd(startHour!!.toInt(), startMinute!!.toInt())
        } else {
            mExcludeHourDialog.setRangeEnd(23, 59)
            if (!isEnd) {
                // Outside the capped case the wheels open at 00:00 for a start and at 23:59 for an
                // end.
                mExcludeHourDialog.setSelectedItem(0, 0)
            } else {
                mExcludeHourDialog.setSelectedItem(23, 59)
            }
        }

        mExcludeHourDialog.setTextPadding(ConvertUtils.toPx(this, 15.0f))
        // The picked hour and minute are stored for the seven-day cap before the field text is
        // built.
        mExcludeHourDialog.setOnTimePickListener { hour, minute ->
            startHour = hour
            startMinute = minute
            // With hour "08" and minute "30" this gives the day string followed by " 08:30", the
            // form pxTime parses; any "-" in the minute text becomes "/".
            val timString = "$dateString $hour:${minute.replace("-", "/")}"
            // Picking a start clears the end field and reopens the calendar header so an end day
            // can be chosen.
            if (!isEnd) {
                tvStartTime.text = timString
                tvEndTime.text = ""
                llCalendHeader.visibility = View.VISIBLE
            } else {
                tvEndTime.text = timString
            }
        }

        // On dismissal the header stays open while either field is still empty and closes once
        // both are filled.
        mExcludeHourDialog.setOnDismissListener { dialogInterface ->
            if (TextUtils.isEmpty(tvStartTime.text) || TextUtils.isEmpty(tvEndTime.text)) {
                llCalendHeader.visibility = View.VISIBLE
            } else {
                llCalendHeader.visibility = View.GONE
            }
        }

        mExcludeHourDialog.show()
    }

    /**
     * Beyond the maximum the tip says that only seven consecutive days can be queried; below the
     * minimum it names the day.
     */
    override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?, isOutOfMinRange: Boolean) {
        val tip = if (isOutOfMinRange) "${calendar}小于最小选择范围" else "只能查询连续7天的轨迹情况"

        toastJ(this, tip)
    }

    override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
    }

    override fun onCalendarInterceptClick(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
        val tip = "$calendar" + if (isClick) "拦截不可点击" else "拦截设定为无效日期"
        toastJ(this, tip)
    }

    /**
     * Days that carry a scheme are blocked, and taps on them lead to onCalendarInterceptClick's
     * toast; a null calendar throws.
     */
    override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar?): Boolean {
        return calendar!!.hasScheme();
    }

    /**
     * Keeps the year and month header in step with the calendar page shown, including pages
     * reached with the arrow buttons.
     */
    override fun onMonthChange(year: Int, month: Int) {
        updateYearAndMonth(year, month)
    }

}
