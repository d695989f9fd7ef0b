/*
 * Shows a route-replay map screen. onViewCreated sets up the AMap view. dealMoveTraject starts a
 * replay, and initMoveMarker slides a car marker along mLatLngList with CustomMovingPointOverlay.
 * Its move listener draws a colour-gradient trail behind the car, pauses at stop points and draws
 * the start and end markers. onCameraChangeFinish keeps an invisible polygon over the visible map
 * area below the toolbar, and both it and the move listener recentre the camera when the car
 * leaves that area. A day-range picker keeps its confirmed days in startDate and endDate, and
 * lazyLoad runs at most once, once initData has run and the fragment is visible.
 */
package com.zalritro.qxzsh.ui.activity.map

import android.graphics.Color
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMap.OnCameraChangeListener
import com.amap.api.maps.AMap.OnMapLoadedListener
import com.amap.api.maps.AMap.OnMyLocationChangeListener
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.contrarywind.view.WheelView
import com.hjq.toast.ToastUtils
import com.zalritro.mvvmlib.base.LifecycleFragment
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.showTimePicker
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.bean.locomotive.AllBean
import com.zalritro.qxzsh.bean.locomotive.DeviceTokenBean
import com.zalritro.qxzsh.bean.locomotive.MarkerBean
import com.zalritro.qxzsh.bean.locomotive.TraceBean
import com.zalritro.qxzsh.ui.activity.locomotive.amap.LocationTask
import com.zalritro.qxzsh.ui.activity.locomotive.utils.TrajectMapUtils
import com.zalritro.qxzsh.widget.popup.CommonSelectPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.ty.baselibrary.utils.DensityUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_trace1.*
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The map-loaded, camera-change and AMap location callbacks below have empty bodies. Only
 * onCameraChangeFinish and onMyLocationChange do any work.
 */
class TraceFragment1 : LifecycleFragment<MapViewModel>(), OnMyLocationChangeListener,
    OnMapLoadedListener, AMapLocationListener, OnCameraChangeListener {

    private val isLoadMap = true

    /**
     * Sets up the toolbar back button to finish the host activity. It also lets fromTv open a
     * date-time picker and lets ic drop the status popup below the toolbar.
     */
    override fun initView() {
        super.initView()
        tool_bar.setNavigationOnClickListener {
            activity!!.finish()
        }
        fromTv.expand(20, 20)
        fromTv.singleClick {
            // This calls the activity extension, not this fragment's private showTimePicker. The
            // string passed back, formatted by the yyyy-MM-dd HH:mm pattern, becomes fromTv's
            // text.
            activity!!.showTimePicker(false, false, false, true, true, false, "yyyy-MM-dd HH:mm") {
                fromTv.text = it
            }
        }
        // mStateSelectPop is assigned further down in initView. Clicks only arrive after initView
        // returns, so the popup already exists when this runs.
        ic.singleClick {
            XPopup.Builder(activity!!)
                .atView(tool_bar)  // 不加这个，Drawer从全屏幕侧边弹出，相当于atView(contentView)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(mStateSelectPop).show()
        }
        // Four fixed entries fill the popup. Each one passes the same text for both
        // OrderStatusBean arguments.
        val data = mutableListOf<OrderStatusBean>()
        data.add(OrderStatusBean("2023-7-01  00:00-23:59", "2023-7-01  00:00-23:59"))
        data.add(OrderStatusBean("2023-7-01  00:00-23:59", "2023-7-01  00:00-23:59"))
        data.add(OrderStatusBean("2023-7-01  00:00-23:59", "2023-7-01  00:00-23:59"))
        data.add(OrderStatusBean("2023-7-01  00:00-23:59", "2023-7-01  00:00-23:59"))
        mStateSelectPop = CommonSelectPopup(activity!!)

        mStateSelectPop?.setList(data)
        // Both callbacks are empty, so picking or dismissing an entry changes no state in this
        // fragment.
        mStateSelectPop?.selectListener = object : CommonSelectPopup.SelectListener {

            override fun onDismiss() {
            }

            override fun onSelect(label: String, pos: Int) {
            }

        }
    }

    /**
     * Holds the picker most recently built by showTimePicker, so that its layout buttons and
     * change listener can dismiss it or move its wheels.
     */
    var pvTime: TimePickerView? = null
    /**
     * Created on the first showTimePicker call and reused afterwards, so its listeners and layout
     * callback are only attached once.
     */
    var timeBuilder: TimePickerBuilder? = null
    /**
     * These labels pair by index with the codes in statusValues; for example, index 2 pairs 已通过
     * with PASS.
     */
    var statusStr = arrayListOf("全部", "审批中", "已通过", "已拒绝")
    var statusValues = arrayListOf("ALL", "INAPPROVAL", "PASS", "REFUSE")
    var keyStr: String? = null
    var mStateSelectPop: CommonSelectPopup? = null

    /**
     * Replay reads the first entry to mark the route start and the last entry to mark the finish.
     */
    private val mStartAndStopMarkerList: List<MarkerBean> = ArrayList()
    private val mStopLatLngList: List<MarkerBean> = ArrayList()
    /**
     * Indexed in step with mLatLngList. An entry whose isStop is set makes the replay pause at
     * that point.
     */
    private val mMarkerLatLngList: List<MarkerBean> = ArrayList()
    /**
     * These are the route points the car moves along. mColors must hold one colour per point,
     * because both lists are read with the same index.
     */
    private val mLatLngList: List<LatLng> = ArrayList()
    /**
     * This is the invisible visible-area polygon rebuilt by onCameraChangeFinish. It is null until
     * the first camera move finishes, and until then the replay does not follow the car.
     */
    private var polygon: Polygon? = null
    private var mDatas: TraceBean? = null
    private var devInfoBean: DeviceTokenBean.DevInfoBean? = null
    /**
     * These three fields carry state from one move callback to the next. With them, each new trail
     * piece starts at the point and colour where the previous piece ended.
     */
    private var mLastIndex = 0
    private var mLatLngRealLast: LatLng? = null
    private var mColorLast = 0
    private var curDeviceImei: String? = ""
    private var queryStartTime: String? = ""
    private var queryEndTime: String? = ""
    /**
     * The move listener compares its latLng with route entries to decide when to draw the
     * max-speed marker.
     */
    private var maxSpeedBean: AllBean? = null

    private inner class MyThread : Thread() {
        override fun run() {

        }
    }

    /**
     * Starts a replay. It shows a toast and returns when there are no route points or mPolyline is
     * null. Otherwise it highlights the speed button for curView and passes duration to
     * initMoveMarker, which restarts the animation from the first point.
     */
    fun dealMoveTraject(curView: TextView, duration: Float) {
        if (mLatLngList == null || mLatLngList.size == 0) {
            ToastUtils.show("当前查询时段无行驶轨迹")
            return
        }
        if (mPolyline == null) {
            ToastUtils.show("请先设置路线")
            return
        }
        updateSpeedState(curView)
        initMoveMarker(duration)
    }

    /**
     * Always selects the play button, plus exactly one of the three speed buttons. A tvTrajectPlay
     * click counts as normal speed, and any other view id leaves every selection state as it was.
     */
    private fun updateSpeedState(tvCurSpeed: TextView) {
        when (tvCurSpeed.id) {
            R.id.tvTrajectPlay, R.id.tvSpeedNormal -> {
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
            else -> {
            }
        }
    }

    /**
     * True while the picker wheels edit the start day and false while they edit the end day. The
     * start and end labels switch it, and showTimePicker resets it to true on each open.
     */
    var curStart: Boolean = true

    /**
     * Stops and destroys the current overlay, removes its marker and drops its move listener. The
     * field still points at the old object afterwards, so a later call runs these steps on that
     * object again.
     */
    fun resetMovingPointOverlay() {
        if (movingPointOverlay != null) {
            movingPointOverlay!!.destroy()
            movingPointOverlay!!.stopMove()
            movingPointOverlay!!.removeMarker()
            movingPointOverlay!!.setMoveListener(null)
        }
    }

    /**
     * Holds one of the companion status codes. Playback sets it to MOVE_STATUS when the car starts
     * and to FINISH_STATUS when no progress is left.
     */
    private var mMarkerStatus = START_STATUS
    private var playMarker: Marker? = null
    private var movingPointOverlay: CustomMovingPointOverlay? = null

    private var mWaitDrawBooleans: BooleanArray? = null
    private var mHasInitMoveMaker = false
    /**
     * Keeps the latest 500 ms resume timer. Each stop point that is reached overwrites it with a
     * new subscription.
     */
    private var mDisposable: Disposable? = null
    /**
     * Clears the map, draws the start marker, builds a new centred car marker and overlay over
     * mLatLngList, and starts the smooth move. The total time comes from
     * mMarkerUtils.getDistance(duration, total distance). Each move callback adds one new trail
     * polyline from the last drawn point to the car, instead of redrawing the whole trail.
     */
    private fun initMoveMarker(duration: Float) {
        // Wiping every overlay first removes the trail and markers of an earlier run, so repeated
        // replays do not pile up on the map.
        mAMap!!.clear()
        mHasInitMoveMaker = true

        // Index 0 is read here without a size check. Only mLatLngList was checked for emptiness in
        // dealMoveTraject.
        mMarkerUtils!!.addStartOrEndOrStopMarker(mStartAndStopMarkerList[0])
        playMarker?.position = mLatLngList[0]
        resetMovingPointOverlay()
        playMarker = mAMap!!.addMarker(
            MarkerOptions().icon(
                BitmapDescriptorFactory.fromResource(R.mipmap.locomotive_car)
            ).anchor(0.5f, 0.5f)
        )
        //移动点
        movingPointOverlay = CustomMovingPointOverlay(mAMap, playMarker)
        // The overlay follows the same point list that the listener later indexes, so index values
        // from the overlay address mLatLngList, mColors and mMarkerLatLngList alike.
        movingPointOverlay!!.setPoints(mLatLngList)
        movingPointOverlay!!.setWaitDrawBooleans(mWaitDrawBooleans)
        movingPointOverlay!!.setTotalDuration(
            mMarkerUtils!!.getDistance(duration, movingPointOverlay!!.getTotalDistance())
        )
        // These two lists are reused by every callback and cleared at its start, so each one
        // describes only the newest trail piece.
        val tempLatLngList: MutableList<LatLng?> = ArrayList()
        val tempColors: MutableList<Int> = ArrayList()
        // Seeding with the first point and its colour makes the first drawn piece start exactly at
        // the route start.
        if (mLatLngList.size > 0) {
            mLatLngRealLast = mLatLngList[0]
            mColorLast = mColors[0]
        }
        // The code treats index as the start of the current segment and fraction as progress
        // toward index + 1. It treats moveCount as the number of points passed since the last
        // callback, and progressLeft equal to 0.0 as the end of the route.
        movingPointOverlay!!.setMoveListener { progressLeft, index, fraction, isMove, moveCount ->
            ThreadUtils.runOnUiThread {
                tempLatLngList.clear()
                tempColors.clear()

                // 用于已经走过的线颜色
                tempLatLngList.add(mLatLngRealLast)
                tempColors.add(mColorLast)
                if (isMove) {
                    // When several points were passed in one tick, every point from mLastIndex + 1
                    // to mLastIndex + moveCount is added. For example, mLastIndex 4 with moveCount
                    // 3 adds points 5, 6 and 7. Indices past the end of the list are skipped.
                    if (moveCount > 1) {
                        // 用于多段轨迹线渲染 跳转的情况
                        for (i in 1..moveCount) {
                            if ((mLastIndex + i) < mLatLngList.size) {
                                tempLatLngList.add(mLatLngList[mLastIndex + i])
                                tempColors.add(mColors[mLastIndex + i])
                                Log.e("lzTest22", "  实时移动 move  moveCount   index：" + (mLastIndex + i))
                                val index = mLastIndex + i
                                // At a stop point the stop marker is drawn, the overlay halts, and
                                // startSmoothMove is called again on the main thread 500 ms later.
                                if (mMarkerLatLngList!![index].isStop) {
                                    // 停留点暂停0.5秒后继续移动
                                    mMarkerUtils!!.addStartOrEndOrStopMarker(mMarkerLatLngList[index])
                                    movingPointOverlay!!.stopMove()
                                    mDisposable = Observable.timer(
                                        500,
                                        TimeUnit.MILLISECONDS
                                    )
                                        .subscribeOn(
                                            Schedulers.io()
                                        )
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe { aLong: Long? -> movingPointOverlay!!.startSmoothMove() }
                                } else if (mMarkerLatLngList!![index].equals(maxSpeedBean?.latLng)) {
                                    mMarkerUtils!!.addMaxSpeedMarker(mDatas!!.max_speed)
                                }
                            }
                        }
                    } else {
                        // A single step adds only the point at index, which is the start of the
                        // segment the car is now on.
                        tempLatLngList.add(mLatLngList[index])
                        tempColors.add(mColors[index])
                        Log.e("lzTest22", "  实时移动 move  single   index：" + index)
                        if (mMarkerLatLngList!![index].isStop) {
                            // 停留点暂停0.5秒后继续移动
                            mMarkerUtils!!.addStartOrEndOrStopMarker(mMarkerLatLngList[index])
                            movingPointOverlay!!.stopMove()
                            mDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(
                                    Schedulers.io()
                                )
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { aLong: Long? -> movingPointOverlay!!.startSmoothMove() }
                        } else if (mMarkerLatLngList!![index].equals(maxSpeedBean?.latLng)) {
                            mMarkerUtils!!.addMaxSpeedMarker(mDatas!!.max_speed)
                        }
                    }
                }
                // Partway through a segment, the piece ends at a point between index and index +
                // 1. For example, moving from latitude 30.000000 to 30.000010 at fraction 0.5 adds
                // an offset of 0.000005, rounded to six decimals. The colour at that point is
                // blended 50/50 from the two endpoint colours.
                if (fraction > 0) {
                    // 用于动画过程中线颜色
                    var tempLatlng =
                        mLatLngList[index]
                    var fLat = tempLatlng.latitude
                    var fLon = tempLatlng.longitude
                    var tLat =
                        mLatLngList[index + 1].latitude
                    var tLon =
                        mLatLngList[index + 1].longitude
                    var curLat = fLat + ((tLat - fLat) * fraction).format6()
                    var curLon = fLon + ((tLon - fLon) * fraction).format6()
                    tempLatLngList.add(LatLng(curLat, curLon))

                    val fColor =
                        mColors[index]
                    val tColor =
                        mColors[index + 1]
                    val color = ColorUtils.blendARGB(fColor, tColor, fraction)
                    tempColors.add(color)
                }
                Log.e("lzTest22", "  实时移动 move    index：$index")
                // Zero remaining progress ends playback. The car is hidden, the last start/stop
                // marker is drawn, the trail is closed at the final route point, and the overlay
                // is torn down.
                if (progressLeft == 0.0) {
                    playMarker!!.hideInfoWindow()
                    playMarker!!.isVisible = false
                    mMarkerStatus = FINISH_STATUS
                    if (mStartAndStopMarkerList != null && mStartAndStopMarkerList.size > 0) {
                        mMarkerUtils!!.addStartOrEndOrStopMarker(mStartAndStopMarkerList[mStartAndStopMarkerList.size - 1])
                    }
                    tempLatLngList.add(mLatLngList[mLatLngList.size - 1])
                    tempColors.add(mColors[mColors.size - 1])
                    resetMovingPointOverlay()
                    Log.e("lzTest22", "  实时移动 move  last   index：" + (mLatLngList.size - 1))
                }
                //画线
                mAMap!!.addPolyline(
                    PolylineOptions().addAll(tempLatLngList).useGradient(true).width(10f)
                        .colorValues(tempColors)
                )
                // The end of this piece becomes the start of the next one. mLastIndex moves to the
                // current segment so a later multi-point tick counts from here.
                mLatLngRealLast = tempLatLngList[tempLatLngList.size - 1]
                mColorLast = tempColors[tempColors.size - 1]
                mLastIndex = index
                // 游标移出可视区域时地图跟随游标
                if (polygon != null) {
                    if (!polygon!!.contains(playMarker!!.position)) {
                        mAMap!!.moveCamera(CameraUpdateFactory.newLatLng(playMarker!!.position))
                    }
                }
            }
        }
        // The status is set only after the overlay is configured and its listener attached.
        movingPointOverlay!!.startSmoothMove()
        mMarkerStatus = MOVE_STATUS
    }

    /**
     * Rounds half-up to six decimal places through BigDecimal; for example, 0.12345678 becomes
     * 0.123457. This limits the interpolated trail point to about six decimals of a degree.
     */
    private fun Double.format6(): Double {
        return BigDecimal(this).setScale(6, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * Set in onViewCreated and set to null in onDestroyView. Every use goes through !!, so it may
     * only be used while the view exists.
     */
    private var mAMap: AMap? = null
    /**
     * traceMap.onCreate must receive the saved state before the map object is read. The map is
     * then set up with zoom buttons hidden, pinch zoom around the gesture point rather than the
     * centre, rotation off, and a start zoom of 15. The my-location layer is switched on and this
     * fragment is registered for location, load and camera callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        traceMap.onCreate(savedInstanceState) // 此方法必须重写
        super.onViewCreated(view, savedInstanceState)
        //获取地图对象
        if (mAMap == null) {
            mAMap = traceMap.map
        }
        val uiSettings = mAMap!!.uiSettings

        uiSettings.apply {
            isZoomControlsEnabled = false
            this.isGestureScaleByMapCenter = false
            this.isRotateGesturesEnabled = false
        }

        mAMap!!.setOnMyLocationChangeListener(this)
        mAMap!!.moveCamera(CameraUpdateFactory.zoomTo(15f))
        mAMap!!.setOnMapLoadedListener(this)
        mAMap!!.setOnCameraChangeListener(this)

        mAMap!!.isMyLocationEnabled = true
        LocationTask.getInstance(activity).startSingleLocate(this)
        // The marker helper needs the live map, so it is only created once mAMap is set.
        mMarkerUtils = TrajectMapUtils(mAMap)
    }

    override fun onDestroyView() {
        // The MapView is destroyed with its view, while the view lookup still works.
        traceMap.onDestroy()
        mAMap = null
        super.onDestroyView()
    }

    /**
     * Shuts down the shared LocationTask that onViewCreated started with this fragment as
     * listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocationTask.getInstance(activity!!).onDestroy()
    }

    private var marker: Marker? = null
    private var mMarkerUtils: TrajectMapUtils? = null
    /**
     * dealMoveTraject refuses to start a replay while this is null.
     */
    private var mPolyline: PolylineOptions? = null
    private val mColors: List<Int> = ArrayList()

    /**
     * Cleared by lazyLoad the first time it runs, so later calls only log.
     */
    private var isFirst = true

    /**
     * Formats the day only, as yyyy-MM-dd, and drops the time of day. If formatting throws, it
     * returns the literal text error. The picker shows and compares days in this string form.
     */
    fun getTime(date: Date): String {
        //可根据需要自行截取数据显示
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var format = ""
        try {
            format = sdf.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            return "error" //有转换错误
        }
        return format
    }

    /**
     * These hold the last range confirmed with the save button. They are copied back into the
     * labels whenever the picker layout is set up, and the reset button sets both to empty
     * strings.
     */
    var startDate: String? = null
    var endDate: String? = null
    var tempStops: List<Int> = mutableListOf()
    /**
     * These are the start and end labels inside the picker layout. The layout callback assigns
     * them, and the change listener and buttons read them from here.
     */
    var startTv: TextView? = null
    var endTv: TextView? = null

    /**
     * 时间选择器
     */
    private fun showTimePicker() {
        // Each open starts by editing the start day and hides the soft keyboard first.
        curStart = true
        KeyboardUtils.hideSoftInput(activity!!)
        var selectedDate: Calendar = Calendar.getInstance()// 系统当前时间
        val startCalendar: Calendar = Calendar.getInstance()
        // setRangDate below limits the wheels to the span from twenty years ago up to the current
        // moment.
        startCalendar.add(Calendar.YEAR, -20)
        val endCalendar: Calendar = Calendar.getInstance()
        endCalendar.set(2019, 11, 28)

        if (timeBuilder == null) {
            timeBuilder = TimePickerBuilder(activity!!, OnTimeSelectListener { date, v -> })
                .setTimeSelectChangeListener(OnTimeSelectChangeListener { date ->
                    if (curStart) {
                        startTv?.setText(getTime(date))
                        endTv?.setText("结束时间")
                    } else {
                        // Editing the end clamps it to the start. For example, with start
                        // 2023-07-10 a scroll to 2023-07-05 moves the wheel back and shows
                        // 2023-07-10.
                        var cl = Calendar.getInstance()
                        cl.time = SimpleDateFormat("yyyy-MM-dd").parse(startTv?.text.toString())
                        val startData = getTime(cl.time)
                        Log.d(
                            "showTimePicker",
                            "showTimePicker: ${startData}   ${getTime(date)}"
                        )
                        if (isBefore(getTime(date), getTime(cl.time))) {
                            pvTime?.setDate(cl)
                            endTv?.text = getTime(cl.time)
                        } else {
                            endTv?.text = getTime(date)
                        }
                    }
                })
                .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                    v.singleClick {

                    }
                    // Reset empties the confirmed range and closes the picker without checking the
                    // labels.
                    v.findViewById<TextView>(R.id.resetTv).singleClick {
                        startDate = ""
                        endDate = ""
                        pvTime?.dismiss()
                    }
                    // Saving needs both labels to hold real days, with the placeholder texts
                    // counting as empty, and an end that is not before the start. Equal days pass
                    // because isBefore is strict.
                    v.findViewById<TextView>(R.id.saveTv).singleClick {
                        if (startTv?.text.isNullOrEmpty() || startTv?.text == "开始时间") {
                            activity!!.toastJ("请选择开始日期")
                            return@singleClick
                        }
                        if (endTv?.text.isNullOrEmpty() || endTv?.text == "结束时间") {
                            activity!!.toastJ("请选择结束日期")
                            return@singleClick
                        }
                        if (isBefore(
                                getTime(
                                    SimpleDateFormat("yyyy-MM-dd").parse(
                                        endTv?.text.toString()
                                    )
                                ), getTime(
                                    SimpleDateFormat("yyyy-MM-dd").parse(
                                        startTv?.text.toString()
                                    )
                                )
                            )
                        ) {
                            // An end before the start is reset to its placeholder, and the user is
                            // asked to choose an end again.
                            endTv?.text = "结束时间"
                            activity!!.toastJ("请选择结束日期")
                            return@singleClick
                        } else {
                            startDate = startTv?.text.toString()
                            endDate = endTv?.text.toString()
                            pvTime?.dismiss()
                        }

                    }
                    // The labels are taken from the custom layout here, before the restore and
                    // click handlers below use them.
                    startTv = v.findViewById(R.id.startTv)
                    endTv = v.findViewById(R.id.endTv)
                    startTv?.expand(20, 20)
                    endTv?.expand(20, 20)
                    // Restores the last confirmed range into the labels, so reopening the picker
                    // shows it.
                    if (!startDate.isNullOrEmpty()) {
                        startTv?.text = startDate
                    }
                    if (!endDate.isNullOrEmpty()) {
                        endTv?.text = endDate
                    }
                    // Switches the wheels to editing the start and highlights the start label and
                    // line while greying the end.
                    startTv?.singleClick {
                        curStart = true
                        startTv?.setTextColor(resources.getColor(R.color.c_00bfa8))
                        v.findViewById<View>(R.id.startLine)
                            .setBackgroundColor(resources.getColor(R.color.c_00bfa8))
                        endTv?.setTextColor(resources.getColor(R.color.c_BBBBBB))
                        v.findViewById<View>(R.id.endLine)
                            .setBackgroundColor(resources.getColor(R.color.c_DADADA))
                    }
                    // The end can only be edited after a start day is chosen. Otherwise the
                    // end-day parsing in the change listener would receive placeholder text.
                    endTv?.singleClick {
                        if (startTv?.text.isNullOrEmpty() || startTv?.text == "开始时间") {
                            activity!!.toastJ("请先选择开始日期")
                        } else {
                            curStart = false
                            startTv?.setTextColor(resources.getColor(R.color.c_BBBBBB))
                            v.findViewById<View>(R.id.startLine)
                                .setBackgroundColor(resources.getColor(R.color.c_DADADA))
                            endTv?.setTextColor(resources.getColor(R.color.c_00bfa8))
                            v.findViewById<View>(R.id.endLine)
                                .setBackgroundColor(resources.getColor(R.color.c_00bfa8))
                        }
                    }
                }
                .setType(
                    booleanArrayOf(
                        true,
                        true,
                        true,
                        false,
                        false,
                        false
                    )
                )
                .setLabel("年", "月", "日", "", "", "")
                .setContentTextSize(18)
                .setLineSpacingMultiplier(3f)
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setDividerColor(resources.getColor(R.color.main_color))
                .setDividerType(WheelView.DividerType.FILL)
                .setRangDate(startCalendar, selectedDate)//起始终止年月日设定
                .isDialog(false) //是否显示为对话框样式
                .isCyclic(false)//是否循环滚动
                .setOutSideColor(Color.parseColor("#6F000000"))
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
        }

        // The day-only type is set again on every open, before a new picker is built from the
        // shared builder.
        timeBuilder?.setType(
            booleanArrayOf(
                true,
                true,
                true,
                false,
                false,
                false
            )
        )
        pvTime = timeBuilder?.build()
        // The back key does not close this picker; only an outside tap or the layout buttons do.
        pvTime?.setKeyBackCancelable(false)
        pvTime?.show(false)
    }

    /**
     * Parses both strings as yyyy-MM-dd and returns true only when the first day is strictly
     * earlier. For example, 2023-07-01 against 2023-07-02 gives true, while the same day twice
     * gives false. Null or unparsable input also returns false after the stack trace is printed.
     */
    fun isBefore(date: String?, date2: String?): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return try {
            val sendTime = dateFormat.parse(date)
            val curPastTime = dateFormat.parse(date2)
            sendTime.before(curPastTime)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun dataObserver() {
    }

    /**
     * Together these flags make lazyLoad run at most once. It runs as soon as initData has
     * finished and the fragment is also visible.
     */
    var isInit = false
    var isLoad = false

    override fun initData() {
        super.initData()
        isInit = true
        isCanLoadData()

    }

    /**
     * The visibility hint can arrive before initData. In that case isCanLoadData returns early,
     * and the later call from initData performs the load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCanLoadData()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Returns before initData has run. After that, lazyLoad runs the first time the fragment is
     * visible, and isLoad stops any repeat.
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

    override fun getLayoutId(): Int {
        return R.layout.fragment_trace1
    }

    /**
     * Only logs and clears isFirst. Any call after the first one just logs and returns.
     */
    fun lazyLoad() {
        if (!isFirst) {
            Log.e("tracelog", "onHiddenChanged..Trajectory..isFirst..$isFirst")
            return
        }
        Log.e("tracelog", "onHiddenChanged..Trajectory..isFirst..$isFirst")

        isFirst = false
    }

    /**
     * The status constants below are stored in mMarkerStatus. Only MOVE_STATUS and FINISH_STATUS
     * are assigned in this class.
     */
    companion object {

        // 0 初始状态  1 正在运动  2暂停运动   3运动结束
        private const val START_STATUS = 0
        private const val MOVE_STATUS = 1
        private const val PAUSE_STATUS = 2
        private const val FINISH_STATUS = 3

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): TraceFragment1 {
            val args = Bundle()
            val fragment = TraceFragment1()
            fragment.setArguments(args)
            return fragment
        }

        /**
         * 判断结束时间是否晚于开始时间
         */
        fun pxTime(startTime: String, endTime: String): Boolean {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            try {
                val date1 = sdf.parse(startTime)
                val date2 = sdf.parse(endTime)
                if (date2.time < date1.time) {
                    ToastUtils.show("结束时间要大于开始时间")
                } else if (date2.time == date1.time) {
                    ToastUtils.show("结束时间不能与开始时间相同")
                } else if (date2.time > date1.time) {
                    return true
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return false
        }
    }

    override fun onMapLoaded() {
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
    }

    /**
     * After each camera move this rebuilds a polygon from four screen corners, with the toolbar's
     * bottom edge as its top and the screen height as its bottom. The corners are converted to map
     * coordinates. Both colours have alpha 0, so the polygon is invisible and only serves
     * contains() checks. The old polygon is removed first, so only one exists at a time.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        val top = tool_bar.getBottom().toFloat()
        val bottom = DensityUtil.getScreenHeight().toFloat()
        val farLeft =
            mAMap!!.projection.fromScreenLocation(Point(0, top.toInt()))
        val farRight =
            mAMap!!.projection.fromScreenLocation(Point(DensityUtil.getScreenWidth(), top.toInt()))
        val nearLeft =
            mAMap!!.projection.fromScreenLocation(Point(0, bottom.toInt()))
        val nearRight =
            mAMap!!.projection.fromScreenLocation(Point(DensityUtil.getScreenWidth(), bottom.toInt()))
        Log.e(
            "tracelog", "onCameraChangeFinish111..." +
                    "cameraPosition.." + cameraPosition?.target
        )
        Log.e(
            "tracelog",
            "onCameraChangeFinish222..." + "farLeft.." + farLeft + "===farRight=" + farRight +
                    "==nearLeft==" + nearLeft + "==nearRight==" + nearRight
        )
        polygon?.remove()
        val polygonOptions: PolygonOptions = PolygonOptions()
        // The corners are added in order around the outline, from near-left up to far-left, across
        // to far-right and down to near-right, so the outline never crosses itself.
        polygonOptions.add(nearLeft)
        polygonOptions.add(farLeft)
        polygonOptions.add(farRight)
        polygonOptions.add(nearRight)
        polygon =
            mAMap!!.addPolygon(polygonOptions.strokeWidth(4f).strokeColor(Color.argb(0, 144, 107, 255))
                .fillColor(Color.argb(0, 144, 107, 255)))
        // While the car is moving, a camera move that leaves it outside the new area centres the
        // map back on the car.
        if (movingPointOverlay?.isMovingStatus() == true && playMarker != null) {
            if (!polygon!!.contains(playMarker!!.position)) {
                mAMap!!.moveCamera(CameraUpdateFactory.newLatLng(playMarker!!.position))
            }
        }
    }

    /**
     * Converts each non-null my-location fix to a LatLng and passes it to the shared LocationTask.
     */
    override fun onMyLocationChange(location: Location?) {
        location?.run {
            val devLatLng = LatLng(location.latitude, location.longitude)
            LocationTask.getInstance(activity).setLocation(devLatLng)
            if (location is AMapLocation) {
            }
        }
    }
}
