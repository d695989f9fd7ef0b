/*
 * Shows one device's travel trace on an AMap map and can replay it as an animated vehicle. The
 * user picks a date range on the calendar and a time with the hour and minute picker. A query then
 * calls presenter.getTrace on a background thread. onShowTraceEvent turns the returned points into
 * three lists that share indexes: marker beans, coordinates and speed colours. From them it draws
 * a gradient polyline, fits the camera, and adds start, end, stop and max-speed markers. The play
 * and speed buttons call initMoveMarker, which clears the map and redraws the route piece by piece
 * from CustomMovingPointOverlay callbacks. It pauses 500 ms at each stop point and follows the car
 * with the camera. initViews must run first because it creates mAMap and mMarkerUtils, which most
 * methods force-unwrap.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.activity.locomotive

import android.graphics.Color
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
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
import com.baidu.ocr.sdk.utils.LogUtil
import com.galnerel.datepick.ConvertUtils
import com.galnerel.datepick.TrajectTimePicker
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.DateUtils
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.bean.locomotive.AllBean
import com.zalritro.qxzsh.bean.locomotive.DeviceBean
import com.zalritro.qxzsh.bean.locomotive.DeviceTokenBean
import com.zalritro.qxzsh.bean.locomotive.MarkerBean
import com.zalritro.qxzsh.bean.locomotive.TraceBean
import com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite.DeviceSiteAct
import com.zalritro.qxzsh.ui.activity.locomotive.amap.LocationTask
import com.zalritro.qxzsh.ui.activity.locomotive.utils.TrajectMapUtils
import com.zalritro.qxzsh.ui.activity.locomotive.view.BGAProgressBar
import com.zalritro.qxzsh.ui.activity.map.CustomMovingPointOverlay
import com.ty.baselibrary.Listener.OnSingleClickListener
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.utils.DensityUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_locomotive.*
import org.jetbrains.anko.startActivity

class LocomotiveActivity : BaseActivity<LocomotivePresenter>(), LocomotiveContract.View,
    AMap.OnMyLocationChangeListener, AMap.OnMapLoadedListener, AMapLocationListener,
    AMap.OnCameraChangeListener, CalendarView.OnCalendarRangeSelectListener,
    CalendarView.OnCalendarInterceptListener, CalendarView.OnMonthChangeListener,
    View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_locomotive
    }

    private val isLoadMap = true

    /**
     * Taken from the map view in initViews and force-unwrapped everywhere else, so nothing here
     * may run before initViews.
     */
    private var mAMap: AMap? = null
    /**
     * Invisible rectangle covering the map area between the header and the bottom panel, rebuilt
     * after every camera move. It stays null until the first camera move finishes, and until then
     * the follow-camera checks are skipped.
     */
    private var polygon: Polygon? = null
    /**
     * Built afresh for each playback in initMoveMarker and torn down by resetMovingPointOverlay.
     */
    private var movingPointOverlay: CustomMovingPointOverlay? = null
    /**
     * Created in initViews with the map. It draws the start, end, stop and max-speed markers and
     * fills the bottom statistics panel.
     */
    private var mMarkerUtils: TrajectMapUtils? = null

    /**
     * 起点和终点图标
     */
    private val mStartAndStopMarkerList: MutableList<MarkerBean> = ArrayList()
    /**
     * 停留点图标
     */
    private val mStopLatLngList: MutableList<MarkerBean> = ArrayList()

    /**
     * One bean per trace point, at the same index as mLatLngList and mColors. Playback reads its
     * isStop flag to decide where to pause.
     */
    private val mMarkerLatLngList: MutableList<MarkerBean> = ArrayList()

    /**
     * 路线经过的经纬度
     */
    private val mLatLngList: MutableList<LatLng> = ArrayList()

    /** 路线经过各点的颜色 */
    private val mColors: MutableList<Int> = ArrayList()

    /** 画线的参数 */
    private var mPolyline: PolylineOptions? = null

    /**
     * Indexes of interior trace points flagged as stops, rebuilt on every trace result.
     */
    var tempStops: MutableList<Int> = ArrayList()

    /**上一次绘制的最后一个点*/
    private var mLatLngRealLast: LatLng? = null
    /**上一次绘制的最后一个颜色*/
    private var mColorLast = 0

    /**记录最后一个点的位置*/
    private var mLastIndex = 0

    /**
     * 是否绘制该点   用于是否暂停的判断
     */
    private var mWaitDrawBooleans: BooleanArray? = null

    /**是否已初始化回放车辆*/
    private var mHasInitMoveMaker = false

    /**轨迹回放中移动的车辆图标**/
    private var playMarker: Marker? = null


    /**
     * Query window read by MyThread. It is set just before the thread starts, either from the
     * picked start and end text or to today's 00:00 to 23:59.
     */
    private var queryStartTime: String? = null

    private var queryEndTime: String? = null
    /**
     * Last hour and minute chosen in the picker, for either the start or the end pick. With a
     * 6-day gap they become the cap on the end time.
     */
    private var startHour: String? = null
    private var startMinute: String? = null

    /**
     * Read from the intent in initViews and force-unwrapped by initData, onMyResume and MyThread.
     */
    private var devInfoBean: DeviceTokenBean.DevInfoBean? = null

    /**
     * Holds only the most recent 500 ms resume timer, because each stop overwrites it. onDestroy
     * disposes it.
     */
    private var mDisposable: Disposable? = null
    /**
     * Current-location marker from addMarker. Each call removes the previous one first.
     */
    private var marker: Marker? = null

    /**
     * Left empty, so location results delivered to this listener have no effect here.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation) {

    }

    override fun onMapLoaded() {

    }

    override fun onGetDeviceToken(deviceTokenBean: DeviceTokenBean) {

    }

    override fun onGetDeviceTokenFailed() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The MapView must receive onCreate with the saved state before its AMap is read on the
        // next line.
        map.onCreate(savedInstanceState)

        if (null == mAMap) {
            mAMap = map.map
        }

        // The caller must supply this extra, because the cast to a non-null type throws when it is
        // absent.
        devInfoBean = intent.getSerializableExtra("devInfoBean") as DeviceTokenBean.DevInfoBean

        mAMap!!.uiSettings.let {
            it.isZoomControlsEnabled = false //地图缩放控件

            it.isGestureScaleByMapCenter = false //设置以手势中间为缩放中心点，这时缩放中心是手势中间。

            it.isRotateGesturesEnabled = false
        }

        mAMap!!.setOnMyLocationChangeListener(this)
        // Initial zoom before any device location or trace arrives.
        mAMap!!.moveCamera(CameraUpdateFactory.zoomTo(15f))
        mAMap!!.setOnMapLoadedListener(this)
        mAMap!!.setOnCameraChangeListener(this)

        initSingleClickListener()

        // One-shot location request with this activity passed as the callback.
        LocationTask.getInstance(this).startSingleLocate(this)
        mMarkerUtils = TrajectMapUtils(mAMap)
        initCanleder()
    }

    /**
     * Draws the icon centred on the point, with the icon above default overlays at zIndex 0.5,
     * plus a translucent 500 m circle around it. Only the icon marker is tracked for removal on
     * the next call.
     */
    fun addMarker(mCurLatLng: LatLng, resIcon: Int) {
        if (null != marker) {
            marker!!.remove()
        }

        val markerOptions = MarkerOptions()
        markerOptions.icon(BitmapDescriptorFactory.fromResource(resIcon))
            .position(mCurLatLng).anchor(0.5f, 0.5f)
            .zIndex(0.5f)

        marker = mAMap!!.addMarker(markerOptions)

        val circleOptions = CircleOptions()
            .center(mCurLatLng)
            .radius(500.0).strokeColor(Color.argb(165, 202, 231, 218))
            .fillColor(Color.argb(165, 202, 231, 218))
            .strokeWidth(1f)
        mAMap!!.addCircle(circleOptions)
    }

    /**
     * 清除Map，并且重置之前绘制的状态
     */
    private fun resetData() {
        // Removes every overlay, including the trace polyline and markers. It then blanks the
        // bottom statistics by passing an empty AllBean.
        mAMap?.clear()
        mMarkerUtils?.setBottomData(
            llBottom,
            emlExtremeSpeed,
            emlMile,
            emlDriveTime,
            emlAveSpeed,
            AllBean()
        )
        // Stops any running replay, and the cleared flag makes the next play rebuild the overlay.
        resetMovingPointOverlay()
        mHasInitMoveMaker = false

        //轨迹播放按钮
        tvTrajectPlay.isSelected = false
        //速度播放按钮
        tvSpeedNormal.isSelected = false
        tvSpeedMiddle.isSelected = false
        tvSpeedFast.isSelected = false
    }


    /**保留六位小数*/
    private fun format6(value: Double): Double {
        // Rounds half-up to six decimals, for example 1.23456789 becomes 1.234568.
        return BigDecimal(value).setScale(6, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**最高速度数据*/
    private var maxSpeedBean: AllBean? = null
    /**状态，0初始化  1动画播放  2暂停  3结束*/
    private var mMarkerStatus: Int = START_STATUS

    /**
     * Does nothing when no playback was ever started. Clearing the move listener keeps callbacks
     * from a torn-down overlay from drawing onto the next run.
     */
    fun resetMovingPointOverlay() {
        if (null != movingPointOverlay) {
            movingPointOverlay!!.destroy()
            movingPointOverlay!!.stopMove()
            movingPointOverlay!!.removeMarker()
            movingPointOverlay!!.setMoveListener(null)
        }
    }

    /**
     * 开始轨迹回放动画，边移动边绘制已走过的轨迹
     * @param duration 播放速度倍数
     */
    private fun initMoveMarker(duration: Float) {
        // The full polyline from onShowTraceEvent is removed as well, so during playback only the
        // part already travelled is visible and grows as the car moves.
        mAMap!!.clear()//这里清除了所有的点

        mHasInitMoveMaker = true

        //显示起点图标
        mMarkerUtils!!.addStartOrEndOrStopMarker(mStartAndStopMarkerList[0])

        if (null != playMarker) {
            playMarker!!.setPosition(mLatLngList[0])
        }

        resetMovingPointOverlay()
        // A fresh car icon is added for every run and bound to a new overlay that walks all of
        // mLatLngList.
        playMarker = mAMap!!.addMarker(
            MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.locomotive_car))
                .anchor(0.5f, 0.5f)
        )

        movingPointOverlay = CustomMovingPointOverlay(mAMap, playMarker)
        movingPointOverlay!!.setPoints(mLatLngList)


        movingPointOverlay!!.setWaitDrawBooleans(mWaitDrawBooleans)
        // The total animation time comes from mMarkerUtils.getDistance using the speed factor from
        // the buttons (1, 2 or 4) and the route length measured by the overlay.
        movingPointOverlay!!.setTotalDuration(
            mMarkerUtils!!.getDistance(
                duration,
                movingPointOverlay!!.totalDistance
            )
        )
        // Reusable buffers holding just the segment drawn by one callback. They are cleared at the
        // start of each callback.
        val latLngs = ArrayList<LatLng?>()
        val colors: MutableList<Int> = ArrayList()
        if (mLatLngList.size > 0) {
            // Seeds the first segment with the start point and its colour, so the first piece
            // begins at the route's origin.
            mLatLngRealLast = mLatLngList[0]
            mColorLast = mColors[0]
        }
        // As used here, index is the last route point passed, rotate is the fraction of the way
        // from index to index+1, moveCount is how many points were passed since the last callback,
        // and rate equal to 0 marks the end.
        movingPointOverlay!!.setMoveListener { rate, index, rotate, moveStop, moveCount ->
            runOnUiThread {
                latLngs.clear()
                colors.clear()
                // Every segment starts at the previous segment's last point and colour, so the
                // separately added polylines join without gaps.
                latLngs.add(mLatLngRealLast)
                colors.add(mColorLast)
                if (moveStop) {//暂停动画
                    // Catches up on several passed points. For example, with mLastIndex at 10 and
                    // moveCount at 3, points 11, 12 and 13 are appended, skipping any index beyond
                    // the list.
                    if (moveCount > 1) {
                        //多个位置
                        for (i in 1..moveCount) {
                            val indexReal = mLastIndex + i
                            if (indexReal < mLatLngList.size) {
                                latLngs.add(mLatLngList[indexReal])
                                colors.add(mColors[indexReal])
                                Log.e(
                                    "lzTest22",
                                    "  实时移动 move  moveCount   index：$indexReal"
                                )
                                // At a stop point the stop icon is shown, movement halts, and a
                                // timer on the main thread resumes it after 500 ms.
                                if (mMarkerLatLngList[indexReal].isStop) {
                                    //停留点：显示图标并暂停 500ms 后继续
                                    mMarkerUtils!!.addStartOrEndOrStopMarker(mMarkerLatLngList[indexReal])
                                    movingPointOverlay!!.stopMove()
                                    mDisposable = Observable.timer(
                                        500,
                                        TimeUnit.MILLISECONDS
                                    )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe {
                                            movingPointOverlay!!.startSmoothMove()
                                        }
                                }

                            }
                        }
                    } else {
                        //单个位置
                        latLngs.add(mLatLngList[index])
                        colors.add(mColors[index])
                        Log.e(
                            "lzTest22",
                            "  实时移动 move  single   index：$index"
                        )
                        if (mMarkerLatLngList[index].isStop) {
                            //停留点：显示图标并暂停 500ms 后继续
                            mMarkerUtils!!.addStartOrEndOrStopMarker(mMarkerLatLngList[index])
                            movingPointOverlay!!.stopMove()
                            mDisposable = Observable.timer(
                                500,
                                TimeUnit.MILLISECONDS
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    movingPointOverlay!!.startSmoothMove()
                                }
                        }
                    }
                }
                // Adds an interpolated tail point so the line ends right under the car. For
                // example, with p0 latitude 30.0, p1 latitude 30.001 and rotate 0.25, the point
                // lands at 30.00025, and the colour is blended by the same fraction.
                if (rotate > 0.0f) {
                    //添加当前点与下一个点之间的过渡点
                    val p0 = mLatLngList[index]
                    val p1 = mLatLngList[index + 1]
                    val latLngRun = LatLng(
                        p0.latitude + format6((p1.latitude - p0.latitude) * rotate),
                        p0.longitude + format6((p1.longitude - p0.longitude) * rotate)
                    )
                    latLngs.add(latLngRun)
                    //添加颜色值
                    colors.add(
                        ColorUtils.blendARGB(
                            mColors[index],
                            mColors[index + 1],
                            rotate
                        )
                    )
                }
                Log.e("lzTest22", "  实时移动 move    index：$index")
                //rate 为 0 表示移动已经结束
                if (rate == 0.0) {
                    //绘制完之后隐藏车辆图标
                    playMarker!!.hideInfoWindow()
                    playMarker!!.isVisible = false
                    mMarkerStatus = FINISH_STATUS
                    //绘制完毕更换终点图标
                    if (mStartAndStopMarkerList.size > 0) {
                        mMarkerUtils!!.addStartOrEndOrStopMarker(mStartAndStopMarkerList[mStartAndStopMarkerList.size - 1])
                    }
                    //补上最后一个点
                    latLngs.add(mLatLngList[mLatLngList.size - 1])
                    colors.add(mColors[mColors.size - 1])
                    resetMovingPointOverlay()
                    Log.e(
                        "lzTest22",
                        "  实时移动 move  last   index：" + (mLatLngList.size - 1)
                    )
                }
                // Each callback adds its own short gradient polyline, so the travelled route
                // accumulates on the map as many pieces.
                mAMap!!.addPolyline(
                    PolylineOptions().addAll(latLngs).useGradient(true).width(10f)
                        .colorValues(colors)
                )
                // Remembers where this piece ended, so the next callback starts from it.
                mLatLngRealLast = latLngs[latLngs.size - 1]
                mColorLast = colors[colors.size - 1]
                mLastIndex = index
                //车辆移出可见区域时移动镜头跟随
                if (null != polygon && !polygon!!.contains(playMarker!!.position)) {
                    mAMap!!.moveCamera(CameraUpdateFactory.newLatLng(playMarker!!.position))
                }
            }
        }
        // Movement starts only after the listener is attached, so the first callback is not
        // missed.
        movingPointOverlay!!.startSmoothMove()
        mMarkerStatus = MOVE_STATUS
    }

    override fun onMyLocationChange(location: Location) {
        val lng = LatLng(location.latitude, location.longitude)
        // Stores the map's own location fix in the LocationTask singleton.
        LocationTask.getInstance(this).setLocation(lng)
        if (location is AMapLocation) {
        }
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        // The visible strip runs from the bottom edge of the header down to the top edge of the
        // bottom panel, across the full screen width.
        val height = llHeaderView.bottom
        val marginBottom = llBottom.top

        val farLeft = Point(0, height)
        val farRight = Point(DensityUtil.getScreenWidth(), height)
        val nearLeft = Point(0, marginBottom)
        val nearRight = Point(DensityUtil.getScreenWidth(), marginBottom)
        val farLatLng = mAMap!!.projection.fromScreenLocation(farLeft)
        val farRightLatLng = mAMap!!.projection.fromScreenLocation(farRight)
        val nearLeftLatLng = mAMap!!.projection.fromScreenLocation(nearLeft)
        val nearRightLatLng = mAMap!!.projection.fromScreenLocation(nearRight)
        //当前视角的可视范围
        Log.e("xlee", "onCameraChangeFinish111...cameraPosition..${cameraPosition.target}")
        Log.e(
            "xlee",
            "onCameraChangeFinish222...farLeft..${farLatLng}===farRight=${farRightLatLng}==nearLeft==${nearLeftLatLng}==nearRight==${nearRightLatLng}"
        )

        //用头部与底部之间的可见区域重新生成透明多边形
        if (null != polygon) {
            polygon!!.remove()
        }
        val options = PolygonOptions()

        // Corners are added in order around the rectangle (near-left, far-left, far-right,
        // near-right), so the polygon does not cross itself.
        options.add(nearLeftLatLng);
        options.add(farLatLng);
        options.add(farRightLatLng);
        options.add(nearRightLatLng);
        // 绘制一个长方形
        polygon = mAMap!!.addPolygon(
            options.strokeWidth(4f)
                .strokeColor(Color.argb(0, 144, 107, 255))
                .fillColor(Color.argb(0, 144, 107, 255))
        )
        // After a manual pan or zoom during playback, the camera jumps back to the car if the car
        // is no longer inside the strip.
        if (null != movingPointOverlay) {
            if (movingPointOverlay!!.isMovingStatus() && null != playMarker) {
                //验证点是否在多边形内部
                if (!polygon!!.contains(playMarker!!.position)) {
                    mAMap!!.moveCamera(CameraUpdateFactory.newLatLng(playMarker!!.position))
                }
            }
        }
    }

    //视角改变
    override fun onCameraChange(cameraPosition: CameraPosition) {}

    //月份切换时更新标题
    override fun onMonthChange(year: Int, month: Int) {
        updateYearAndMonth(year, month)
    }

    /**
     * Switches the calendar to range selection, registers this activity for range, intercept and
     * month events, and shows the current year and month.
     */
    private fun initCanleder() {
        calendarView.setSelectRangeMode()
        calendarView.setOnCalendarRangeSelectListener(this)
        calendarView.setOnCalendarInterceptListener(this)
        calendarView.setOnMonthChangeListener(this)
        updateYearAndMonth(calendarView.curYear, calendarView.curMonth)
    }

    override fun onCalendarSelectOutOfRange(calendar: Calendar) {

    }

    /**
     * calendar    表示点击的格子 isOutOfMinRange是否小于最小的范围
     */
    override fun onSelectOutOfRange(calendar: Calendar, isOutOfMinRange: Boolean) {
        // The flag selects between the message about going below the minimum date and the message
        // about the seven-consecutive-day limit.
        ToastUtils.show(if (isOutOfMinRange) calendar.toString() + "小于最小选择范围" else "只能查询连续7天的轨迹情况")
    }

    override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean) {
    }

    /**
     * 选中日期后，弹出时分选择
     */
    override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean, dayGap: Int) {
        // Zero-pads month and day into yyyy-MM-dd, so month 3 becomes 03 while 12 stays 12. This
        // keeps the text parseable by pxTime later.
        val dateString = "${calendar.year}-" +
                "${if (calendar.month > 9) calendar.month else "0" + calendar.month}-" +
                "${if (calendar.day > 9) calendar.day else "0" + calendar.day}"
        // Today's quick query clears this flag, so the calendar selection it sets does not open
        // the picker.
        if (isShowHourAndMinuteDialog) {
            onTimePicker(dateString, isEnd, dayGap)
        }
    }

    /**
     * 选择时分
     */
    fun onTimePicker(dateString: String, isEnd: Boolean, dayGap: Int) {
        // Hides the calendar and shows the top background for as long as the picker is open. The
        // dismiss listener restores both.
        llCalendHeader.visibility = View.GONE
        top_bg.visibility = View.VISIBLE
        //弹出时间选择对话框
        val pvTime = TrajectTimePicker(this, TrajectTimePicker.HOUR_24)
        pvTime.setUseWeight(false)
        LogUtil.e(
            "xlee",
            "ll_timeheader.getMeasuredHeight()==${ll_timeheader.measuredHeight}"
        )
        pvTime.window.setDimAmount(0f)       //    显示的时候让其背景是透明
        // Places the picker a little below the time header: its top plus 20 dp.
        pvTime.setRootTopMargin(ll_timeheader.top + BGAProgressBar.dp2px(this, 20f))         //设置离顶部的距离
        pvTime.setCycleDisable(false)   //允许循环滚动
        pvTime.setCalcleBtnLeftIcon(getResources().getDrawable(R.mipmap.icon_time_left))
        pvTime.setTopBackgroundColor(resources.getColor(R.color.app_bg))
        pvTime.setBackgroundColor(resources.getColor(R.color.app_bg))
        pvTime.setCancelTextColor(resources.getColor(R.color.white))
        pvTime.setSubmitTextColor(resources.getColor(R.color.white))
        //分割线颜色
        pvTime.setDividerColor(resources.getColor(R.color.date_linecolor))
        //滚轮上的字体颜色
        pvTime.setTextColor(
            resources.getColor(R.color.white),
            resources.getColor(R.color.text_gray4)
        )
        pvTime.setLabel("", "")
        pvTime.setTopLineVisible(false)

        //跨度为 6 天时，结束时分不能超过开始时分
        pvTime.setRangeStart(0, 0)
        // With a 6-day gap, the end time is capped at the last picked hour and minute, so the
        // range never exceeds six full days. Before a start is picked the cap is 00:00.
        if (dayGap == 6) {
            pvTime.setRangeEnd(
                startHour?.toInt() ?: 0,
                startMinute?.toInt() ?: 0
            )
        } else {
            // Without the 6-day limit the whole day is allowed, and the wheel starts at 00:00 for
            // a start pick or 23:59 for an end pick.
            pvTime.setRangeEnd(23, 59)
            if (!isEnd) {//当前是开始时间
                pvTime.setSelectedItem(0, 0)
            } else {//当前是结束时间
                pvTime.setSelectedItem(23, 59)
            }
        }

        pvTime.setTextPadding(ConvertUtils.toPx(this, 15f))
        // The picked values are stored as startHour and startMinute even when the end time is
        // being set. A start pick also clears the end time and reopens the calendar so an end can
        // be chosen.
        pvTime.setOnTimePickListener { timeStr, format ->
            startHour = timeStr
            startMinute = format
            var str = dateString + " " + timeStr + ":" + format.replace("-", "/")
            if (!isEnd) {
                tvStartTime.text = str
                tvStartTimeHeader.text = str
                tvEndTime.text = ""
                tvEndTimeHeader.text = ""
                llCalendHeader.visibility = View.VISIBLE
            } else {
                tvEndTime.text = str
                tvEndTimeHeader.text = str
            }

        }
        // The calendar stays open while either time is still missing. The top background is always
        // hidden on dismiss.
        pvTime.setOnDismissListener {
            //开始或结束时间未选完时保留日历
            if (TextUtils.isEmpty(tvStartTime.text) || TextUtils.isEmpty(tvEndTime.text)) {
                llCalendHeader.visibility = View.VISIBLE
            } else {
                llCalendHeader.visibility = View.GONE
            }
            top_bg.visibility = View.GONE
        }
        pvTime.show()
    }

    override fun onCalendarIntercept(calendar: Calendar): Boolean {
        // Days carrying a scheme cannot be selected.
        return calendar.hasScheme()
    }

    override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
        ToastUtils.show(
            calendar.toString() + if (isClick)
                "拦截不可点击" else "拦截设定为无效日期"
        )
    }

    // 记录轨迹数据
    private var mDatas: TraceBean? = null

    private var isShowHourAndMinuteDialog = true

    fun updateYearAndMonth(year: Int, month: Int) {
        tvYear.text = "" + year
        tvMonth.text = "${month}月"
    }

    override fun initToolBar() {
        // The navigation icon behaves like the system back action.
        tool_bar.setNavigationOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onBackPressed()
            }
        })

        tv_tool_bar_title.text = "轨迹"
        tv_tool_bar_right.text = "车辆位置"
        tv_tool_bar_right.visibility = View.VISIBLE
        // Opens the vehicle-location screen for the same device.
        tv_tool_bar_right.singleClick {
            startActivity<DeviceSiteAct>(
                "devInfoBean" to devInfoBean
            )
        }

    }


    override fun initData() {
        // Two requests go out: the current location, handled by onShowDeviceLocation, and the
        // device detail, which sets the calendar range in onShowDeviceDetailEvent.
        presenter!!.getDeviceLocation(
            devInfoBean!!.imei,
            devInfoBean!!.token
        )
        presenter!!.getDeviceDetail(
            devInfoBean!!.upid,
            devInfoBean!!.imei,
            devInfoBean!!.token
        )
    }

    private var curDeviceImei: String? = null

    private var isFirst  = true

    override fun onMyResume() {
        super.onMyResume()
        // The first resume, and any resume for the same IMEI, only record the IMEI. A different
        // IMEI resets the map, calendar, times and panel, then reloads the data.
        if (isFirst || TextUtils.equals(curDeviceImei, devInfoBean!!.imei)) {
            Log.e("xlee", "onHiddenChanged..Trajectory..isFirst..$isFirst")
            isFirst = false
            curDeviceImei = devInfoBean!!.imei
            return
        }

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

        curDeviceImei = devInfoBean!!.imei
    }

    fun clearCalender() {
        calendarView.clearSelectRange()
    }

    /**
     * 在子线程中请求轨迹数据
     */
    private inner class MyThread : Thread() {
        override fun run() {
            // Runs the trace request off the UI thread, using the query window as it stood when
            // the thread was started.
            presenter!!.getTrace(
                devInfoBean!!.token, devInfoBean!!.imei, devInfoBean!!.upid,
                queryStartTime, queryEndTime
            )
        }
    }

    /**
     * 记录按钮状态
     */
    fun dealMoveTraject(curView: TextView, duration: Float) {

        // Playback needs a loaded, non-empty trace. mPolyline is set only by onShowTraceEvent.
        if (mLatLngList.size == 0) {
            ToastUtils.show("当前查询时段无行驶轨迹")
            return
        }

        if (mPolyline == null) {
            ToastUtils.show("请先设置路线")
            return
        }

        updateSpeedState(curView)

        // Every tap restarts the replay from the first point at the new speed factor, rather than
        // changing the speed mid-run.
        initMoveMarker(duration)
    }

    /**
     * 记录更新状态
     */
    private fun updateSpeedState(tvCurSpeed: TextView) {
        // The play button and the normal-speed button produce the same selection, since both play
        // at factor 1. An unknown id leaves every state unchanged.
        when (tvCurSpeed.id) {
            R.id.tvTrajectPlay -> {
                tvTrajectPlay.isSelected = true
                tvSpeedNormal.isSelected = true
                tvSpeedMiddle.isSelected = false
                tvSpeedFast.isSelected = false
            }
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
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes a pending resume timer so its startSmoothMove cannot run after the activity is
        // gone.
        if (null != mDisposable) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
            }
        }

        LocationTask.getInstance(this).onDestroy()
        map.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        map.onPause()
        // Halts the replay when leaving the screen. onResume does not restart it.
        movingPointOverlay?.stopMove()
    }

    override fun onResume() {
        super.onResume()
        map.onResume()
    }

    private fun initSingleClickListener() {
        // Header and body copies of each control share one handler in onClick.
        tvQueryCurDayHeader.setOnClickListener(this)      // 查询当天轨迹
        tvQueryCurDay.setOnClickListener(this)      // 查询当天轨迹

        ivPreMonth.setOnClickListener(this)         //前一个月
        ivNextMonth.setOnClickListener(this)        //后一个月

        tvQueryHeader.setOnClickListener(this)      // 按所选时间查询
        tvQuery.setOnClickListener(this)            // 按所选时间查询

        tvStartTimeHeader.setOnClickListener(this) // 点击开始时间
        tvStartTime.setOnClickListener(this)        // 点击开始时间

        tvEndTime.setOnClickListener(this)          // 点击结束时间

        tvEndTimeHeader.setOnClickListener(this)          // 点击结束时间

        tvTrajectPlay.setOnClickListener(this)
        tvSpeedNormal.setOnClickListener(this)
        tvSpeedMiddle.setOnClickListener(this)
        tvSpeedFast.setOnClickListener(this)
        iv_locate.setOnClickListener(this)
        iv_xh.setOnClickListener(this)
        iv_refresh.setOnClickListener(this)

        tvThreeD.setOnClickListener(this)
        tvAtellite.setOnClickListener(this)
        tvGeneral.setOnClickListener(this)
        ivReduceMap.setOnClickListener(this)
        ivPlusMap.setOnClickListener(this)

    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvQueryCurDayHeader, R.id.tvQueryCurDay -> { // 查询当天轨迹
                llCalendHeader.visibility = View.GONE
                // Today's query spans 00:00 to 23:59 and skips pxTime validation.
                queryStartTime = DateUtils.getCurYearMonthDayHhMmDd() + " 00:00"
                queryEndTime = DateUtils.getCurYearMonthDayHhMmDd() + " 23:59"
                tvStartTime.text = queryStartTime
                tvStartTimeHeader.text = queryStartTime
                tvEndTime.text = queryEndTime
                tvEndTimeHeader.text = queryEndTime

                showSustainedLoading()
                resetData()
                llBottom.visibility = View.GONE
                MyThread().start()

                //选中当天时不再弹出时分选择
                isShowHourAndMinuteDialog = false
                calendarView.setSelectStartCalendar(
                    DateUtils.getCurYear(),
                    DateUtils.getCurMonth(),
                    DateUtils.getCurDay()
                )
                calendarView.setSelectEndCalendar(
                    DateUtils.getCurYear(),
                    DateUtils.getCurMonth(),
                    DateUtils.getCurDay()
                )
            }
            R.id.ivPreMonth -> {
                calendarView.scrollToPre()
            }
            R.id.ivNextMonth -> {
                calendarView.scrollToNext()
            }
            R.id.tvQueryHeader, R.id.tvQuery -> { // 按所选时间查询
                //判断结束时间跟开始时间的有效性
                if (TextUtils.isEmpty(tvStartTime.text)) {
                    ToastUtils.show("请选择开始时间")
                    return
                }

                if (TextUtils.isEmpty(tvEndTime.text)) {
                    ToastUtils.show("请选择结束时间")
                    return
                }
                // pxTime shows its own message and returns false unless the end is strictly later
                // than the start.
                if (pxTime(tvStartTime.text.toString(), tvEndTime.text.toString())) {
                    llCalendHeader.visibility = View.GONE
                    queryStartTime = tvStartTime.text.toString()
                    queryEndTime = tvEndTime.text.toString()
                    showSustainedLoading()
                    resetData()
                    llBottom.visibility = View.GONE
                    MyThread().start()
                }

            }
            R.id.tvStartTimeHeader, R.id.tvStartTime -> { // 切换日历显示
                // Toggles the calendar. Whenever it opens, the picker is re-enabled for the next
                // date choice.
                llCalendHeader.visibility = if (llCalendHeader.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                if (llCalendHeader.visibility == View.VISIBLE) {
                    isShowHourAndMinuteDialog = true
                }
            }
            R.id.tvEndTimeHeader, R.id.tvEndTime -> { // 切换日历显示
                llCalendHeader.visibility = if (llCalendHeader.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                if (llCalendHeader.visibility == View.VISIBLE) {
                    isShowHourAndMinuteDialog = true
                }
            }
            R.id.tvTrajectPlay -> {
                // Speed factors are 1 for play and normal, 2 for middle and 4 for fast, and are
                // passed to getDistance in initMoveMarker.
                dealMoveTraject(tvTrajectPlay, 1f)
            }
            R.id.tvSpeedNormal -> {
                dealMoveTraject(tvSpeedNormal, 1f)
            }
            R.id.tvSpeedMiddle -> {
                dealMoveTraject(tvSpeedMiddle, 2f)
            }
            R.id.tvSpeedFast -> {
                dealMoveTraject(tvSpeedFast, 4f)
            }
            R.id.iv_refresh -> {
                // Animates to a fixed coordinate at zoom 14 via createCameraUpdate. iv_xh below
                // does the same.
                mAMap!!.animateCamera(
                    createCameraUpdate(LatLng(31.188523, 121.436525))
                )
            }
            R.id.iv_locate -> {
                LocationTask.getInstance(this).startSingleLocate()
            }
            R.id.iv_xh -> {
                mAMap!!.animateCamera(
                    createCameraUpdate(LatLng(31.188523, 121.436525))
                )
            }
            R.id.tvThreeD -> {
                mAMap!!.mapType = 4
            }
            R.id.tvAtellite -> {
                mAMap!!.mapType = AMap.MAP_TYPE_SATELLITE
            }
            R.id.tvGeneral -> {
                mAMap!!.mapType = AMap.MAP_TYPE_NORMAL //设置地图为普通模式
            }
            R.id.ivReduceMap -> {
                // Zooms out by one level around the current centre. ivPlusMap mirrors this with
                // plus one.
                val cp = mAMap!!.cameraPosition //得到当前地图的缩放级别
                val zoom = cp.zoom
                val nowLocation = cp.target
                //比例缩小
                scaleLargeMap(nowLocation, zoom + (-1).toFloat())
            }
            R.id.ivPlusMap -> {
                val cp = mAMap!!.cameraPosition //得到当前地图的缩放级别
                val zoom = cp.zoom
                val nowLocation = cp.target
                scaleLargeMap(nowLocation, zoom + 1f)
            }
        }
    }

    fun scaleLargeMap(nowLocation: LatLng, scaleValue: Float) {
        // Animates to the given centre and zoom level.
        mAMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(nowLocation, scaleValue))
    }

    protected fun createCameraUpdate(latLng: LatLng): CameraUpdate {
        // Builds a camera update for the given point at a fixed zoom of 14.
        return CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(
                latLng,
                14f
            )
        );
    }


    override fun onShowTraceEvent(data: TraceBean) {
        // Resets all per-trace lists and the map before rebuilding them from the new result, so
        // nothing from an earlier query survives.
        mDatas = data
        mStartAndStopMarkerList.clear()
        mStopLatLngList.clear()
        mLatLngList.clear()
        mMarkerLatLngList.clear()
        tempStops.clear()
        mAMap!!.clear()

        val all = data.all
        mWaitDrawBooleans = BooleanArray(all.size) // 默认为false

        for (i in 0 until all.size) {
            val bean =
                MarkerBean(all[i].lat, all[i].lng, all[i].time)
            // The first point becomes the start marker and the last the end marker. A single-point
            // trace gets only a start marker because of the else-if.
            if (i == 0) {
                //开始
                bean.setIsStartMarker(true)
                mStartAndStopMarkerList.add(
                    MarkerBean(
                        all[0].lat, all[0].lng,
                        R.mipmap.icon_map_start, all[0].time
                    )
                )
            } else if (i == all.size - 1) {
                //结束点
                bean.setIsEndMarker(true)
                mStartAndStopMarkerList.add(
                    MarkerBean(
                        all[i].lat, all[i].lng,
                        R.mipmap.icon_map_end, all[0].time
                    )
                )
            }
            // Stops are taken only from interior points. For example, with 5 points only indexes 1
            // to 3 can pause playback.
            if (i != 0 && i != all.size - 1 && all[i].isStop) {
                //暂停动画的点
                Log.e("xlee", "stop..." + i + "==latlng==" + all[i].latLng)
                tempStops.add(i)
                bean.setMarker(R.mipmap.icon_stop)
                bean.isStop = true
                //暂停的点
                mStopLatLngList.add(
                    MarkerBean(
                        all[i].lat, all[i].lng,
                        R.mipmap.icon_stop, all[0].time
                    )
                )
                Log.e("lzTest22", "  要暂停的脚标是  j：$i")

            }
            // The colour for each point comes from its speed and feeds the gradient line.
            bean.setSpeed(all[i].getSpeedColor())

            mMarkerLatLngList.add(bean)


            if (!isNullOrEmpty(mWaitDrawBooleans)) {
                mWaitDrawBooleans!![i] = true
            }

        }
        Log.e(
            "lzTest22",
            "  mMarkerLatLngList size  ：" + mMarkerLatLngList.size
        )
        Log.e("xlee", "tempStops..." + tempStops)
        Log.e("xlee", "添加数据之前...mMarkerLatLngList.size：" + mMarkerLatLngList.size)

        // Rebuilds coordinates and colours from the beans in the same order, keeping one shared
        // index across all three lists.
        mLatLngList.clear()
        mColors.clear()
        for (bean in mMarkerLatLngList) {
            mLatLngList.add(LatLng(bean.lat, bean.lng))
            mColors.add(bean.speed)
        }

        mColors.forEach {
            Log.d("onShowTraceEvent", "onShowTraceEvent: $it")
        }

        // Kept in a field because dealMoveTraject refuses to play until it is set.
        mPolyline = PolylineOptions().addAll(mLatLngList).width(10f)
            .colorValues(mColors)
            .visible(true).useGradient(true)
        mAMap!!.addPolyline(mPolyline)

        mAMap!!.setOnPolylineClickListener { }

        //设置好轨迹数据
        if (mLatLngList.size > 0) {
            // Fits the camera to every trace point with a 40-pixel margin.
            val builder = LatLngBounds.Builder()
            for (i in 0 until mLatLngList.size) {
                builder.include(mLatLngList[i])
            }
            //移动镜头以显示全部轨迹，边界与地图边缘间距为 40
            mAMap!!.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    40
                )
            )
        }

        //放在这里设置底部的数据
        mMarkerUtils!!.setBottomData(
            llBottom,
            emlExtremeSpeed,
            emlMile,
            emlDriveTime,
            emlAveSpeed,
            data.other
        )
        mMarkerUtils!!.addMarkersFromResource(mStartAndStopMarkerList)
        mMarkerUtils!!.addMarkersFromResource(mStopLatLngList)
        // Without max-speed data the method ends here, after the other markers are already drawn.
        if (null == data.max_speed) {
            return
        }
        maxSpeedBean = data.max_speed
        mMarkerUtils!!.addMaxSpeedMarker(maxSpeedBean)
    }


    override fun onNoTraject() {
        // Only hides the statistics panel. The map state is left unchanged.
        llBottom.visibility = View.GONE
    }

    override fun onShowDeviceDetailEvent(data: DeviceBean) {

        try {
            // starttime is split on hyphens and handed to DateUtils. The calendar then allows
            // selection from that day through today. Any failure is only printed, leaving the
            // calendar range unchanged.
            val startTimes = data.starttime.split("-".toRegex()).toTypedArray()
            val nearYear = DateUtils.getYear(startTimes)
            val nearMonth = DateUtils.getMonth(startTimes)
            val nearDay = DateUtils.getDay(startTimes)
            calendarView.setRange(
                nearYear, nearMonth,
                nearDay,
                DateUtils.getCurYear(), DateUtils.getCurMonth(), DateUtils.getCurDay()
            )
            calendarView.scrollToCurrent()
            updateYearAndMonth(calendarView.curYear, calendarView.curMonth)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun onShowDeviceLocation(deviceBean: DeviceBean) {

        // Centres on the device at zoom 15 and marks it with the location icon and its 500 m
        // circle.
        mAMap!!.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                deviceBean.latLng, 15f
            )
        )
        addMarker(deviceBean.latLng, R.mipmap.icon_curlocation)
    }

    companion object {
        // 轨迹平滑移动结束
        private const val FINISH_STATUS = 3
        // 轨迹平滑移动中
        private const val MOVE_STATUS = 1
        // 轨迹平滑移动暂停
        private const val PAUSE_STATUS = 2
        // 初始状态
        private const val START_STATUS = 0

        /**
         * Both strings must match yyyy-MM-dd HH:mm. Returns true only when the end is strictly
         * later, for example start 08:00 and end 08:30 on the same day. Equal or earlier ends show
         * a message, and unparseable text returns false silently.
         */
        fun pxTime(startTime: String, endTime: String): Boolean {
            val mDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            try {
                val start = mDateFormat.parse(startTime)
                val end = mDateFormat.parse(endTime)
                if (end.time < start.time) {
                    ToastUtils.show("结束时间要大于开始时间")
                    return false
                } else if (end.time == start.time) {
                    ToastUtils.show("结束时间不能与开始时间相同")
                    return false
                } else if (end.time > start.time) {
                    return true
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return false
        }
    }
}
