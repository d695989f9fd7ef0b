/*
 * Hosts an AMap map screen that, once its view is created, forwards lifecycle to the MapView, sets
 * zoom and gesture options and registers itself for location and camera events. It also starts a
 * single location fix through the LocationTask singleton. Each fix that reaches onMyLocationChange
 * is stored there as a LatLng. After every camera move, the map area under the toolbar is rebuilt
 * as a transparent polygon, and the camera follows the replay marker if it leaves that area. A
 * start/end date picker and a status popup are also wired here. lazyLoad runs once, after both
 * initData and a visible user hint.
 */
package com.zalritro.qxzsh.ui.activity.map

import android.app.Activity
import android.graphics.Color
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.contrarywind.view.WheelView
import com.zalritro.mvvmlib.base.LifecycleFragment
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.expand
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.showTimePicker
import com.zalritro.qxzsh.singleClick
import com.zalritro.qxzsh.toastJ
import com.zalritro.qxzsh.bean.OrderStatusBean
import com.zalritro.qxzsh.ui.activity.locomotive.amap.LocationTask
import com.zalritro.qxzsh.ui.activity.locomotive.utils.TrajectMapUtils
import com.zalritro.qxzsh.widget.popup.CommonSelectPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.ty.baselibrary.utils.DensityUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Implements the map, location and camera listener interfaces so that the fragment itself can be
 * passed as the callback target in onViewCreated.
 */
class CurMotorFragment :
    LifecycleFragment<MapViewModel>(),
    AMap.OnMyLocationChangeListener,
    AMap.OnMapLoadedListener,
    AMapLocationListener,
    AMap.OnCameraChangeListener {
    /**
     * statusStr and statusValues each hold four entries in the same order, so an index in one list
     * matches the same index in the other.
     */
    var keyStr: String? = null
    var statusStr = arrayListOf("全部", "审批中", "已通过", "已拒绝")
    var statusValues = arrayListOf("ALL", "INAPPROVAL", "PASS", "REFUSE")
    var mStateSelectPop: CommonSelectPopup? = null
    /**
     * This is the visible-area polygon. It is removed and re-added on each onCameraChangeFinish,
     * and it is cleared in onDestroyView along with the map.
     */
    private var polygon: Polygon? = null

    //地图相关
    private var mAMap: AMap? = null
    /**
     * Built in onViewCreated from the current mAMap, so it belongs to the map of that view.
     */
    private var mMarkerUtils: TrajectMapUtils? = null

    var isFirst = false


    override fun getLayoutId(): Int = R.layout.fragment_cur_motor
    /**
     * The toolbar is hidden, but it is still the anchor for the status popup and the top edge used
     * in onCameraChangeFinish. fromTv opens a picker that writes a "yyyy-MM-dd HH:mm" string back
     * into it.
     */
    override fun initView() {
        super.initView()


        requireView().findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            activity!!.finish()
        }
        requireView().findViewById<Toolbar>(R.id.tool_bar).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.fromTv).expand(
            20, 20
        )
        requireView().findViewById<TextView>(R.id.fromTv).singleClick {
            activity!!.showTimePicker(false,false,false,true,true,false,"yyyy-MM-dd HH:mm"){
                requireView().findViewById<TextView>(R.id.fromTv).text = it
            }
        }
        // mStateSelectPop is assigned further down in initView, so it is already set by the time a
        // user can tap this icon.
        requireView().findViewById<ImageView>(R.id.ic).singleClick {
            XPopup.Builder(activity!!)
                .atView(requireView().findViewById<Toolbar>(R.id.tool_bar))
                .popupPosition(PopupPosition.Bottom)
                .asCustom(mStateSelectPop).show()
        }

        val list = arrayListOf<OrderStatusBean>().apply {
            add(OrderStatusBean("2023-7-01  00:00-23:59","2023-7-01  00:00-23:59"))
            add(OrderStatusBean("2023-7-01  00:00-23:59","2023-7-01  00:00-23:59"))
            add(OrderStatusBean("2023-7-01  00:00-23:59","2023-7-01  00:00-23:59"))
            add(OrderStatusBean("2023-7-01  00:00-23:59","2023-7-01  00:00-23:59"))
        }
        // The popup is filled with four identical OrderStatusBean entries.
        mStateSelectPop = CommonSelectPopup(activity!!).apply {
            this.setList(list)

        }
        mStateSelectPop?.selectListener = object : CommonSelectPopup.SelectListener {
            override fun onDismiss() {

            }

            override fun onSelect(label: String, position: Int) {

            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The MapView receives onCreate with the saved state before its map is read below. The
        // AMap SDK needs this lifecycle call to come first.
        requireView().findViewById<MapView>(R.id.traceMap1).onCreate(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // The map is fetched once per view; onDestroyView clears it so a new view gets its own map.
        if (mAMap == null) {
            mAMap = requireView().findViewById<MapView>(R.id.traceMap1).map
        }
        // Turns off the zoom buttons and rotation. With scale-by-center off, pinch zoom centres on
        // the gesture rather than on the screen centre.
        val settings = mAMap!!.uiSettings
        settings.isZoomControlsEnabled = false
        settings.isGestureScaleByMapCenter = false
        settings.isRotateGesturesEnabled = false
        //地图相关设置
        mAMap!!.setOnMyLocationChangeListener(this)
        // Starting zoom level is 15, applied before the first location fix arrives.
        mAMap!!.moveCamera(CameraUpdateFactory.zoomTo(15f))
        mAMap!!.setOnMapLoadedListener(this)
        mAMap!!.setOnCameraChangeListener(this)
        mAMap!!.isMyLocationEnabled = true//显示当前位置
        //初始化工具类启动定位
        LocationTask.getInstance(activity).startSingleLocate(this)

        //坐标点、轨迹等工具类
        mMarkerUtils = TrajectMapUtils(mAMap)
    }

    override fun onDestroyView() {
        // The MapView is destroyed while the view still exists. Clearing mAMap and polygon then
        // makes the next onViewCreated fetch a fresh map instead of reusing the old one.
        view?.findViewById<MapView>(R.id.traceMap1)?.onDestroy()
        mAMap = null
        polygon = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared LocationTask is shut down with the fragment, not with its view.
        LocationTask.getInstance(activity!!).onDestroy()
    }

    /**
     * startTv and endTv point into the picker's custom layout and are reassigned every time
     * customLayout runs. startDate and endDate hold the last confirmed range, and cancel sets them
     * to "".
     */
    var startTv: TextView? = null
    var endTv: TextView? = null
    var pvTime: TimePickerView? = null
    var startDate: String? = null
    var endDate: String? = null

    /**
     * Formats only the date part, for example 2023-07-05. If formatting throws, it returns the
     * literal "error".
     */
    fun getTime(date: Date): String { //可根据需要自行截取数据显示

        val format = SimpleDateFormat("yyyy-MM-dd")
        return try {
            format.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            return "error"
        }
    }

    /**
     * True while wheel changes go to the start label and false while they go to the end label.
     */
    var curStart = true
    var timeBuilder: TimePickerBuilder? = null
    private fun showTimePicker() {
        // Each call starts in start-date mode. Inside this method, startDate and endDate are local
        // Calendars that shadow the fields of the same names.
        curStart = true
        KeyboardUtils.hideSoftInput(activity as Activity)
        /**
         * Calendar 的月份是从0-11的，调用 set 方法设置时间时月份范围也是0-11
         */
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        // The selectable range runs from 20 years ago up to the current time, as set by
        // setRangDate(startDate, selectedDate) below.
        startDate.add(Calendar.YEAR, -20)
        val endDate = Calendar.getInstance()
        endDate.set(2019, 11, 28)


        // The builder is created only once and cached. A new pvTime is built from it on every
        // call.
        if (timeBuilder == null) {
            timeBuilder = TimePickerBuilder(activity!!, OnTimeSelectListener { date, v -> })
                .setTimeSelectChangeListener(object : OnTimeSelectChangeListener {
                    override fun onTimeSelectChanged(date: Date) {
                        // In start mode, each wheel change writes the start date and resets the
                        // end label, so a start change always forces the end to be chosen again.
                        if (curStart) {
                            startTv?.setText(getTime(date));
                            endTv?.setText("结束时间")
                        } else {
                            val startCal = Calendar.getInstance()
                            // curStart becomes false only after the endTv click has checked that
                            // the start label holds a date, so this parse reads a real date
                            // string.
                            startCal.time = SimpleDateFormat("yyyy-MM-dd").parse(startTv?.text.toString())
                            Log.d(
                                "showTimePicker",
                                "showTimePicker: ${getTime(startCal.getTime())}   ${getTime(date)}"
                            )
                            // If the wheel lands before the start, both the wheel and the end
                            // label snap back to the start. For example, start 2023-07-10 with the
                            // wheel at 2023-07-05 gives an end of 2023-07-10.
                            if(isBefore(getTime(date),getTime(startCal.getTime()))){
                                pvTime?.setDate(startCal)
                                endTv?.setText(getTime(startCal.getTime()))
                            }else{
                                endTv?.setText(getTime(date));

                            }
                        }


                    }


                }).setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                    override fun customLayout(v: View) {
                        val tvSubmit = v.findViewById<TextView>(R.id.tv_finish)
                        v.singleClick { }
                        val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
                        ivCancel.singleClick {
                            // The qualified this@CurMotorFragment is required here because the
                            // local Calendars named startDate and endDate would otherwise be used.
                            this@CurMotorFragment.startDate = ""
                            this@CurMotorFragment.endDate = ""
                            pvTime?.dismiss()
                        }
                        tvSubmit.singleClick {
                            // Checks run in a fixed order: missing start, then missing end, then
                            // end before start. The last case resets the end label and keeps the
                            // picker open.
                            if (startTv?.text.isNullOrEmpty()||startTv?.text=="开始时间") {
                                activity!!.toastJ("请选择开始日期")
                                return@singleClick
                            } else if (endTv?.text.isNullOrEmpty()||endTv?.text=="结束时间") {
                                activity!!.toastJ("请选择结束日期")
                                return@singleClick
                            } else if (isBefore(
                                    getTime(SimpleDateFormat("yyyy-MM-dd").parse(endTv?.text.toString())), getTime(
                                        SimpleDateFormat("yyyy-MM-dd")
                                            .parse(startTv?.text.toString())
                                    )
                                )
                            ) {
                                endTv?.setText("结束时间")
                                activity!!.toastJ("请选择结束日期")
                                return@singleClick
                            }
                            // The range is committed to the fields only after all checks pass, and
                            // the picker then closes.
                            this@CurMotorFragment.startDate = startTv?.text.toString()
                            this@CurMotorFragment.endDate = endTv?.text.toString()
                            pvTime?.dismiss()
                        }

                        startTv = v.findViewById(R.id.startTv)
                        endTv = v.findViewById(R.id.endTv)
                        startTv?.expand(20, 20)
                        endTv?.expand(20, 20)
                        // When the layout is rebuilt, a previously confirmed range is restored
                        // into the labels.
                        if (!(this@CurMotorFragment.startDate).isNullOrEmpty()) startTv?.text = (this@CurMotorFragment.startDate)
                        if (!(this@CurMotorFragment.endDate).isNullOrEmpty()) endTv?.text = (this@CurMotorFragment.endDate)

                        // Switches to start mode and highlights the start label and line, while
                        // greying out the end.
                        startTv?.singleClick {
                            curStart = true
                            startTv?.setTextColor(resources.getColor(R.color.c_00bfa8))
                            v.findViewById<View>(R.id.startLine)
                                .setBackgroundColor(resources.getColor(R.color.c_00bfa8))
                            endTv?.setTextColor(resources.getColor(R.color.c_BBBBBB))
                            v.findViewById<View>(R.id.endLine)
                                .setBackgroundColor(resources.getColor(R.color.c_DADADA))
                        }
                        endTv?.singleClick {
                            // End mode is reachable only once the start label holds a chosen date.
                            if (startTv?.text.isNullOrEmpty() || startTv?.text == "开始时间") {
                                activity!!.toastJ("请先选择开始日期");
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

                })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .setContentTextSize(18)
                .setLineSpacingMultiplier(3f)
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setDividerColor(resources.getColor(R.color.main_color))
                .setDividerType(WheelView.DividerType.FILL)
                .setRangDate(startDate, selectedDate)
                .isDialog(false)
                .isCyclic(false)
                .setOutSideColor(Color.parseColor("#6F000000"))
                .setOutSideCancelable(true)
        }

        timeBuilder?.setType(booleanArrayOf(true, true, true, false, false, false))

        pvTime = timeBuilder?.build()
        // The back key does not close the picker. A tap outside does, because of
        // setOutSideCancelable(true).
        pvTime?.setKeyBackCancelable(false)
        pvTime?.show(false)
    }

    /**
     * This is a strict comparison on yyyy-MM-dd values. "2023-07-01" and "2023-07-02" gives true,
     * equal dates give false, and a parse failure also gives false.
     */
    fun isBefore(date: String, date2: String): Boolean {
        val df = SimpleDateFormat("yyyy-MM-dd")
        var before = false
        try {
            before = df.parse(date).before(df.parse(date2))
        } catch (e: Exception) {
            e.printStackTrace()
            before = false
        }
        return before
    }


    override fun hideLoading() {
        super.hideLoading()

    }

    /**
     * isInit is set here, and setUserVisibleHint makes the same check. Whichever of the two
     * happens second triggers lazyLoad.
     */
    override fun initData() {
        super.initData()
        isInit = true
        isCanLoadData()
    }

    override fun onMapLoaded() {


    }


    var isLoad = false
    var isInit = false


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCanLoadData()
    }

    /**
     * 判断是否可以加载数据
     */
    private fun isCanLoadData() {
        if (!isInit) {
            return
        }
        // isLoad is never reset in the code shown, so lazyLoad runs at most once per fragment
        // instance.
        if (userVisibleHint && !isLoad) {
            lazyLoad()
            isLoad = true
        }
    }

    fun lazyLoad() {
        // isFirst starts false, so this call only logs. When it is true, it is cleared after
        // logging.
        if (!isFirst) {
            Log.e("xlee", "onHiddenChanged..Trajectory..isFirst..$isFirst")
        } else {
            Log.e("xlee", "onHiddenChanged..Trajectory..isFirst..$isFirst")
            isFirst = false

        }
    }

    override fun dataObserver() {

    }

    override fun onMyLocationChange(location: Location?) {

        if (location != null) {
            // The fix is stored as a LatLng in the LocationTask singleton.
            val currentLatLng = LatLng(location.latitude, location.longitude)
            //得到定位结果后存储
            LocationTask.getInstance(activity).location = currentLatLng
            if (location is AMapLocation) {

            }
        }
    }

    override fun onLocationChanged(p0: com.amap.api.location.AMapLocation?) {
    }

    override fun onCameraChange(p0: com.amap.api.maps.model.CameraPosition?) {
    }

    private var movingPointOverlay: CustomMovingPointOverlay? = null
    private var playMarker: Marker? = null

    override fun onCameraChangeFinish(cameraPosition: com.amap.api.maps.model.CameraPosition?) {
        // Screen corners from the toolbar's bottom edge down to the screen height are converted to
        // map coordinates. For a 1080×2340 screen with a toolbar bottom of 0, the corners are
        // (0,0), (1080,0), (0,2340) and (1080,2340).
        val top = requireView().findViewById<Toolbar>(R.id.tool_bar).bottom
        val bottom = DensityUtil.getScreenHeight()
        val rectLT = Point(0, top)
        val rectRT = Point(DensityUtil.getScreenWidth(), top)
        val rectLB = Point(0, bottom)
        val rectRB = Point(DensityUtil.getScreenWidth(), bottom)
        val vmapLT = (mAMap!!.projection.fromScreenLocation(rectLT))
        val vmapRT = (mAMap!!.projection.fromScreenLocation(rectRT))
        val vmapLB = (mAMap!!.projection.fromScreenLocation(rectLB))
        val vmapRB = (mAMap!!.projection.fromScreenLocation(rectRB))
        Log.e(
            "xlee",
            "onCameraChangeFinish111...cameraPosition..${cameraPosition?.target}"
        )
        Log.e(
            "xlee",
            "onCameraChangeFinish222...farLeft..$vmapLT===farRight=$vmapRT==nearLeft==$vmapLB==nearRight==$vmapRB"
        )
        // Removes the previous polygon so that only one visible-area polygon exists at a time.
        if (polygon != null) polygon!!.remove()
        // The corners are added in the order left-bottom, left-top, right-top, right-bottom so the
        // outline does not cross itself. With alpha 0 for both stroke and fill, the polygon is
        // invisible and serves only for contains checks.
        var polygonOptions = PolygonOptions().add(vmapLB).add(vmapLT).add(vmapRT).add(vmapRB)
        polygon = mAMap!!.addPolygon(
            polygonOptions.strokeWidth(4f)
                .strokeColor(
                    Color.argb(
                        0,
                        144,
                        107,
                        255
                    )
                )
                .fillColor(
                    Color.argb(
                        0,
                        144,
                        107,
                        255
                    )
                )
        )


        //判断代替轨迹回放的marker是否在可视区域内；
        if (movingPointOverlay != null && movingPointOverlay!!.isMovingStatus()) {
            // When replay is moving and its marker is outside the visible polygon, the camera is
            // moved to centre on the marker.
            if (playMarker != null) {
                if (!polygon!!.contains(playMarker!!.position)) {
                    mAMap!!.moveCamera(CameraUpdateFactory.newLatLng(playMarker!!.position))
                }
            }
        }

    }

    companion object {
        /**
         * Returns a fragment with an empty argument bundle.
         */
        fun newInstance(): CurMotorFragment {
            val bundle = Bundle()
            val fragment = CurMotorFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
