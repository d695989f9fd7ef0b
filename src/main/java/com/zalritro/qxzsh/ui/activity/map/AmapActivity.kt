/*
 * Shows vehicles on an AMap map under three tabs: the current vehicle's last location, every
 * vehicle of a shop, and a track for a chosen time window. The track is replayed as a moving car
 * marker that draws a speed-coloured gradient line. Requests go to the presenter from initData and
 * onClick, and results come back through the View callbacks returnLastLocation, onShowAllMotor,
 * onShowTraceEvent and onShowBottomData. onShowTraceEvent fills mMarkerLatLngList, mLatLngList and
 * mColors so that one index names the same point in all three, and initMoveMarker's move listener
 * reads them to grow the line piece by piece, pausing at stop points. onCameraChangeFinish keeps
 * an invisible polygon of the map area between the toolbar and the bottom panel, which playback
 * uses to recentre on the car. initViews must run before the other methods, because they
 * dereference mAMap with !!.
 */
package com.zalritro.qxzsh.ui.activity.map

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.ColorUtils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.baidu.lbsapi.tools.CoordinateConverter
import com.baidu.ocr.sdk.utils.LogUtil
import com.galnerel.datepick.ConvertUtils
import com.galnerel.datepick.TrajectTimePicker
import com.flyco.tablayout.listener.OnTabSelectListener
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.DateUtils
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.LastLocationBean
import com.zalritro.qxzsh.bean.MovementTrackBean
import com.zalritro.qxzsh.bean.SomeTraceDataBean
import com.zalritro.qxzsh.bean.locomotive.AllBean
import com.zalritro.qxzsh.bean.locomotive.MarkerBean
import com.zalritro.qxzsh.bean.locomotive.TraceBean
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.showTimePicker
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.visibleOrGone
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.ui.activity.locomotive.amap.LocationTask
import com.zalritro.qxzsh.ui.activity.locomotive.utils.TrajectMapUtils
import com.zalritro.qxzsh.ui.activity.locomotive.view.ActionSheetDialog
import com.zalritro.qxzsh.ui.activity.locomotive.view.BGAProgressBar
import com.ty.baselibrary.Listener.OnSingleClickListener
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.DensityUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_amap.*

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class AmapActivity : BaseActivity<AMapPresenter>(), AMapContract.View, AMap.OnMyLocationChangeListener,
    AMap.OnMapLoadedListener, AMapLocationListener,
    AMap.OnCameraChangeListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnCalendarInterceptListener,
    CalendarView.OnMonthChangeListener, AMap.OnMapClickListener, AMap.OnInfoWindowClickListener,
    View.OnClickListener {


    /**
     * Read from the launching intent in initViews; initData asks the presenter for the last
     * location only when this is non-null.
     */
    private var shopId: String? = null
    /**
     * Passed to both getCurLocation in initData and the track query, so a null carId skips the
     * first request but is still sent with the second.
     */
    private var carId: String? = null
    /**
     * Sent unchanged with carId in the track query from onClick.
     */
    private var mid: String? = null
    /**
     * Taken from the MapView once in initViews; the other methods use it with !!, so none of them
     * may run before initViews.
     */
    private var mAMap: AMap? = null
    /**
     * Set only by onShowTraceEvent; dealMoveTraject refuses to start playback while it is null, so
     * a track must have been drawn first.
     */
    private var mPolyline: PolylineOptions? = null

    //当前的移动图标
    private var playMarker: Marker? = null
    /**
     * Rebuilt for every playback in initMoveMarker and torn down by resetMovingPointOverlay; while
     * it moves, it drives the move listener that draws the line.
     */
    private var movingPointOverlay: CustomMovingPointOverlay? = null

    /**
     * The end point of the last segment drawn during playback; each move callback starts its new
     * polyline here, so the pieces join without gaps.
     */
    private var mLatLngRealLast: LatLng? = null
    /**
     * Colour at mLatLngRealLast, so that the gradient of the next piece starts from the colour the
     * previous one ended with.
     */
    private var mColorLast: Int = 0
    /**
     * Index of the last real point reported by the move listener; multi-point callbacks count the
     * points they passed from here.
     */
    private var mLastIndex: Int = 0

    private val isLoadMap = true
    private var queryStartTime: String? = null
    private var queryEndTime: String? = null

    /**
     * Holds the start marker at index 0 and, when the track has more than one point, the end
     * marker last; playback draws the first at start and the last at finish.
     */
    private val mStartAndStopMarkerList: MutableList<MarkerBean> = ArrayList()

    /**
     * Stop markers for interior points flagged as stops, all drawn together by onShowTraceEvent.
     */
    private val mStopLatLngList: MutableList<MarkerBean> = ArrayList()

    /**
     * One bean per track point, in track order; its isStop flag is what playback checks to pause
     * at a point.
     */
    private val mMarkerLatLngList: MutableList<MarkerBean> = ArrayList()
    /**
     * Track coordinates, index-aligned with mMarkerLatLngList and mColors.
     */
    private val mLatLngList: MutableList<LatLng> = ArrayList()

    /**
     * Indices of interior stop points, collected by onShowTraceEvent for logging.
     */
    var tempStops: MutableList<Int> = ArrayList()

    /**
     * Lets onMyResume skip its reset on the first resume, which directly follows the setup done in
     * initViews and initData.
     */
    private var isFirst = true

    private var imei: String? = null
    private var curDeviceImei: String? = null

    /**
     * Speed colour of each track point, index-aligned with mLatLngList; it gives both the full
     * gradient line and the colour blend during playback.
     */
    private val mColors: MutableList<Int> = ArrayList()
    private var mMarkerUtils: TrajectMapUtils? = null

    /**
     * Tab titles, in the same order as the curTab values 0, 1 and 2 used by onTabSelect.
     */
    var titles1 = arrayListOf<String>("当前车辆", "所有车辆", "查看轨迹")

    private var disposable: Disposable? = null
    /**
     * Holds the latest resume timer started at a stop point; onDestroy disposes it.
     */
    private var mDisposable: Disposable? = null
    /**
     * Hour picked last in either time picker; a later picker uses it with startMinute to cap the
     * end time on the last day of the range.
     */
    private var startHour: String? = null
    private var startMinute: String? = null
    private var maxSpeedBean: AllBean? = null
    private var mDatas: TraceBean? = null
    /**
     * One flag per track point, all set to true by onShowTraceEvent, handed to the moving overlay
     * in initMoveMarker.
     */
    private var mWaitDrawBooleans: BooleanArray? = null
    override fun initViews(savedInstanceState: Bundle?) {
        // The MapView gets the saved state before its AMap is read, as the MapView lifecycle
        // needs; the intent extras are read next so initData can use them.
        map.onCreate(savedInstanceState)
        imei = intent.getStringExtra("IMEI")
        carId = intent.getStringExtra("carId")
        mid = intent.getStringExtra("mid")
        shopId = intent.getStringExtra("shopId")
        // 初始化地图控制器对象
        if (mAMap == null) {
            mAMap = map.map
        }

        // Zoom buttons, zooming around the map centre and rotation are turned off; zoom goes
        // through ivPlusMap and ivReduceMap instead.
        val mUiSettings = mAMap!!.uiSettings
        mUiSettings.isZoomControlsEnabled = false//设置缩放按钮不显示
        mUiSettings.isGestureScaleByMapCenter = false//设置是否希望以地图中心为中心缩放
        mUiSettings.isRotateGesturesEnabled = false//设置是否允许通过手势旋转地图改变地图视角的方向
        mAMap!!.setOnMyLocationChangeListener(this)
        mAMap!!.moveCamera(CameraUpdateFactory.zoomTo(15f))
        mAMap!!.setOnMapLoadedListener(this)//设置地图加载结束回调
        mAMap!!.setOnCameraChangeListener(this)//设置地图视图改变回调
        mAMap!!.setOnMapClickListener(this)

        initSingleClickListener()
        // Asks for one location fix with the activity as the listener; onLocationChanged does
        // nothing with it, and position updates from the map arrive through onMyLocationChange.
        LocationTask.getInstance(this).startSingleLocate(this)

        // Created after mAMap is set so the helper wraps a non-null map; all start, stop, end and
        // max-speed markers are drawn through it.
        mMarkerUtils = TrajectMapUtils(mAMap)

        //初始化日历
        initCanleder()

        // The adapter chooses its layout from each marker's snippet and object, which
        // returnLastLocation and the marker helper set.
        val mapInfoWinAdapter = MapInfoWinAdapter(this)
        mAMap!!.setInfoWindowAdapter(mapInfoWinAdapter)
        mAMap!!.setOnInfoWindowClickListener(this)//信息窗点击回调
    }

    private var marker: Marker? = null

    //添加Marker覆盖物
    fun addMarker(mCurLatLng: LatLng, resIcon: Int): Marker? {
        // Only one such marker is kept, so each call removes the one from the call before;
        // repeated location results do not stack icons.
        if (marker != null) {
            marker?.remove()
        }
        // The icon is anchored at its centre, so the given point sits in the middle of the image.
        marker = mAMap!!.addMarker(
            MarkerOptions().icon(
                BitmapDescriptorFactory.fromResource(resIcon)
            )
                .position(mCurLatLng)
                .anchor(0.5f, 0.5f)
                .zIndex(0.5f)
        )
        CircleOptions()
            .center(mCurLatLng)
            .radius(500.0)
            .strokeColor(Color.argb(165, 202, 231, 218))
            .fillColor(Color.argb(165, 202, 231, 218))
            .strokeWidth(1f)
        return marker
    }

    /**
     * Clears every overlay, stops any playback and deselects the play and speed buttons; the track
     * data lists stay, so tab 2 can redraw from mDatas.
     */
    private fun resetData() {
        mAMap?.clear()
        resetMovingPointOverlay()
        mHasInitMoveMaker = false
        tvTrajectPlay.isSelected = false
        tvSpeedNormal.isSelected = false
        tvSpeedMiddle.isSelected = false
        tvSpeedFast.isSelected = false
    }

    //保留6位小数
    private fun format6(resultValue: Double): Double {
        // Rounds half up to six decimal places, for example 0.12345678 becomes 0.123457; playback
        // uses it for the interpolated coordinate offsets.
        var result = BigDecimal(resultValue)
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP)
        return result.toDouble()
    }

    //销毁定时器任务和重置移动操作类
    fun resetMovingPointOverlay() {
        // The field keeps pointing at the torn-down overlay afterwards; initMoveMarker replaces it
        // with a new one before each playback.
        if (movingPointOverlay != null) {
            movingPointOverlay!!.destroy()
            movingPointOverlay!!.stopMove()
            movingPointOverlay!!.removeMarker()
            movingPointOverlay!!.setMoveListener(null)
        }
    }

    /**
     * Set true when a playback marker is built and false by resetData.
     */
    private var mHasInitMoveMaker: Boolean = false //标志位标识是否初始化了移动的marker
    /**
     * Set to MOVE_STATUS when playback starts and FINISH_STATUS when the car reaches the end.
     */
    private var mMarkerStatus: Int = START_STATUS
    /**
     * Starts a playback from the first point: the map is cleared, only the start marker is drawn,
     * and a car marker with a new moving overlay is created over all of mLatLngList. The overlay's
     * total time comes from mMarkerUtils.getDistance with the speed factor and the overlay's total
     * distance. The move listener then draws the line in pieces behind the car, adds stop markers
     * as they are reached, and draws the end marker at finish. Every call restarts from the
     * beginning, since the old overlay is torn down.
     */
    private fun initMoveMarker(duration: Float) {
        mAMap!!.clear()
        mHasInitMoveMaker = true
        val latLngs = java.util.ArrayList<LatLng?>()
        val colors = java.util.ArrayList<Int>()
        // Stops and the end marker are not drawn here; the listener adds them when the car reaches
        // them, so markers appear as the replay progresses.
        mMarkerUtils!!.addStartOrEndOrStopMarker(mStartAndStopMarkerList[0])
        if (playMarker != null) {
            playMarker!!.position = mLatLngList[0]
        }
        resetMovingPointOverlay()
        playMarker = mAMap!!.addMarker(
            MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.locomotive_car))
                .anchor(0.5f, 0.5f)
        )
        movingPointOverlay = CustomMovingPointOverlay(mAMap, playMarker)
        movingPointOverlay!!.setPoints(mLatLngList)//设置真实的线路坐标点
        movingPointOverlay!!.setWaitDrawBooleans(mWaitDrawBooleans)
        movingPointOverlay!!.setTotalDuration(
            mMarkerUtils!!.getDistance(
                duration,
                movingPointOverlay!!.totalDistance
            )
        )
        // mColors has the same size as mLatLngList, so seeding both from index 0 is safe once the
        // list is non-empty; dealMoveTraject has already refused an empty list.
        if (mLatLngList.size > 0) {
            mLatLngRealLast = mLatLngList[0]
            mColorLast = mColors[0]
        }
        // The overlay reports the remaining distance, the index of the last real point passed, the
        // fraction of the way to the next point, whether real points were passed, and how many.
        movingPointOverlay!!.setMoveListener { distanceWithUnit, pointIndex, partPercent, hasRealPoint, moveCount ->
            this@AmapActivity.runOnUiThread {
                // The two lists are reused for each callback; their first entry is always the
                // previous end point and colour, so the new piece starts exactly where the last
                // one stopped.
                latLngs.clear()
                colors.clear()
                latLngs.add(mLatLngRealLast)
                colors.add(mColorLast)
                if (hasRealPoint) {
                    // Several real points passed in one callback are all added in order: with
                    // mLastIndex 10 and moveCount 3, indices 11, 12 and 13 are appended.
                    if (moveCount > 1) {
                        for (i in 1..moveCount) {
                            // Skips indices past the end of the track, as mLastIndex plus
                            // moveCount can overrun the list near the finish.
                            if (mLastIndex + i < mLatLngList.size) {
                                latLngs.add(mLatLngList[mLastIndex + i])
                                colors.add(mColors[mLastIndex + i])
                                Log.e(
                                    "lzTest22",
                                    "  实时移动 move  moveCount   index：" + (mLastIndex + i) + "run" + mMarkerLatLngList[mLastIndex + i].isStop
                                )

                                // At a stop point the stop marker is drawn and the car halts; a
                                // 500 ms timer then restarts the smooth move, giving a short
                                // visible pause.
                                if (mMarkerLatLngList[mLastIndex + i].isStop) {
                                    Log.w(
                                        "lzTest22555",
                                        "  实时移动 move  STOP  index：" + (mLastIndex + i) + "   此时partPercent：" + partPercent
                                    )
                                    mMarkerUtils!!.addStartOrEndOrStopMarker(mMarkerLatLngList[mLastIndex + i])
                                    //暂停移动画点
                                    movingPointOverlay!!.stopMove()
                                    //再次开始移动画点
                                    mDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe {
                                            movingPointOverlay!!.startSmoothMove()
                                        }
                                }
                            }
                        }
                    } else {
                        // When only one real point was passed, pointIndex itself is appended.
                        latLngs.add(mLatLngList[pointIndex])
                        colors.add(mColors[pointIndex])
                        Log.e("lzTest22", "  实时移动 move  single   index：$pointIndex")

                        // Same stop handling as above, for the single passed point.
                        if (mMarkerLatLngList[pointIndex].isStop) {
                            Log.w(
                                "lzTest22",
                                "  实时移动 move  STOP  index：" + pointIndex + "   此时partPercent：" + partPercent
                            )
                            mMarkerUtils!!.addStartOrEndOrStopMarker(mMarkerLatLngList[pointIndex])
                            //暂停移动画点
                            movingPointOverlay!!.stopMove()
                            //再次开始移动画点
                            mDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    movingPointOverlay!!.startSmoothMove()
                                }
                        }
                    }
                }

                //根据两点坐标和比例计算出当前点坐标，并加入画线坐标点集合
                if (partPercent > 0) {
                    latLngs.add(
                        LatLng(
                            mLatLngList[pointIndex].latitude + format6((mLatLngList[pointIndex + 1].latitude - mLatLngList[pointIndex].latitude) * partPercent.toDouble()),
                            mLatLngList[pointIndex].longitude + format6((mLatLngList[pointIndex + 1].longitude - mLatLngList[pointIndex].longitude) * partPercent.toDouble())
                        )
                    )
                    // The colour at the car is blended the same way, so at 0.5 it sits halfway
                    // between the two point colours and the gradient stays continuous.
                    colors.add(
                        ColorUtils.blendARGB(
                            mColors[pointIndex],
                            mColors[pointIndex + 1],
                            partPercent
                        )
                    )
                }
                Log.e("lzTest22", "  实时移动 move    index：$pointIndex")

                // Zero remaining distance means the car reached the end; the car is hidden, the
                // end marker from the last list entry is drawn, the last point closes the line and
                // the overlay is torn down.
                if (distanceWithUnit == 0.0) {
                    playMarker!!.hideInfoWindow()
                    playMarker!!.isVisible = false//将车子图标隐藏，因为此时的车子位置在终点，不合理，
                    mMarkerStatus = FINISH_STATUS
                    if (mStartAndStopMarkerList.size > 0) {
                        mMarkerUtils!!.addStartOrEndOrStopMarker(mStartAndStopMarkerList[mStartAndStopMarkerList.size - 1])
                    }
                    latLngs.add(mLatLngList[mLatLngList.size - 1])
                    colors.add(mColors[mColors.size - 1])
                    resetMovingPointOverlay()
                    Log.e(
                        "lzTest22",
                        "  实时移动 move  last   index：" + (mLatLngList.size - 1)
                    )
                }

                //构建polyLine，更新点之间的颜色值
                mAMap!!.addPolyline(
                    PolylineOptions().addAll(latLngs).useGradient(true).width(10f)
                        .colorValues(colors)
                )
                // The last entry added becomes the start of the next piece: the interpolated car
                // position, or the last real point.
                mLatLngRealLast = latLngs[latLngs.size - 1]
                mColorLast = colors[colors.size - 1]
                mLastIndex = pointIndex

                //当前位置不在矩形覆盖物区域，将地图滑动至显示车辆位置
                if (polygon != null) {
                    if (!polygon!!.contains(playMarker!!.position)) {
                        mAMap!!.moveCamera(
                            CameraUpdateFactory.newLatLng(
                                playMarker!!.position
                            )
                        )
                    }
                }
            }
        }
        // Movement starts only after the listener is set, so no early callback is missed.
        movingPointOverlay!!.startSmoothMove()
        mMarkerStatus = MOVE_STATUS
    }

    private fun initCanleder() {
        // Range mode makes the calendar report a start and an end day, which onCalendarRangeSelect
        // turns into time picks.
        calendarView.setSelectRangeMode() //自定义日历的使用范围模式
        calendarView.setOnCalendarRangeSelectListener(this)
        calendarView.setOnCalendarInterceptListener(this)
        calendarView.setOnMonthChangeListener(this)
        // Fills the year and month labels with the current month; onMonthChange keeps them updated
        // afterwards.
        updateYearAndMonth(calendarView.curYear, calendarView.curMonth)
    }

    /**
     * onCalendarRangeSelect opens the time picker only while this is true; the shown code sets it
     * to true when the calendar header is opened.
     */
    private var isShowHourAndMinuteDialog = true
    fun clearCalender() {
        //清空范围选择
        calendarView.clearSelectRange()
    }

    fun updateYearAndMonth(year: Int, month: Int) {
        // The year label shows the bare number, and the month label shows the number followed by
        // the month character.
        tvYear.text = year.toString() + ""
        tvMonth.text = month.toString() + "月"
    }

    /**
     * Last vehicle list from onShowAllMotor; selecting tab 1 draws it again.
     */
    var mMarkers = ArrayList<MarkerBean>()
    /**
     * 0 is the current vehicle, 1 all vehicles and 2 the track; returnLastLocation and
     * onShowAllMotor draw only when their own tab is current.
     */
    private var curTab: Int = 0

    override fun initToolBar() {

        tool_bar.setNavigationOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onBackPressed()
            }
        })

        tv_tool_bar_title.text = "当前车辆"
        curTab = 0

        mCommonTl1.setTabStr(titles1)
        // Each tab clears the map before drawing its own content. Tab 0 redraws the stored last
        // location and tab 1 the stored vehicle list. Tab 2 redraws the stored track, which also
        // starts playback again, or clears the map when no track was loaded, and shows the query
        // bar.
        mCommonTl1.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                curTab = position
                when (position) {
                    0 -> {
                        searchCl.visibleOrGone(false)
                        tv_tool_bar_title.text = titles1[position]
                        resetData()
                        llBottom.visibleOrGone(false)
                        mLastLocationBean?.let { returnLastLocation(it) }
                    }
                    1 -> {
                        searchCl.visibleOrGone(false)
                        tv_tool_bar_title.text = titles1[position]
                        resetData()
                        llBottom.visibleOrGone(false)
                        // mMarkers is passed as itself, which is why onShowAllMotor checks
                        // identity before clearing its list.
                        onShowAllMotor(mMarkers)
                    }
                    2 -> {
                        if (!mDatas.isNullOrEmpty()) {
                            onShowTraceEvent(mDatas!!)
                        } else {
                            resetData()
                        }
                        searchCl.visibleOrGone(true)
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        //查询日期选择条件和查询
        fromTv.expand(20, 20)
        // The picked time is shown with its space replaced by a line break; the query turns the
        // break back into a space before parsing.
        fromTv.singleClick {
            showTimePicker(
                h = true,
                m = true,
                s = true,
                format = "yyyy-MM-dd HH:mm:ss"
            ) { time: String ->
                fromTv.text = time.replace(" ", "\n")
            }
        }
        toTv.singleClick {
            showTimePicker(
                h = true,
                m = true,
                s = true,
                format = "yyyy-MM-dd HH:mm:ss"
            ) { time: String ->
                toTv.text = time.replace(" ", "\n")
            }
        }

        //默认查询当天的轨迹
        queryStartTime = "${DateUtils.getCurYearMonthDayHhMmDd()} 00:00:00"
        // The default window is the current day from 00:00:00 to 23:59:59; pxTime parses these
        // with the pattern yyyy-MM-dd HH:mm:ss, so the date part must match it.
        queryEndTime = "${DateUtils.getCurYearMonthDayHhMmDd()} 23:59:59"
        fromTv.text = queryStartTime!!.replace(" ", "\n")
        toTv.text = queryEndTime!!.replace(" ", "\n")

    }

    override fun initData() {
        // Each request is sent only when its id came with the intent; results arrive through the
        // View callbacks.
        shopId?.also {
            presenter?.getLastLocation(it)
        }
        carId?.also {
            presenter?.getCurLocation(it)

        }
    }

    override fun onMyResume() {
        super.onMyResume()
        // On later resumes the map, calendar range, time labels and bottom panel are reset and
        // both requests are sent again, so the screen shows fresh data.
        if (!isFirst) {
            Log.e("xlee", "onHiddenChanged..Trajectory..isFirst..$isFirst")
            resetData()
            clearCalender()
            llBottom.visibility = View.GONE
            tvStartTime.text = ""
            tvStartTimeHeader.text = ""
            tvEndTime.text = ""
            tvEndTimeHeader.text = ""
            llCalendHeader.visibility = View.GONE
            initData()
        } else {
            Log.e("xlee", "onHiddenChanged..Trajectory..isFirst..$isFirst")
            isFirst = false
        }
    }

    override fun onMyLocationChange(location: Location) {
        val curLatLng = LatLng(location.latitude, location.longitude)
        // Stores the map's own location fix in the shared LocationTask.
        LocationTask.getInstance(this).setLocation(curLatLng)
        if (location is AMapLocation) {
        }
    }

    private var polygon: Polygon? = null
    /**
     * Converts the four screen corners of the free map area, the toolbar bottom above and the
     * bottom panel top below, into map coordinates. With width 1080, toolbar bottom 200 and panel
     * top 1500 the corners are (0,200), (1080,200), (1080,1500) and (0,1500). They are added in
     * order around the edge, so the polygon does not cross itself.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        val toolBarBt = tool_bar.bottom
        val mCalendContainerTop = llBottom.top
        val farLeft = Point(0, toolBarBt)
        val farRight = Point(DensityUtil.getScreenWidth(), toolBarBt)
        val nearLeft = Point(0, mCalendContainerTop)
        val nearRight = Point(DensityUtil.getScreenWidth(), mCalendContainerTop)
        val mFarLeft = mAMap!!.projection.fromScreenLocation(farLeft)
        val mFarRight = mAMap!!.projection.fromScreenLocation(farRight)
        val mNearLeft = mAMap!!.projection.fromScreenLocation(nearLeft)
        val mNearRight = mAMap!!.projection.fromScreenLocation(nearRight)
        Log.e(
            "xlee",
            "onCameraChangeFinish111...cameraPosition..${cameraPosition.target}"
        )
        Log.e(
            "xlee",
            "onCameraChangeFinish222...farLeft..$mFarLeft===farRight=$mFarRight==nearLeft==$mNearLeft==nearRight==$mNearRight"
        )

        // Only one polygon is kept; the previous one is removed before the new one is added.
        if (polygon != null) {
            polygon!!.remove()
        }
        // Alpha 0 on both stroke and fill makes the polygon invisible; it only serves the contains
        // checks here and in the move listener.
        polygon = mAMap!!.addPolygon(
            PolygonOptions()
                .add(mNearLeft, mFarLeft, mFarRight, mNearRight)
                .strokeWidth(4f)
                .strokeColor(Color.argb(0, 144, 107, 255))
                .fillColor(Color.argb(0, 144, 107, 255))
        )
        if (movingPointOverlay != null) {
            // A user pan during playback is undone as soon as the car falls outside the new
            // visible area.
            if (movingPointOverlay!!.isMovingStatus && playMarker != null) {
                if (!polygon!!.contains(playMarker!!.position)) {
                    mAMap!!.moveCamera(
                        CameraUpdateFactory.newLatLng(
                            playMarker!!.position
                        )
                    )
                }
            }
        }
    }

    //月份切换时更新年月显示
    override fun onMonthChange(year: Int, month: Int) {
        updateYearAndMonth(year, month)
    }

    override fun onSelectOutOfRange(calendar: Calendar, isOutOfMinRange: Boolean) {
        // Days before the minimum and days past the maximum range get different messages.
        ToastUtils.show(if (isOutOfMinRange) "${calendar.toString()}小于最小选择范围" else "只能查询连续7天的轨迹情况")
    }

    /**
     * Opens the hour-and-minute picker for a picked day, placed 20 dp below the time header with a
     * transparent dim. The picked time goes into the start or end labels, and dismissing shows the
     * calendar header again until both labels are filled.
     */
    fun onTimePicker(dateString: String, isEnd: Boolean, dayGap: Int) {
        llCalendHeader.visibility = View.GONE
        top_bg.visibility = View.VISIBLE
        val pickerView = TrajectTimePicker(this, TrajectTimePicker.HOUR_24)
        pickerView.setUseWeight(false) //时间选择器是使用weight参数均分宽度还是使用width参数指定宽度
        LogUtil.e("xlee", "ll_timeheader.getMeasuredHeight()==${ll_timeheader.measuredHeight}")
        pickerView.window.setDimAmount(0f) //设置window背景的透明度
        pickerView.setRootTopMargin(ll_timeheader.top + BGAProgressBar.dp2px(this, 20f)) //设置根布局的高度或者距离顶部的margin
        pickerView.setCycleDisable(false) //设置循环
        pickerView.setCalcleBtnLeftIcon(resources.getDrawable(R.mipmap.icon_time_left)) //设置取消按钮左边图标
        pickerView.setTopBackgroundColor(resources.getColor(R.color.app_bg)) //顶部背景色
        pickerView.setBackgroundColor(resources.getColor(R.color.app_bg)) //根布局背景色
        pickerView.setCancelTextColor(resources.getColor(R.color.white)) //取消按钮颜色
        pickerView.setSubmitTextColor(resources.getColor(R.color.white)) //确定按钮颜色
        pickerView.setDividerColor(resources.getColor(R.color.date_linecolor)) //设置分割线
        pickerView.setTextColor(
            resources.getColor(R.color.white),
            resources.getColor(R.color.text_gray4)
        ) //字体颜色(选中,未选中)
        pickerView.setLabel("", "") //数字后面替换的字符串
        pickerView.setTopLineVisible(false) //是否显示顶部分割线
        // The earliest selectable time is always 00:00.
        pickerView.setRangeStart(0, 0)
        // A day gap of 6 is the last allowed day of the 7-day range, so the end time is capped at
        // the hour and minute picked for the start, once a start time has been picked.
        if (dayGap == 6 && startHour != null && startMinute != null) {
            pickerView.setRangeEnd(startHour!!.toInt(), startMinute!!.toInt()) //结束范围取上次选择的时分
        } else {
            pickerView.setRangeEnd(23, 59) //结束范围为23:59
            // With no cap, a start pick defaults to 00:00 and an end pick to 23:59, so an
            // unchanged pick covers the whole day.
            if (!isEnd) {
                pickerView.setSelectedItem(0, 0) //默认选中 0时0分
            } else {
                pickerView.setSelectedItem(23, 59) //默认选中 23时59分
            }
        }
        pickerView.setTextPadding(ConvertUtils.toPx(this, 15f))
        // Both start and end picks overwrite startHour and startMinute, so the cap on the last day
        // always follows the most recent pick.
        pickerView.setOnTimePickListener { hour, minute ->
            startHour = hour
            startMinute = minute
            val time1 = "$dateString $hour:${minute.replace("-", "/")}"
            // A new start time clears the end labels, so an end time from an earlier range cannot
            // remain with a new start.
            if (!isEnd) {
                tvStartTime.text = time1
                tvStartTimeHeader.text = time1
                tvEndTime.text = ""
                tvEndTimeHeader.text = ""
                llCalendHeader.visibility = View.VISIBLE
            } else {
                tvEndTime.text = time1
                tvEndTimeHeader.text = time1
            }
        }
        pickerView.setOnDismissListener {
            // The header stays visible while either label is empty, so the user can go on picking
            // the missing end.
            if (TextUtils.isEmpty(tvStartTime.text) || TextUtils.isEmpty(tvEndTime.text)) {
                llCalendHeader.visibility = View.VISIBLE
            } else {
                llCalendHeader.visibility = View.GONE
            }
            top_bg.visibility = View.GONE
        }
        pickerView.show()
    }

    //选择日期后弹出时分选择
    override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean, dayGap: Int) {
        //yyyy-MM-dd
        var date =
            "${calendar.year}-${if (calendar.month > 9) calendar.month else "0${calendar.month}"}-${if (calendar.day > 9) calendar.day else "0${calendar.day}"}"
        // The month and day are padded to two digits, so month 3 and day 7 become -03-07 in the
        // date string given to the picker.
        if (isShowHourAndMinuteDialog) {
            onTimePicker(date, isEnd, dayGap)
        }
    }

    override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean) {

    }


    override fun onCalendarSelectOutOfRange(calendar: Calendar) {

    }

    /**
     * Days with a scheme are blocked from selection and reported through onCalendarInterceptClick.
     */
    override fun onCalendarIntercept(calendar: Calendar): Boolean {
        //calendar 为当前点击的日历，true 为拦截
        return calendar.hasScheme()
    }

    //拦截的样式处理
    override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
        ToastUtils.show(
            calendar.toString() + if (isClick) {
                "拦截不可点击"
            } else {
                "拦截设定为无效日期"
            }
        )
    }

    /**
     * All these views share onClick, which tells them apart by id.
     */
    private fun initSingleClickListener() {
        tvQueryCurDayHeader.setOnClickListener(this)
        query.setOnClickListener(this)
        tvQueryCurDay.setOnClickListener(this)
        ivPreMonth.setOnClickListener(this)
        ivNextMonth.setOnClickListener(this)

        tvQueryHeader.setOnClickListener(this)
        tvQuery.setOnClickListener(this)
        tvStartTimeHeader.setOnClickListener(this)
        tvStartTime.setOnClickListener(this)
        tvEndTime.setOnClickListener(this)
        tvEndTimeHeader.setOnClickListener(this)

        tvTrajectPlay.setOnClickListener(this)
        normalPlay.setOnClickListener(this)
        doublePlay.setOnClickListener(this)
        tvSpeedNormal.setOnClickListener(this)
        tvSpeedMiddle.setOnClickListener(this)
        tvSpeedFast.setOnClickListener(this)

        iv_locate.setOnClickListener(this)
        iv_xh.setOnClickListener(this)
        iv_refresh.setOnClickListener(this)

        ivThreeD.setOnClickListener(this)
        tvThreeD.setOnClickListener(this)
        ivAtellite.setOnClickListener(this)
        tvAtellite.setOnClickListener(this)
        ivGeneral.setOnClickListener(this)
        tvGeneral.setOnClickListener(this)

        ivReduceMap.setOnClickListener(this)
        ivPlusMap.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_refresh,
            R.id.iv_xh -> {
                // Both buttons animate to one fixed point at zoom 14 through createCameraUpdate.
                mAMap!!.animateCamera(createCameraUpdate(LatLng(31.188523, 121.436525)))
            }
            R.id.iv_locate -> {//定位刷新
                // Asks for a new location fix without a listener; the map's own fix arrives
                // through onMyLocationChange.
                LocationTask.getInstance(this).startSingleLocate()
            }
            R.id.ivThreeD,
            R.id.tvThreeD -> {//地图类型切换
                // Each icon and label pair sets its own map type constant.
                mAMap!!.mapType = 4
            }
            R.id.ivAtellite,
            R.id.tvAtellite -> {//地图类型切换
                mAMap!!.mapType = 2
            }
            R.id.ivGeneral,
            R.id.tvGeneral -> {//地图类型切换
                mAMap!!.mapType = 1
            }

            R.id.query,
            R.id.tvQuery,
            R.id.tvQueryHeader -> {//轨迹查询

                // Both times must be filled and must pass pxTime, which needs the end after the
                // start and a window of no more than 24 hours. Only then are the times stored, the
                // map cleared and the track requested.
                if (TextUtils.isEmpty(fromTv.text)) {
                    ToastUtils.show("请选择开始时间")
                    return
                }

                if (TextUtils.isEmpty(toTv.text)) {
                    ToastUtils.show("请选择结束时间")
                    return
                }

                if (pxTime(
                        fromTv.text.toString().replace("\n", " "),
                        toTv.text.toString().replace("\n", " ")
                    )
                ) {

                    llCalendHeader.visibility = View.GONE
                    queryStartTime = fromTv.text.toString().replace("\n", " ")
                    queryEndTime = toTv.text.toString().replace("\n", " ")

                    showSustainedLoading()
                    resetData()
                    llBottom.visibility = View.GONE
                    presenter!!.carHereHstLocations(carId, mid, queryStartTime, queryEndTime)
                }
            }

            R.id.tvStartTime,
            R.id.tvStartTimeHeader,
            R.id.tvEndTime,
            R.id.tvEndTimeHeader -> {//日历切换
                // The calendar header toggles on each tap, and the time picker is allowed again
                // whenever the header is shown.
                llCalendHeader.visibility = if (llCalendHeader.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                if (llCalendHeader.visibility == View.VISIBLE) {
                    isShowHourAndMinuteDialog = true
                }
            }


            R.id.ivPreMonth -> {
                //上一页
                calendarView.scrollToPre()
            }
            R.id.ivNextMonth -> {
                // 下一页
                calendarView.scrollToNext()
            }

            // The play button and the normal speed use factor 1, the middle speed 2 and the fast
            // speed 4; doublePlay maps to the middle speed.
            R.id.tvTrajectPlay -> {
                dealMoveTraject(tvTrajectPlay, 1f)
            }
            R.id.normalPlay,
            R.id.tvSpeedNormal -> {
                dealMoveTraject(tvSpeedNormal, 1f)
            }
            R.id.doublePlay,
            R.id.tvSpeedMiddle -> {
                dealMoveTraject(tvSpeedMiddle, 2f)
            }
            R.id.tvSpeedFast -> {
                dealMoveTraject(tvSpeedFast, 4f)
            }
            R.id.ivReduceMap -> {
                val cameraPosition = mAMap!!.cameraPosition
                val mZoom = cameraPosition.zoom //获取当前放大的级别
                val mNowLocation = cameraPosition.target //获取当前位置

                // Zooms out by one level around the current centre; the plus button zooms in by
                // one.
                scaleLargeMap(mNowLocation, mZoom + -1f)
            }
            R.id.ivPlusMap -> {
                val cameraPosition = mAMap!!.cameraPosition
                val mZoom = cameraPosition.zoom //获取当前放大的级别
                val mNowLocation = cameraPosition.target //获取当前位置

                scaleLargeMap(mNowLocation, mZoom + 1f)
            }
            else -> {

            }
        }
    }

    //移动轨迹的处理和播放状态
    fun dealMoveTraject(curView: TextView, duration: Float) {
        // Playback needs points and a drawn track line; otherwise a message is shown and nothing
        // changes.
        if (mLatLngList.size == 0) {
            ToastUtils.show("当前查询时段无行驶轨迹")
            return
        }
        if (mPolyline == null) {
            ToastUtils.show("请先设置路线")
            return
        }
        // The normal icon is checked only for factor 1; factors 2 and 4 both check the double
        // icon.
        if (duration == 1f) {
            doubleIv.setImageResource(R.mipmap.uncheck_ic)
            normalIv.setImageResource(R.mipmap.checked_ic)
        } else {
            doubleIv.setImageResource(R.mipmap.checked_ic)
            normalIv.setImageResource(R.mipmap.uncheck_ic)
        }
        // Button states are set before initMoveMarker starts the new playback.
        updateSpeedState(curView)
        initMoveMarker(duration)
    }

    private fun updateSpeedState(tvCurSpeed: TextView) {
        // The play button is always selected; a tap on it selects the normal speed as well.
        when (tvCurSpeed.id) {
            R.id.tvSpeedNormal -> {
                tvTrajectPlay.isSelected = true
                tvSpeedNormal.isSelected = true
                tvSpeedMiddle.isSelected = false
                tvSpeedFast.isSelected = false
            }
            R.id.tvSpeedMiddle -> {
                tvTrajectPlay.isSelected = true
                tvSpeedNormal.isSelected = false
                tvSpeedMiddle.isSelected = true
                tvSpeedFast.isSelected = false
            }
            R.id.tvSpeedFast -> {
                tvTrajectPlay.isSelected = true
                tvSpeedNormal.isSelected = false
                tvSpeedMiddle.isSelected = false
                tvSpeedFast.isSelected = true
            }
            R.id.tvTrajectPlay -> {
                tvTrajectPlay.isSelected = true
                tvSpeedNormal.isSelected = true
                tvSpeedMiddle.isSelected = false
                tvSpeedFast.isSelected = false
            }
        }
    }

    fun scaleLargeMap(nowLocation: LatLng, scaleValue: Float) {
        // Keeps the current centre and animates to the given zoom.
        mAMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(nowLocation, scaleValue))
    }

    protected fun createCameraUpdate(latLng: LatLng): CameraUpdate {
        // Always zoom 14, used by the refresh buttons.
        return CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(
                latLng, 14f
            )
        )
    }

    //根据轨迹数据绘制
    override fun onShowTraceEvent(data: TraceBean) {
        // An empty result shows a message and hides the bottom panel; the lists and map then keep
        // whatever the last track left.
        if (data.isNullOrEmpty() || data.all.isNullOrEmpty()) {
            toastJ("当前时间段无轨迹")
            onNoTraject()
            return
        }
        // Stored so tab 2 can redraw the track later.
        this.mDatas = data
        mStartAndStopMarkerList.clear()
        mStopLatLngList.clear()
        mLatLngList.clear()
        mMarkerLatLngList.clear()
        tempStops.clear()
        mAMap!!.clear()
        val locations = data.all
        // Sized to the point count, so the overlay gets one flag per point.
        mWaitDrawBooleans = BooleanArray(locations.size)
        for (i in locations.indices) {
            val markerBean = MarkerBean(locations[i].lat, locations[i].lng, locations[i].time)
            // The first point becomes the start. Because of the else-if, a one-point track gets
            // only a start marker, which then also serves as the finish marker at
            // mStartAndStopMarkerList index 0.
            if (i == 0) {
                markerBean.setIsStartMarker(true)
                mStartAndStopMarkerList.add(
                    MarkerBean(
                        locations[0].lat, locations[0].lng,
                        R.mipmap.start_point, locations[0].time
                    )
                )
            } else if (i == locations.size - 1) {
                markerBean.setIsEndMarker(true)
                mStartAndStopMarkerList.add(
                    MarkerBean(
                        locations[i].lat, locations[i].lng,
                        R.mipmap.end_point, locations[0].time
                    )
                )
            }
            // Only interior points can be stops; a stop flag on the first or last point is
            // ignored.
            if (i != 0 && i != locations.size - 1 && locations[i].isStop()) {
                Log.e("xleedddd", "stop..." + i + "==latlng==" + locations[i].latLng)
                tempStops.add(i)
                markerBean.setMarker(R.mipmap.stop_point)
                markerBean.setStop(true)
                mStopLatLngList.add(
                    MarkerBean(
                        locations[i].lat, locations[i].lng,
                        R.mipmap.stop_point, locations[0].time
                    )
                )
                Log.e(
                    "lzTest22",
                    "  要暂停的脚标是  j：$i"
                )
            }
            // Each point's colour comes from its speed, so the line shows speed changes along the
            // track.
            markerBean.setSpeed(locations[i].getSpeedColor())
            mMarkerLatLngList.add(markerBean)
            if (!mWaitDrawBooleans.isNullOrEmpty()) {
                mWaitDrawBooleans!![i] = true
            }
        }
        Log.e(
            "lzTest22",
            "  mMarkerLatLngList size  ：" + mMarkerLatLngList.size
        )
        Log.e("xlee", "tempStops..." + tempStops)
        Log.e(
            "xlee",
            "添加数据之前...mMarkerLatLngList.size：" + mMarkerLatLngList.size
        )

        // The coordinate and colour lists are rebuilt from the beans, which keeps all three lists
        // the same length and in the same order.
        mLatLngList.clear()
        mColors.clear()
        for (markerBean in mMarkerLatLngList) {
            mLatLngList.add(LatLng(markerBean.lat, markerBean.lng))
            mColors.add(markerBean.getSpeed())
        }
        for (color in mColors) {
            Log.d("onShowTraceEvent", "onShowTraceEvent color: $color")
        }
        llBottom.visibleOrGone(true)
        mPolyline = PolylineOptions()
        // The whole track is drawn at once as one gradient line.
        mPolyline!!.addAll(mLatLngList).width(10f).colorValues(mColors).visible(true).useGradient(true)
        mAMap!!.addPolyline(mPolyline)
        mAMap!!.setOnPolylineClickListener { polyline ->
            //点击轨迹线处理
        }
        Log.d("tytest", "onShowTraceEvent:00000 ")
        if (mMarkerUtils != null) {
            // The camera moves to the first point, then the following animation fits every point
            // with 40 px padding.
            mMarkerUtils!!.moveMap(mMarkerLatLngList[0].latLng, 14f)
        }
        //调整视野包含全部轨迹点
        if (mLatLngList.size > 0) {
            val boundsBuilder = LatLngBounds.Builder()
            for (i in mLatLngList.indices) {
                boundsBuilder.include(mLatLngList[i])
            }
            mAMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 40))
        }
        Log.d("tytest", "onShowTraceEvent:111111 ")
        // Start, end and stop markers are drawn on the full track line.
        mMarkerUtils!!.addMarkersFromResource(mStartAndStopMarkerList)
        mMarkerUtils!!.addMarkersFromResource(mStopLatLngList)
        // Playback starts at once at normal speed. initMoveMarker clears the map, so the full line
        // and these markers are replaced by the growing replay.
        dealMoveTraject(tvTrajectPlay, 1f)
        Log.d("tytest", "onShowTraceEvent:22222 ")
        // The max-speed marker is added after playback cleared the map, so it stays visible;
        // without max_speed the method ends here.
        val maxSpeed = data.max_speed ?: return
        maxSpeedBean = maxSpeed
        mMarkerUtils!!.addMaxSpeedMarker(maxSpeed)

    }

    /**
     * Markers drawn for the all-vehicles tab, kept so a map tap can hide their info windows.
     */
    var allMotorMarkers = ArrayList<Marker>()
    /**
     * Every icon is set to the motor icon. The list replaces mMarkers, which tab 1 redraws
     * from later. Markers are placed now only if tab 1 is current, and they are kept in
     * allMotorMarkers so that a map tap can hide their info windows.
     */
    override fun onShowAllMotor(markers: List<MarkerBean>) {
        if (markers.isNullOrEmpty()) {
            toastJ("当前店铺无车辆")
            return
        }
        markers.forEach {
            it.markerIcon = R.mipmap.motor
        }
        // Tab 1 passes mMarkers itself; without this identity check, clear() would empty the
        // source list before addAll copied it.
        if (markers !== mMarkers) mMarkers.run { clear(); addAll(markers) }
        if (curTab == 1) {
            mMarkerUtils?.also {
                var addMarkersFromResource = it.addMarkersFromResource(markers)
                if (addMarkersFromResource != null) {
                    allMotorMarkers.addAll(addMarkersFromResource)
                }
            }

            mMarkerUtils?.also {
                // The camera moves to the first vehicle at zoom 14.
                it.moveMap(markers[0].latLng, 14f)
            }
        }

    }

    //移动距离和挂点信息
    override fun onShowBottomData(data: SomeTraceDataBean) {
        // The progress bar takes a whole number, so mileage 12.7 shows as 12 there while the label
        // shows 12.7.
        progressMiles.progress = data.mileage.toFloat().toInt()
        milesTv.text = data.mileage.toString()
        progressPoint.progress = data.holdPoints
        pointsTv.text = data.holdPoints.toString()
    }

    fun onNoTraject() {
        llBottom.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        map.onPause()
        // Playback stops when the screen is paused; onResume does not restart it, so the user must
        // press play again.
        movingPointOverlay?.also { it.stopMove() }
    }

    override fun onResume() {
        super.onResume()
        map.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending stop-point timer so it cannot restart the car after the screen is gone.
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
            }
        }
        LocationTask.getInstance(this).onDestroy()
        map.onDestroy()
    }

    override fun returnPointBeans(beans: List<MovementTrackBean.AllBean>) {
        Log.d("amapactivity", "returnPointBeans: ddddd")

    }

    var mLastLocationBean: LastLocationBean? = null
    var curMotorMarker: Marker? = null
    /**
     * Drawn only on tab 0, but the bean is kept there so selecting tab 0 again can redraw it. The
     * snippet cur_motor makes the adapter use the compact window, and the attached bean gives it
     * the address. The window opens at once and the camera moves to the vehicle at zoom 14.
     */
    override fun returnLastLocation(bean: LastLocationBean) {
        if (curTab == 0) {
            mLastLocationBean = bean
            curMotorMarker = addMarker(LatLng(bean.lat.toDouble(), bean.lng.toDouble()), R.mipmap.motor)
            curMotorMarker?.snippet = "cur_motor"
            curMotorMarker?.title = "-"
            val value2 = MarkerBean(bean.lat.toDouble(), bean.lng.toDouble())
            value2.address = bean.address
            curMotorMarker?.setObject(value2)
            curMotorMarker?.showInfoWindow()
            mMarkerUtils?.also {
                it.moveMap(LatLng(bean.lat.toDouble(), bean.lng.toDouble()), 14f)
            }
        }

    }

    /**
     * Shows a sheet with three navigation apps, each opened through its own URI scheme with
     * ACTION_VIEW. When an app is missing, ActivityNotFoundException gives a message; other errors
     * are only printed.
     */
    fun showMapListDialog(markerBean: MarkerBean) {

        ActionSheetDialog(this@AmapActivity)
            .builder()
            .setTitle("提示\n请选择导航方式")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addSheetItem("百度地图", null, { i ->
                try {
                    val alat = markerBean.lat
                    val alon = markerBean.lng
                    // The first option converts the coordinates from GCJ-02 first. The converted
                    // point holds the longitude in x and the latitude in y, so the URI writes y
                    // before x.
                    val point = CoordinateConverter.converter(
                        CoordinateConverter.COOR_TYPE.COOR_TYPE_GCJ02,
                        com.baidu.lbsapi.tools.Point(alon, alat)
                    )
                    val uri = Uri.parse(
                        "baidumap://map/direction?destination=latlng:"
                                + point.y + "," + point.x + "|name:" + markerBean.address + "&mode=walking"
                    )
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    ToastUtils.show("您尚未安装百度地图")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }).addSheetItem("高德地图", null, { i ->
                try {

                    // The second and third options pass latitude and longitude without conversion.
                    val uri = Uri.parse(
                        "amapuri://route/plan/?dlat=" + markerBean.latLng.latitude
                                + "&dlon=" + markerBean.latLng.longitude
                                + "&dname=" + markerBean.address
                                + "&dev=0"
                                + "&t=2"
                    )
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    ToastUtils.show("您尚未安装高德地图")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
            .addSheetItem("腾讯地图", null, { i ->
                try {
                    val uri = Uri.parse(
                        "qqmap://map/routeplan?type=walk&to=" +
                                "" + markerBean.address +
                                "&tocoord=" +
                                "" + markerBean.latLng.latitude + "," + markerBean.latLng.longitude +
                                "&referer=YOUR_QQMAP_KEY"
                    )
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    ToastUtils.show("您尚未安装腾讯地图")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }).show()
    }

    override fun onInfoWindowClick(marker: Marker?) {

    }

    override fun onMapClick(latLng: LatLng?) {
        //隐藏所有车辆的信息窗
        for (marker in allMotorMarkers) {
            marker.hideInfoWindow()
        }
    }

    override fun onMapLoaded() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_amap
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {

    }

    override fun onLocationChanged(aMapLocation: AMapLocation) {

    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {

    }

    private inner class MyThread : Thread() {
        override fun run() {

        }
    }

    /**
     * Playback status values kept in mMarkerStatus.
     */
    companion object {
        private const val START_STATUS = 0
        private const val MOVE_STATUS = 1
        private const val PAUSE_STATUS = 2
        private const val FINISH_STATUS = 3

        /**
         * Returns true only when both strings parse as yyyy-MM-dd HH:mm:ss and the end is strictly
         * later, but not more than 24 hours later by DateUtils.out24Hours. A start of 08:00:00 and
         * an end of 07:00:00 on the same day fails with the end-before-start message. A parse
         * error returns false without a message.
         */
        fun pxTime(startTime: String, endTime: String): Boolean {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return try {
                val date2: Date = simpleDateFormat.parse(startTime)
                val date22: Date = simpleDateFormat.parse(endTime)
                if (date22.time < date2.time) {
                    ToastUtils.show("结束时间要大于开始时间")
                    false
                } else if (date22.time == date2.time) {
                    ToastUtils.show("结束时间不能与开始时间相同")
                    false
                } else {
                    if (date22.time > date2.time) {
                        if (DateUtils.out24Hours(startTime, endTime)) {
                            ToastUtils.show("查询时间不能大于24小时")
                            false
                        } else {
                            true
                        }
                    } else {
                        false
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * Builds custom info windows: the compact current-vehicle window for markers with snippet
     * cur_motor, and the detailed vehicle window for markers that carry a bean.
     */
    inner class MapInfoWinAdapter(context: Context) : AMap.InfoWindowAdapter, View.OnClickListener {

        private val mContext: Context
        private var marker: Marker? = null

        private var latLng: LatLng? = null
        private var mSnippet: String? = null
        private var mTitle: String? = null
        private var markerBean: MarkerBean? = null

        private var mTvMsg: TextView? = null
        private var mIvLeft : ImageView?= null
        private var mIvRight : ImageView?= null




        init {
            mContext = context
        }

        override fun getInfoWindow(marker: Marker): View? {
            // The marker's position, snippet, title and bean are stored first, so the views below
            // and onClick read this marker's data.
            initData(marker)
            this@MapInfoWinAdapter.marker = marker
            Log.d("hshsh", "getInfoWindow: ")
            if (!marker.snippet.isNullOrEmpty() && marker.snippet == "cur_motor") {
                return getCurMotorView()
            } else {
                // A marker with no bean gets null from both getInfoWindow and getInfoContents.
                if (marker.getObject().isNullOrEmpty()) return null
                return initView()
            }

        }

        override fun getInfoContents(marker: Marker?): View? {
            return null
        }

        private fun initData(marker: Marker) {
            latLng = marker.position
            mSnippet = marker.snippet
            mTitle = marker.title
            // The marker's object must be a MarkerBean or null, or this cast throws.
            markerBean = marker.getObject() as MarkerBean?
        }

        private fun getCurMotorView(): View {
            val inflater = LayoutInflater.from(mContext)
            // Shows the address and hooks the close button to onClick.
            val markerWinLayout = inflater.inflate(R.layout.amap_window_cur_motor, null)

            val addressTv = markerWinLayout.findViewById<TextView>(R.id.addressTv)
            addressTv.text = "${markerBean?.address}"
            markerWinLayout.findViewById<View>(R.id.close).setOnClickListener(this)
            return markerWinLayout
        }

        private fun initView(): View {
            val inflater = LayoutInflater.from(mContext)
            // Missing bean fields are shown as the text null in the labels.
            val markerWinLayout = inflater.inflate(R.layout.amap_window_motor, null)

            val locationTv = markerWinLayout.findViewById<TextView>(R.id.locationTv)
            locationTv.text = "当前位置：${markerBean?.address}"
            val timeTv = markerWinLayout.findViewById<TextView>(R.id.timeTv)
            timeTv.text = "定位时间：${markerBean?.time}"
            val gpsTv = markerWinLayout.findViewById<TextView>(R.id.gpsTv)
            gpsTv.text = "GPS编号：${markerBean?.mid}"
            val userTv = markerWinLayout.findViewById<TextView>(R.id.userTv)
            userTv.text = "租车人：${markerBean?.userName}"
            val photoTv = markerWinLayout.findViewById<TextView>(R.id.photoTv)
            photoTv.text = "手机号：${markerBean?.mobile}"
            markerWinLayout.findViewById<View>(R.id.nav).setOnClickListener(this)
            return markerWinLayout

        }

        override fun onClick(v: View) {
            when (v.id) {
                // Both the close button of the compact window and the nav button of the detailed
                // window open the navigation sheet for the stored bean.
                R.id.close, R.id.nav -> markerBean?.let { showMapListDialog(it) }

            }
        }

    }
}
