/*
 * Shows a device's recorded route on an AMap map for a chosen time window and can replay it with a
 * moving marker. initView sets up the map, listeners and time pickers. initData then asks the
 * presenter for the device location and detail, and starts MyThread to fetch the trace. The
 * presenter calls back onShowTraceEvent, which builds three lists that share one index (markers,
 * points, colours), draws a speed-coloured gradient polyline and frames the camera. A play or
 * speed button goes through dealMoveTraject into initMoveMarker, whose move listener redraws the
 * route piece by piece and pauses at stop points. onCameraChangeFinish keeps an invisible polygon
 * of the visible map area so playback can re-centre when the marker leaves it.
 */
package com.zalritro.qxzsh.ui.activity.map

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
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BasePointOverlay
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
import com.haibin.calendarview.DateUtils
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.locomotive.AllBean
import com.zalritro.qxzsh.bean.locomotive.DeviceBean
import com.zalritro.qxzsh.bean.locomotive.DeviceTokenBean
import com.zalritro.qxzsh.bean.locomotive.MarkerBean
import com.zalritro.qxzsh.bean.locomotive.TraceBean
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.showTimePicker
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.ui.activity.locomotive.amap.LocationTask
import com.zalritro.qxzsh.ui.activity.locomotive.utils.TrajectMapUtils
import com.ty.baselibrary.common.BaseFragment
import com.ty.baselibrary.utils.DensityUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_trace.*

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 *   轨迹查询
 */
class TraceFragment : BaseFragment<TracePresenter>(), TraceContract.View,
    AMap.OnMyLocationChangeListener, AMap.OnMapLoadedListener, AMapLocationListener, AMap.OnCameraChangeListener,
    View.OnClickListener {


    /**
     * Lets onResume skip a reload on the first resume; later resumes reload only when the device
     * IMEI has changed.
     */
    private var isFirst: Boolean = true
    var mMarkerUtils: TrajectMapUtils? = null
    var mDatas: TraceBean? = null
    private var marker: Marker? = null
    private val isLoadMap = true
    var mAMap: AMap? = null
    var polygon: Polygon? = null
    /**
     * The entry at index 0 is the start point and the last entry is the end point; a one-point
     * trace gets only the start entry.
     */
    val mStartAndStopMarkerList: MutableList<MarkerBean> = ArrayList()
    private val mStopLatLngList: MutableList<MarkerBean> = ArrayList()
    /**
     * Holds one MarkerBean per trace point, indexed in step with mLatLngList and mColors, so the
     * move listener can read isStop and match the max-speed point by the overlay's index.
     */
    val mMarkerLatLngList: MutableList<MarkerBean> = ArrayList()
    val mLatLngList: MutableList<LatLng> = ArrayList()
    private var devInfoBean: DeviceTokenBean.DevInfoBean? = null
    /**
     * Indices of interior stop points, kept only for logging.
     */
    var tempStops = mutableListOf<Int>()
    private var queryStartTime: String? = null
    private var queryEndTime: String? = null
    var playMarker: Marker? = null
    var movingPointOverlay: CustomMovingPointOverlay?  = null
    /**
     * Holds the most recent 500 ms resume timer; each new stop replaces it, and onDestroy disposes
     * the one still held.
     */
    var mDisposable: Disposable? = null
    /**
     * Non-null only after onShowTraceEvent has drawn a trace, so dealMoveTraject uses it as the
     * "route loaded" check.
     */
    private var mPolyline: PolylineOptions? = null
    /**
     * One flag per trace point, all set to true in onShowTraceEvent and handed to the moving
     * overlay.
     */
    private var mWaitDrawBooleans: BooleanArray? = null
    var mMarkerStatus = START_STATUS
    /**
     * Point index reported by the previous move callback; a catch-up step that skips several
     * points starts counting from it.
     */
    var mLastIndex = 0
    /**
     * This point and mColorLast are where the last drawn polyline piece ended, so the next piece
     * starts there and the line stays continuous.
     */
    var mLatLngRealLast: LatLng? = null
    var mColorLast = 0
    private var mHasInitMoveMaker = false
    /**
     * Compared by equals against each passed point's MarkerBean to decide when the max-speed
     * marker is drawn during playback.
     */
    var maxSpeedBean :AllBean? = null

    /**
     * Removes only the previous single marker before adding the new one; every call adds another
     * 500 m translucent circle that is never removed here.
     */
    fun addMarker(mCurLatLng: LatLng ,resIcon: Int ) {
        if (marker != null) {
            marker!!.remove()
        }

        val markerOption = MarkerOptions()
        markerOption.icon(BitmapDescriptorFactory.fromResource(resIcon))
            .position(mCurLatLng)
            .anchor(0.5f, 0.5f)
            .zIndex(0.5f)
        marker = mAMap!!.addMarker(markerOption)

        //画一个圆
        val circleOptions: CircleOptions = CircleOptions().center(mCurLatLng)
            .radius(500.0).strokeColor(Color.argb(165, 202, 231, 218)).fillColor(Color.argb(165, 202, 231, 218))
            .strokeWidth(1f)
        mAMap!!.addCircle(circleOptions)
    }
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The MapView must get onCreate before map.map is read, otherwise the AMap instance is not
        // ready.
        map.onCreate(savedInstanceState)
        if (mAMap == null) {
            mAMap = map.map
        }

        // The device comes from the host activity's intent, not the fragment arguments; every
        // later presenter call dereferences it with !!.
        devInfoBean =
            activity!!.intent.getSerializableExtra("devInfoBean") as DeviceTokenBean.DevInfoBean

        val settings: UiSettings = mAMap!!.uiSettings
        settings.isZoomControlsEnabled = false
        settings.setGestureScaleByMapCenter(false)
        settings.isRotateGesturesEnabled = false
        mAMap!!.setOnMyLocationChangeListener(this)
        mAMap!!.moveCamera(CameraUpdateFactory.zoomTo(15f));

        mAMap!!.setOnMapLoadedListener(this)
        mAMap!!.setOnCameraChangeListener(this)
        initSingleClickListener()
        // Passes this fragment as the location listener; its onLocationChanged is empty, so the
        // result only matters through LocationTask itself.
        LocationTask.getInstance(activity!!).startSingleLocate(this)
        mMarkerUtils = TrajectMapUtils(mAMap)

        tool_bar.setNavigationOnClickListener { view -> //返回上一级
            activity!!.finish()
        }
        tool_bar.visibility = View.GONE

        fromTv.expand(20 , 20)
        // Each picker writes its chosen time, in "yyyy-MM-dd HH:mm" form, straight into its own
        // text view.
        fromTv.singleClick {
            activity!!.showTimePicker(
                h = true,
                m = true,
                format = "yyyy-MM-dd HH:mm"
            ) {
                fromTv.text = it
            }
        }
        toTv.singleClick {
            activity!!.showTimePicker(
                h = true,
                m = true,
                format = "yyyy-MM-dd HH:mm"
            ) {
                toTv.text = it
            }
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            presenter.isNullOrEmpty()
        }
    }

    //更新数据
    private fun resetData() {
        if (mAMap != null) {
            mAMap!!.clear()
        }

        if (mMarkerUtils != null) {
            mMarkerUtils!!.setBottomData(
                llBottom,
                emlExtremeSpeed,
                emlMile,
                emlDriveTime,
                emlAveSpeed,
                AllBean()
            )
        }
        resetMovingPointOverlay()
        mHasInitMoveMaker = false
        tvTrajectPlay.isSelected = false
        tvSpeedNormal.isSelected = false
        tvSpeedMiddle.isSelected = false
        tvSpeedFast.isSelected = false
    }


    /**
     * Rounds half-up to six decimal places through BigDecimal; for example 0.1234566 becomes
     * 0.123457 and 0.1234564 becomes 0.123456.
     */
    fun format6(value: Double): Double {
        val bd = BigDecimal(value)
        return bd.setScale(6, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * Does nothing when no overlay exists; the field is not cleared, so a later call acts on the
     * same object again.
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
     * Restarts playback from the first point: the full polyline is cleared and the route is
     * redrawn piece by piece as the marker moves. It relies on dealMoveTraject having confirmed
     * that mLatLngList is non-empty, which also guarantees the start entry at
     * mStartAndStopMarkerList[0].
     */
    private fun initMoveMarker(duration: Float) {
        mAMap!!.clear()
        mHasInitMoveMaker = true
        mMarkerUtils!!.addStartOrEndOrStopMarker(mStartAndStopMarkerList[0])
        if (playMarker != null) {
            playMarker!!.position = mLatLngList[0]
        }
        resetMovingPointOverlay()
        playMarker = mAMap!!.addMarker(
            MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.locomotive_car)
                )
                .anchor(0.5f, 0.5f)
        )
        movingPointOverlay = CustomMovingPointOverlay(mAMap, playMarker as BasePointOverlay)
        movingPointOverlay!!.setPoints(mLatLngList) //手动设置轨迹点

        movingPointOverlay!!.setWaitDrawBooleans(mWaitDrawBooleans)


        // The speed factor (1, 2 or 4 from onClick) and the overlay's total distance go to
        // TrajectMapUtils.getDistance, and its result becomes the animation length.
        movingPointOverlay!!.totalDuration = mMarkerUtils!!.getDistance(duration, movingPointOverlay!!.totalDistance)

        // Both lists are reused and cleared at the start of every callback; each callback draws
        // one short polyline from the last drawn end to the marker's current place.
        var lists = arrayListOf<LatLng>()

        var colorLists: MutableList<Int> = ArrayList()

        // Seeds the join point with the first point and its colour, so the first piece starts at
        // the route's start.
        if (mLatLngList.size > 0) {
            mLatLngRealLast = mLatLngList[0]
            mColorLast = mColors[0]
        }
        // The callback hops to the UI thread because it adds polylines and markers and moves the
        // camera.
        movingPointOverlay!!.setMoveListener { lastDistance, index, lastDurationPercent, updateFlag, moveCount ->

            requireActivity().runOnUiThread {
                lists.clear()
                colorLists.clear()
                lists.add(mLatLngRealLast!!)
                colorLists.add(mColorLast)
                if (updateFlag) {
                    // When the overlay jumped several points in one tick, every skipped point is
                    // added in order; for example mLastIndex 4 and moveCount 3 add indices 5, 6
                    // and 7, and any index past the end of mLatLngList is skipped.
                    if (moveCount > 1) {
                        for (j in 1..moveCount) {
                            val scollMarkerIndex = mLastIndex + j
                            if (scollMarkerIndex < mLatLngList.size) {
                                lists.add(mLatLngList[scollMarkerIndex])
                                colorLists.add(mColors[scollMarkerIndex])
                                Log.e("lzTest22", "  实时移动 move  moveCount   index：" + scollMarkerIndex)
                                // At a stop point the stop marker is drawn and movement halts,
                                // then resumes after 500 ms on the main thread through an Rx
                                // timer.
                                if (mMarkerLatLngList[scollMarkerIndex].isStop) {
                                    mMarkerUtils!!.addStartOrEndOrStopMarker(mMarkerLatLngList[scollMarkerIndex])
                                    movingPointOverlay!!.stopMove()

                                    mDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe {
                                            movingPointOverlay!!.startSmoothMove()
                                        }
                                } else if (mMarkerLatLngList[scollMarkerIndex].equals(maxSpeedBean?.latLng)) {

                                    mMarkerUtils!!.addMaxSpeedMarker(mDatas!!.max_speed)
                                }
                            }
                        }
                    } else {

                        lists.add(mLatLngList[index])
                        colorLists.add(mColors[index])
                        Log.e("lzTest22", "  实时移动 move  single   index：" + index)
                        if (mMarkerLatLngList[index].isStop) {
                            mMarkerUtils!!.addStartOrEndOrStopMarker(mMarkerLatLngList[index])
                            movingPointOverlay!!.stopMove()

                            mDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    movingPointOverlay!!.startSmoothMove()
                                }
                        } else if (mMarkerLatLngList[index].equals(maxSpeedBean?.latLng)) {
                            mMarkerUtils!!.addMaxSpeedMarker(mDatas!!.max_speed)
                        }
                    }

                }

                // Mid-segment progress: the marker's position is interpolated between point index
                // and index + 1. For example, latitudes 30.0 and 30.001 at 0.5 give 30.0005, and
                // the colour is blended halfway between the two point colours.
                if (lastDurationPercent > 0.0f) {

                    val cur = mLatLngList[index]
                    val next = mLatLngList[index + 1]
                    val lat = cur.latitude + format6(
                        (next.latitude - cur.latitude).toDouble() * lastDurationPercent
                    )
                    val lng = cur.longitude + format6(
                        (next.longitude - cur.longitude).toDouble() * lastDurationPercent
                    )
                    val mCameraLatLng = LatLng(lat, lng)
                    lists.add(mCameraLatLng)
                    val colorLast =
                        ColorUtils.blendARGB(mColors[index], mColors[index + 1], lastDurationPercent)
                    colorLists.add(colorLast)
                }

                Log.e("lzTest22", "  实时移动 move    index：" + index)
                // A remaining distance of exactly 0.0 marks arrival: the marker is hidden, the end
                // marker is drawn, the last point closes the line and the overlay is torn down.
                if (lastDistance == 0.0) { //到达终点判断
                    playMarker!!.hideInfoWindow()
                    playMarker!!.isVisible = false
                    mMarkerStatus = FINISH_STATUS
                    if (mStartAndStopMarkerList.size > 0) {
                        mMarkerUtils!!.addStartOrEndOrStopMarker(mStartAndStopMarkerList[mStartAndStopMarkerList.size - 1])
                    }


                    lists.add(mLatLngList[mLatLngList.size - 1])
                    colorLists.add(mColors[mColors.size - 1])


                    resetMovingPointOverlay()
                    Log.e("lzTest22", "  实时移动 move  last   index：" + (mLatLngList.size - 1))
                }

                // Draws only this callback's short gradient piece; earlier pieces stay on the map,
                // so together they form the played route.
                mAMap!!.addPolyline(
                    PolylineOptions().addAll(lists).useGradient(true)
                        .width(10f).colorValues(colorLists)
                )

                // Saves the end of this piece so the next callback continues from it.
                mLatLngRealLast = lists[lists.size - 1]
                mColorLast = colorLists[colorLists.size - 1]
                mLastIndex = index

                // Re-centres on the moving marker once it leaves the visible area captured by
                // onCameraChangeFinish.
                if (polygon != null) {
                    if (!polygon!!.contains(playMarker!!.position)) {
                        mAMap!!.moveCamera(CameraUpdateFactory.newLatLng(playMarker!!.position))
                    }
                }
            }




        }
        movingPointOverlay!!.startSmoothMove()
        // Marks playback as running; the finish branch in the listener later sets FINISH_STATUS.
        mMarkerStatus = MOVE_STATUS
    }


    /**
     * Requests the device location and detail, then loads today's trace from 00:00 to 23:59. Query
     * times are kept with dashes and shown with slashes; the query button converts them back
     * before validating.
     */
    override fun initData() {
        presenter!!.getDeviceLocation(devInfoBean!!.imei, devInfoBean!!.token)
        presenter!!.getDeviceDetail(devInfoBean!!.upid, devInfoBean!!.imei, devInfoBean!!.token)

        llCalendHeader.visibility = View.GONE
        this.queryStartTime = "${DateUtils.getCurYearMonthDayHhMmDd()} 00:00"
        this.queryEndTime = "${DateUtils.getCurYearMonthDayHhMmDd()} 23:59"
        tvStartTime.text = queryStartTime!!.replace("-".toRegex(), "/")
        tvStartTimeHeader.text = queryStartTime!!.replace("-".toRegex(), "/")
        tvEndTime.text = queryEndTime!!.replace("-".toRegex(), "/")
        tvEndTimeHeader.text = queryEndTime!!.replace("-".toRegex(), "/")
        resetData()
        llBottom.visibility = View.GONE
        // getTrace runs on a separate thread and reads queryStartTime and queryEndTime at the
        // moment it runs.
        MyThread().start()
    }

    override fun onResume() {
        super.onResume()
        // On a later resume with a different IMEI, clears the map, the bottom panel and the time
        // fields, then reloads everything through initData.
        if (!isFirst && !TextUtils.equals(
                curDeviceImei,
                devInfoBean!!.imei
            )
        ) {
            Log.e("xlee", "onHiddenChanged..Trajectory..isFirst.." + isFirst)
            resetData()
            llBottom.visibility = View.GONE
            tvStartTime.text = ""
            tvStartTimeHeader.text = ""
            tvEndTime.text = ""
            tvEndTimeHeader.text = ""
            llCalendHeader.visibility = View.GONE
            initData()
            curDeviceImei = devInfoBean!!.imei
        } else {
            Log.e("xlee", "onHiddenChanged..Trajectory..isFirst.." + isFirst)
            isFirst = false
            curDeviceImei = devInfoBean!!.imei
        }
    }

    private var curDeviceImei: String? = null

    /**
     * Only forwards the new position to LocationTask.
     */
    override fun onMyLocationChange(location: Location) {
        val curLocation = LatLng(location.latitude, location.longitude)
        val typefaceId = location is AMapLocation
        LocationTask.getInstance(activity!!).setLocation(curLocation)
    }


    override fun onLocationChanged(aMapLocation: AMapLocation) {
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {
    }

    /**
     * Projects the screen strip between the bottom of the header and the top of the bottom panel
     * into map coordinates. The result is a polygon with zero alpha, so it is invisible and is
     * used only for contains checks. The polygon is rebuilt on every camera settle, and during
     * playback the camera follows the marker if it falls outside it.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        val headerHeight = llHeaderView.bottom
        val bottomLayoutHeight = llBottom.top
        val farLeft = Point(0, headerHeight)//左上角
        val farRight = Point(DensityUtil.getScreenWidth(), headerHeight)//右上角
        val nearLeft = Point(0, bottomLayoutHeight)
        val nearRight = Point(DensityUtil.getScreenWidth(), bottomLayoutHeight)
        val farLeftLatLng = mAMap!!.projection.fromScreenLocation(farLeft)
        val farRightLatLng = mAMap!!.projection.fromScreenLocation(farRight)
        val nearLeftLatLng = mAMap!!.projection.fromScreenLocation(nearLeft)
        val nearRightLatLng = mAMap!!.projection.fromScreenLocation(nearRight)
        Log.e("xlee", "onCameraChangeFinish111..." + "cameraPosition.." + cameraPosition.target)
        Log.e(
            "xlee",
            "onCameraChangeFinish222..." + "farLeft.." + farLeftLatLng + "===farRight=" + farRightLatLng
                    + "==nearLeft==" + nearLeftLatLng + "==nearRight==" + nearRightLatLng
        )
        if (polygon != null) {
            polygon!!.remove()
        }
        val latLngs = PolygonOptions()
            .add(nearLeftLatLng)
            .add(farLeftLatLng)
            .add(farRightLatLng)
            .add(nearRightLatLng)
            .strokeWidth(4f)
            .strokeColor(Color.argb(0, 144, 107, 255))
            .fillColor(Color.argb(0, 144, 107, 255))
        polygon = mAMap!!.addPolygon(latLngs)
        if (movingPointOverlay != null && movingPointOverlay!!.isMovingStatus){
            if ( playMarker != null){
                if (!polygon!!.contains(playMarker!!.position)) {
                    mAMap!!.moveCamera(CameraUpdateFactory.newLatLng(playMarker!!.position))
                }
            }
        }
    }

    /**
     * Routes all these views to onClick, which tells them apart by view id.
     */
    private fun initSingleClickListener() {
        val paramOnClickListener = this
        tvQueryCurDayHeader.setOnClickListener(paramOnClickListener)
        tvQueryCurDay.setOnClickListener(paramOnClickListener)
        ivPreMonth.setOnClickListener(paramOnClickListener)
        ivNextMonth.setOnClickListener(paramOnClickListener)
        tvQueryHeader.setOnClickListener(paramOnClickListener)
        tvQuery.setOnClickListener(paramOnClickListener)
        tvStartTimeHeader.setOnClickListener(paramOnClickListener)
        tvStartTime.setOnClickListener(paramOnClickListener)
        tvEndTime.setOnClickListener(paramOnClickListener)
        tvEndTimeHeader.setOnClickListener(paramOnClickListener)
        tvTrajectPlay.setOnClickListener(paramOnClickListener)
        tvSpeedNormal.setOnClickListener(paramOnClickListener)
        tvSpeedMiddle.setOnClickListener(paramOnClickListener)
        tvSpeedFast.setOnClickListener(paramOnClickListener)
        iv_locate.setOnClickListener(paramOnClickListener)
        iv_xh.setOnClickListener(paramOnClickListener)

        iv_refresh.setOnClickListener(paramOnClickListener)


    }


    /**
     * 点击事件
     */
    override fun onClick(view: View) {
        when (view.id) {
            iv_locate.id -> {
                LocationTask.getInstance(activity!!).startSingleLocate()
            }
            // Both buttons animate to one fixed coordinate at zoom 14 through createCameraUpdate.
            iv_refresh.id, iv_xh.id -> {
                mAMap!!.animateCamera(createCameraUpdate(LatLng(31.188523, 121.436525)))
            }
            R.id.tvGeneral -> mAMap!!.mapType = AMap.MAP_TYPE_NORMAL
            R.id.tvThreeD -> mAMap!!.mapType = AMap.MAP_TYPE_NAVI
            R.id.tvAtellite -> mAMap!!.mapType = AMap.MAP_TYPE_SATELLITE
            // Zooms in one level around the current centre; the next case zooms out one level the
            // same way.
            R.id.ivPlusMap -> {
                val cameraPosition = mAMap!!.cameraPosition
                val scale: Float = cameraPosition.zoom
                val target: LatLng = cameraPosition.target
                scaleLargeMap(target, scale + 1)
            }
            R.id.ivReduceMap -> {
                val cmp = mAMap!!.cameraPosition
                val scl: Float = cmp.zoom
                val tag: LatLng = cmp.target
                scaleLargeMap(tag, scl + -1)
            }
            // Play and normal speed both use factor 1, middle uses 2 and fast uses 4.
            tvTrajectPlay.id -> {
                dealMoveTraject(tvTrajectPlay,1f  )
            }
            tvSpeedNormal.id -> {
                dealMoveTraject(tvSpeedNormal, 1f)
            }
            tvSpeedMiddle.id -> {
                dealMoveTraject(tvSpeedMiddle, 2f )
            }
            tvSpeedFast.id -> {
                dealMoveTraject(tvSpeedFast,4f)
            }
            ivPreMonth.id -> {
                calendarView.scrollToPre()
            }

            ivNextMonth.id -> {
                calendarView.scrollToNext()
            }
            // Both times must be filled in and the end must be strictly after the start (pxTime)
            // before the slash-form text is turned back into dashed query times and a new trace is
            // fetched.
            tvQueryHeader.id , tvQuery.id -> {
                if (TextUtils.isEmpty(tvStartTime.text)) {
                    ToastUtils.show("请选择开始时间")
                    return
                }
                if (TextUtils.isEmpty(tvEndTime.text)) {
                    ToastUtils.show("请选择结束时间")
                    return
                }

                if (pxTime(tvStartTime.text.toString().replace("/", "-"),tvEndTime.text.toString().replace("/", "-"))) {

                    llCalendHeader.visibility = View.GONE
                    this.queryStartTime = tvStartTime.text.toString().replace("/", "-")
                    this.queryEndTime = tvEndTime.text.toString().replace("/", "-")
                    resetData()
                    llBottom.visibility = View.GONE
                    MyThread().start()
                }
            }
            // Any of the four time fields toggles the calendar header between shown and hidden.
            tvStartTimeHeader.id ,tvStartTime.id, tvEndTime.id ,tvEndTimeHeader.id-> { //修改日历控件展示
                llCalendHeader.visibility = if (llCalendHeader.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                llCalendHeader.visibility
            }
            // Resets the window to today from 00:00 to 23:59, reloads, and selects today as both
            // ends of the calendar range.
            tvQueryCurDay.id, tvQueryCurDayHeader.id -> {
                llCalendHeader.visibility = View.GONE
                this.queryStartTime =  "${DateUtils.getCurYearMonthDayHhMmDd()} 00:00"
                this.queryEndTime = "${DateUtils.getCurYearMonthDayHhMmDd()} 23:59"
                tvStartTime.text = queryStartTime!!.replace("-".toRegex(), "/")
                tvStartTimeHeader.text = queryStartTime!!.replace("-".toRegex(), "/")
                tvEndTime.text = queryEndTime!!.replace("-".toRegex(), "/")
                tvEndTimeHeader.text = queryEndTime!!.replace("-".toRegex(), "/")
                resetData()
                llBottom.visibility = View.GONE
                MyThread().start()
                calendarView.setSelectStartCalendar(DateUtils.getCurYear(),DateUtils.getCurMonth(),DateUtils.getCurDay())
                calendarView.setSelectEndCalendar(DateUtils.getCurYear(),DateUtils.getCurMonth(),DateUtils.getCurDay())
            }
        }
    }

    /**
     * Each press restarts playback from the beginning, because initMoveMarker clears the map and
     * builds a new overlay.
     */
    fun dealMoveTraject( curView : TextView ,duration : Float){
        if (mLatLngList.size == 0) {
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
     * 倍速播放时，更新状态
     *
     * @param tvCurSpeed
     */
    private fun updateSpeedState(tvCurSpeed: TextView) {
        // The play button always ends up selected and exactly one speed button is selected; plain
        // play counts as normal speed.
        when (tvCurSpeed.id) {
            tvTrajectPlay.id -> {
                tvTrajectPlay.isSelected = true
                tvSpeedNormal.isSelected = true
                tvSpeedMiddle.isSelected = false
                tvSpeedFast.isSelected = false
            }
            tvSpeedNormal.id -> {
                tvTrajectPlay.isSelected = true
                tvSpeedNormal.isSelected = true
                tvSpeedMiddle.isSelected = false
                tvSpeedFast.isSelected = false
            }
            tvSpeedMiddle.id -> {
                tvTrajectPlay.isSelected = true
                tvSpeedNormal.isSelected = false
                tvSpeedMiddle.isSelected = true
                tvSpeedFast.isSelected = false
            }
            tvSpeedFast.id -> {
                tvTrajectPlay.isSelected = true
                tvSpeedNormal.isSelected = false
                tvSpeedMiddle.isSelected = false
                tvSpeedFast.isSelected = true
            }
        }
    }

    /**
     * Always uses zoom 14, whatever the current zoom is.
     */
    protected fun createCameraUpdate(latLng: LatLng): CameraUpdate {
        val update = CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(
                latLng,
                14f
            )
        )
        return update
    }

    //缩放地图
    fun scaleLargeMap(nowLocation: LatLng, scaleValue: Float) {

        // Animates to the given centre at an absolute zoom level; the callers pass the current
        // zoom plus or minus 1.
        mAMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(nowLocation, scaleValue))
    }


    /**
     * One colour per trace point, taken from the point's speedColor and kept in step with
     * mLatLngList for gradient drawing and blending.
     */
    val mColors: MutableList<Int> = ArrayList()
    /**
     * Rebuilds all per-point state from the new trace. The first point gets the start flag and a
     * start entry; the last point gets the end flag and an end entry, which carries the first
     * point's time; interior stop points get the stop icon and isStop. Then it derives the point
     * and colour lists, draws the gradient route, frames it with 40 px padding, fills the bottom
     * panel from info.other and adds the markers.
     */
    override fun onShowTraceEvent(info: TraceBean) {
        this.mDatas = info
        mStartAndStopMarkerList.clear()
        mStopLatLngList.clear()
        mLatLngList.clear()
        mMarkerLatLngList.clear()
        tempStops.clear()
        mAMap!!.clear()
        val list = info.all
        mWaitDrawBooleans = BooleanArray(list.size)
        for(i in list.indices){
            val markerBean = MarkerBean(list[i].lat, list[i].lng,list[i].time)
            if (i == 0) {
                markerBean.setIsStartMarker(true)
                mStartAndStopMarkerList.add(
                    MarkerBean(
                        list[0].lat,
                        list[0].lng,
                        R.mipmap.icon_map_start,
                        list[0].time

                    )
                )
            } else if (i == list.size - 1) {
                markerBean.setIsEndMarker(true)
                mStartAndStopMarkerList.add(
                    MarkerBean(
                        list[i].lat,
                        list[i].lng,
                        R.mipmap.icon_map_end,
                        list[0].time
                    )
                )
            }
            if (i != 0 && i !=list.size - 1) {
                if (list[i].isStop){
                    Log.e("xlee","stop..."+i+"==latlng=="+list[i].latLng)
                    tempStops.add(i)
                    markerBean.setMarker(R.mipmap.icon_stop)
                    markerBean.isStop = true
                    mStopLatLngList.add(
                        MarkerBean(
                            list[i].lat,
                            list[i].lng,
                            R.mipmap.icon_stop,
                            list[0].time
                        )
                    )
                    Log.e("lzTest22","  要暂停的脚标是  j："+i)
                }
            }
            markerBean.speed = list[i].speedColor
            mMarkerLatLngList.add(markerBean)

            // Every point's wait-draw flag is set to true.
            if (!mWaitDrawBooleans.isNullOrEmpty()) {
                mWaitDrawBooleans!![i] = true
            }
        }
        Log.e("lzTest22","  mMarkerLatLngList size  ："+mMarkerLatLngList.size)
        Log.e("xlee","tempStops..."+tempStops)
        Log.e("xlee","添加数据之前...mMarkerLatLngList.size："+mMarkerLatLngList.size)
        // mLatLngList and mColors are filled from mMarkerLatLngList in one loop, so all three
        // lists stay the same length.
        mLatLngList.clear()
        mColors.clear()
        for (item in mMarkerLatLngList) {
            mLatLngList.add(LatLng(item.lat, item.lng))
            mColors.add(item.speed)
        }
        for (mColor: Int in mColors) {
            Log.d("onShowTraceEvent", "onShowTraceEvent: $mColor")
        }

        mPolyline = PolylineOptions()
        mPolyline!!.addAll(mLatLngList).width(10f).colorValues(mColors).visible(true)
            .useGradient(true)
        mAMap!!.addPolyline(mPolyline)

        mAMap!!.setOnPolylineClickListener(AMap.OnPolylineClickListener { polyline ->
        })

        // 将视野调整到包含全部轨迹点
        if (mLatLngList.size > 0) {
            val boundsBuilder = LatLngBounds.Builder()
            for (i in mLatLngList.indices) {
                boundsBuilder.include(mLatLngList[i])
            }
            mAMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 40))
        }

        mMarkerUtils!!.setBottomData(llBottom, emlExtremeSpeed, emlMile, emlDriveTime, emlAveSpeed,
            info.other)

        mMarkerUtils!!.addMarkersFromResource(mStartAndStopMarkerList)
        mMarkerUtils!!.addMarkersFromResource(mStopLatLngList)

        // Without a max-speed entry the method returns here, and maxSpeedBean is left without an
        // assignment.
        if (info.max_speed == null) {
            return
        }
        maxSpeedBean = info.max_speed
        mMarkerUtils!!.addMaxSpeedMarker(maxSpeedBean)
    }




    override fun onNoTraject() {
        // Only hides the bottom summary panel.
        llBottom.visibility = View.GONE
    }

    override fun onShowDeviceDetailEvent(deviceBean: DeviceBean) {

        // starttime is split on "-" and handed to DateUtils, so the calendar allows dates from the
        // device start day up to today; any failure is printed and leaves the calendar range as it
        // was.
        try {
            val starttime = deviceBean.starttime
            val startTimeTemp = starttime.split(("-").toRegex()).toTypedArray()
            val startYear = DateUtils.getYear(startTimeTemp)
            val startMonth = DateUtils.getMonth(startTimeTemp)
            val startDay = DateUtils.getDay(startTimeTemp)
            calendarView.setRange(
                startYear,
                startMonth,
                startDay,
                DateUtils.getCurYear(),
                DateUtils.getCurMonth(),
                DateUtils.getCurDay()
            )
            calendarView.scrollToCurrent()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onShowDeviceLocation(deviceBean: DeviceBean) {
        // Centres on the device's reported position at zoom 15.
        mAMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(deviceBean.latLng, 15f))
    }


    //    相关生命周期
    override fun onPause() {
        super.onPause()
        map.onPause()
        // Pauses the replay along with the map.
        if (movingPointOverlay != null) {
            movingPointOverlay!!.stopMove()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the pending resume timer before shutting down LocationTask and the MapView.
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
            }
        }

        LocationTask.getInstance(activity!!).onDestroy()
        map.onDestroy()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_trace
    }

    override fun onGetDeviceToken(deviceTokenBean: DeviceTokenBean) {
    }

    override fun onGetDeviceTokenFailed() {
    }

    override fun onMapLoaded() {
    }

    /**
     * Keeps the trace request off the main thread.
     */
    private inner class MyThread : Thread() {
        override fun run() {
            presenter!!.getTrace(devInfoBean!!.token, devInfoBean!!.imei, devInfoBean!!.upid, queryStartTime, queryEndTime)
        }
    }

    companion object {
        /**
         * Playback states held in mMarkerStatus.
         */
        private const val START_STATUS = 0
        private const val MOVE_STATUS = 1
        private const val PAUSE_STATUS = 2
        private const val FINISH_STATUS = 3

        /**
         * The bundle stays empty, because the device is read from the activity intent in initView.
         */
        fun newInstance(): TraceFragment {
            val bundle = Bundle()
            val fragment = TraceFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 校验结束时间是否晚于开始时间
         */
        fun pxTime(startTime: String, endTime: String): Boolean {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
            var result = false
            try {
                val date = format.parse(startTime)
                val date1 = format.parse(endTime)
                if (date1.time < date.time) {
                    ToastUtils.show("结束时间要大于开始时间")
                } else if (date1.time == date.time) {
                    ToastUtils.show("结束时间不能与开始时间相同")
                } else if (date1.time > date.time) {
                    result = true
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return result
        }
    }

}
