/*
 * Shows an AMap map with the user's location, a popup list under the toolbar, and a time picker
 * for the "from" field. onViewCreated sets up the map and registers this fragment for location,
 * map-load and camera events. After each camera move, the screen area below the toolbar becomes a
 * polygon, and the camera recenters on a moving marker that has left it. initData and
 * setUserVisibleHint both go through isCanLoadData, so lazyLoad runs once, after init, while
 * visible. A separate day-range picker edits start and end labels, with curStart choosing which
 * label the wheel writes to.
 */
package com.zalritro.qxzsh.ui.activity.map

import android.graphics.Color
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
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
import kotlinx.android.synthetic.main.fragment_all_motor.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AllMotorFragment : LifecycleFragment<MapViewModel>(),
    AMap.OnMyLocationChangeListener,
    AMap.OnMapLoadedListener,
    AMapLocationListener,
    AMap.OnCameraChangeListener {

    /**
     * Set in onViewCreated; the listener methods unwrap it with !!, so they depend on
     * onViewCreated having run first.
     */
    private var mAMap: AMap? = null
    /**
     * Starts false and lazyLoad only ever resets it to false, so lazyLoad always takes its first
     * branch unless something else sets it true.
     */
    var isFirst: Boolean = false
    /**
     * Set by initData; until then isCanLoadData ignores visibility changes.
     */
    var isInit: Boolean = false
    /**
     * Becomes true right after the first lazyLoad, so lazyLoad runs at most once per fragment
     * instance.
     */
    var isLoad: Boolean = false

    /**
     * Read only by onCameraChangeFinish, together with movingPointOverlay, to decide whether the
     * camera should follow the marker.
     */
    private var playMarker: Marker? = null
    private var movingPointOverlay: CustomMovingPointOverlay? = null
    /**
     * Keeps the last screen-area polygon so it can be removed before the next one is added,
     * leaving at most one on the map.
     */
    private var polygon: Polygon? = null
    private var mMarkerUtils: TrajectMapUtils? = null

    /**
     * Wires the toolbar back button to finish the activity, the from field to the time picker, and
     * ic to the popup.
     */
    override fun initView() {
        super.initView()
        tool_bar.setNavigationOnClickListener {
            activity!!.finish()
        }
        fromTv.expand(20,20)
        fromTv.singleClick {
            // The string the extension passes to the callback replaces fromTv's text.
            activity!!.showTimePicker(
                true,
                true,
                true,
                true,
                true,
                false,
                "yyyy-MM-dd HH:mm"
            ) {
                fromTv.text = it
            }
        }
        // mStateSelectPop is assigned further down in this method; the click only reads it when
        // tapped, so by then it is set.
        ic.singleClick {
            XPopup.Builder(activity!!)
                .atView(tool_bar)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(mStateSelectPop).show()
        }

        //测试。。。。
        val list1=ArrayList<OrderStatusBean>()
        // Four entries, each with the same label and value, make up the popup list.
        list1.add(OrderStatusBean("2023-7-01  00:00-23:59","2023-7-01  00:00-23:59"))
        list1.add(OrderStatusBean("2023-7-01  00:00-23:59","2023-7-01  00:00-23:59"))
        list1.add(OrderStatusBean("2023-7-01  00:00-23:59","2023-7-01  00:00-23:59"))
        list1.add(OrderStatusBean("2023-7-01  00:00-23:59","2023-7-01  00:00-23:59"))

        mStateSelectPop= CommonSelectPopup(activity!!)
        mStateSelectPop?.setList(list1)
        // Both callbacks are empty, so picking an entry changes no state in this fragment.
        mStateSelectPop?.selectListener = object : CommonSelectPopup.SelectListener {
            override fun onSelect(label: String, pos: Int) {

            }

            override fun onDismiss() {
            }

        }


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_all_motor
    }

    override fun dataObserver() {
    }

    override fun hideLoading() {
        super.hideLoading()
    }
    /**
     * isInit must be set before the check, or isCanLoadData would return early and the first load
     * would wait for a later visibility change.
     */
    override fun initData() {
        super.initData()
        isInit=true
        isCanLoadData()
    }

    /**
     * True while the picker wheel edits the start label, false while it edits the end label; the
     * start and end label taps switch it.
     */
    var curStart=true
    /**
     * Bound inside the picker's customLayout, so they stay null until the picker layout has been
     * built.
     */
    var startTv:TextView?=null
    var endTv:TextView?=null
    /**
     * The confirmed range: set by submit, cleared to empty by cancel, and copied back into the
     * labels when the picker layout is built again.
     */
    var startDate:String?=null
    var endDate:String?=null
    /**
     * The builder is created once and reused, while pvTime is rebuilt from it on every
     * showTimePicker call.
     */
    var timeBuilder: TimePickerBuilder?=null
    var pvTime: TimePickerView?=null

    /**
     * Index-aligned with statusValues: the label at index i pairs with the value at index i, e.g.
     * index 2 pairs with "PASS".
     */
    var statusStr= arrayListOf<String>("全部","审批中","已通过","已拒绝")
    var statusValues= arrayListOf<String>("ALL","INAPPROVAL","PASS","REFUSE")
    var keyStr:String?=null
    var mStateSelectPop: CommonSelectPopup? = null


    /**
     * This can arrive before initData; the isInit guard in isCanLoadData turns that early call
     * into a no-op.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCanLoadData()
    }

    /**
     * Trace: hint true before init returns at once; initData then runs lazyLoad and sets isLoad;
     * later hint changes skip lazyLoad.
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
    /**
     * Only logs isFirst and clears it; no data is requested here.
     */
    fun lazyLoad(){
        if(!isFirst){
            Log.e("xlee","onHiddenChanged..Trajectory..isFirst.."+isFirst)
        }else{
            Log.e("xlee","onHiddenChanged..Trajectory..isFirst.."+isFirst)
            isFirst=false
        }
    }

    /**
     * The MapView gets its onCreate before anything else so that traceMap.map can be used below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        traceMap.onCreate(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // The AMap instance is fetched from the current MapView each time the view is created.
        mAMap = traceMap.map
        // Zoom buttons and rotation are turned off, and pinch zoom is not anchored to the map
        // center.
        val mUiSettings = mAMap!!.uiSettings
        mUiSettings.isZoomControlsEnabled = false
        mUiSettings.setGestureScaleByMapCenter(false)
        mUiSettings.isRotateGesturesEnabled = false
        mAMap!!.setOnMyLocationChangeListener(this)
        //设置地图缩放比例
        mAMap!!.moveCamera(CameraUpdateFactory.zoomTo(15f))
        mAMap!!.setOnMapLoadedListener(this)
        mAMap!!.setOnCameraChangeListener(this)
        // Turning on my-location makes the map report positions to onMyLocationChange; the single
        // locate request reports to onLocationChanged, which is empty.
        mAMap!!.isMyLocationEnabled = true
        LocationTask.getInstance(activity).startSingleLocate(this)
        mMarkerUtils = TrajectMapUtils(mAMap)

    }

    override fun onLocationChanged(p0: AMapLocation?) {

    }

    override fun onMapLoaded() {

    }

    override fun onDestroyView() {
        // The MapView is released together with the fragment's view.
        traceMap.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared locator together with the fragment.
        LocationTask.getInstance(activity!!).onDestroy()
    }

    /**
     * Stores each non-null position in the LocationTask singleton, where other holders of that
     * instance can read it.
     */
    override fun onMyLocationChange(location: Location?) {
        if (location != null) {
            val curLatLng = LatLng(location.latitude, location.longitude)
            LocationTask.getInstance(activity).location = curLatLng
            if (location is AMapLocation) {
            }

        }
    }

    /**
     * Formats a Date as a year-month-day string; any exception gives the literal "error", which
     * isBefore then fails to parse and treats as not before.
     */
    internal fun getTime(date: Date): String {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd")
            return format.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            return "error"
        }

    }


    /**
     * Starts in start-editing mode, hides the soft keyboard, and limits the wheel to the span from
     * twenty years back up to now.
     */
    private fun showTimePicker(){
        curStart=true
        KeyboardUtils.hideSoftInput(activity!!)
        val selectedDate = Calendar.getInstance()
        val rangeStart = Calendar.getInstance()
        rangeStart.add(Calendar.YEAR, -20)
        val rangeEnd = Calendar.getInstance()
        rangeEnd.set(2019, 11, 28)

        // The builder, its listeners and its custom layout are set up once; later calls only
        // reapply the type and build a new view.
        if (timeBuilder==null){
            timeBuilder=TimePickerBuilder(activity!!, { date, v ->
            })
                .setTimeSelectChangeListener(object : OnTimeSelectChangeListener {
                    override fun onTimeSelectChanged(date: Date) {
                        // Each wheel change while editing the start rewrites the start label and
                        // resets the end label, so an end chosen for an earlier start is dropped.
                        if (curStart){
                            startTv?.setText(getTime(date))
                            //重置结束时间
                            endTv?.text="结束时间"
                        }else{
                            //                        选择的时间不能小于开始时间
                            //                        创建一个日历对象
                            val endCalendar = Calendar.getInstance()
                            val sdf = SimpleDateFormat("yyyy-MM-dd")
                            // The end label only enters edit mode once the start label holds a
                            // day, so this parse sees a day string rather than the placeholder.
                            endCalendar.time = sdf.parse(startTv?.text.toString())
                            val s = getTime(endCalendar.time)

                            Log.d("showTimePicker", "showTimePicker: ${s}   ${getTime(date)}")
                            // isBefore is true when the picked end is strictly before the start.
                            // The wheel then snaps back to the start, e.g. start 2023-07-10 and
                            // pick 2023-07-05 gives end 2023-07-10.
                            if (isBefore(getTime(date), getTime(endCalendar.time))){
                                // Moving the wheel back keeps it in step with the end label after
                                // the snap to the start day.
                                pvTime?.setDate(endCalendar)
                                endTv?.setText(getTime(endCalendar.time))
                            }else{
                                endTv?.setText(getTime(date))
                            }
                        }
                    }
                })
                .setLayoutRes(R.layout.pickerview_custom_time,object : CustomListener {
                    override fun customLayout(v: View) {
                        v.singleClick {
                        }
                        // Cancel clears the confirmed range, so the next customLayout leaves the
                        // labels at whatever the layout shows by default.
                        v.findViewById<View>(R.id.btnCancel).singleClick {
                            startDate=""
                            endDate=""
                            pvTime?.dismiss()
                        }
                        v.findViewById<View>(R.id.btnSubmit).singleClick {
                            // Submit checks, in order, that a start is set, that an end is set,
                            // and that the end is not before the start; only then does it store
                            // both and close.
                            if (startTv?.text.isNullOrEmpty() || startTv?.text == "开始时间") {
                                activity!!.toastJ("请选择开始日期")
                            }
                            else if (endTv?.text.isNullOrEmpty() || endTv?.text == "结束时间"){
                                activity!!.toastJ("请选择结束日期")
                            }
                            else{
                                //如果结束时间小于开始时间
                                val endCalendar = Calendar.getInstance()
                                val sdf = SimpleDateFormat("yyyy-MM-dd")
                                endCalendar.time = sdf.parse(endTv?.text.toString())
                                // isBefore is strict, so an end on the same day as the start is
                                // accepted.
                                if (isBefore(getTime(endCalendar.time), getTime(SimpleDateFormat("yyyy-MM-dd").parse(startTv?.text.toString())))){
                                    endTv?.text="结束时间"
                                    activity!!.toastJ("请选择结束日期")
                                } else {
                                    startDate=startTv?.text.toString()
                                    endDate=endTv?.text.toString()
                                    pvTime?.dismiss()
                                }
                            }
                        }




                        // The labels are looked up again each time customLayout runs, replacing
                        // any earlier references.
                        startTv=v.findViewById(R.id.startTv) as TextView?
                        endTv=v.findViewById(R.id.endTv) as TextView?

                        startTv?.expand(20,20)
                        endTv?.expand(20,20)
                        if (!startDate.isNullOrEmpty()){
                            startTv?.text=startDate
                        }
                        if (!endDate.isNullOrEmpty()){
                            endTv?.text=endDate
                        }
                        // Tapping the start label always switches to start editing and swaps the
                        // highlight colors of the two labels and their underlines.
                        startTv?.singleClick {
                             curStart=true
                            //开始
                            startTv?.setTextColor(resources.getColor(R.color.c_00bfa8))
                            v.findViewById<View>(R.id.startLine).setBackgroundColor(resources.getColor(R.color.c_00bfa8))
                            //结束
                            endTv?.setTextColor(resources.getColor(R.color.c_BBBBBB))
                            v.findViewById<View>(R.id.endLine).setBackgroundColor(resources.getColor(R.color.c_DADADA))

                        }
                        // Tapping the end label switches to end editing only after a start day
                        // exists; otherwise it shows a toast and curStart stays as it was.
                        endTv?.singleClick {


                            //如果还没有设置开始时间
                            if (startTv?.text.isNullOrEmpty() || startTv?.text == "开始时间"){
                                activity!!.toastJ("请先选择开始日期")
                            }else{
                                curStart=false
                                //开始
                                startTv?.setTextColor(resources.getColor(R.color.c_BBBBBB))
                                v.findViewById<View>(R.id.startLine).setBackgroundColor(resources.getColor(R.color.c_DADADA))
                                //结束
                                endTv?.setTextColor(resources.getColor(R.color.c_00bfa8))
                                v.findViewById<View>(R.id.endLine).setBackgroundColor(resources.getColor(R.color.c_00bfa8))
                            }

                        }

                    }

                })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .setContentTextSize(18)
                .setLineSpacingMultiplier(3.0f)
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setDividerColor(resources.getColor(R.color.main_color))
                .setDividerType(WheelView.DividerType.FILL)
                .setRangDate(rangeStart, selectedDate)
                .isDialog(false)
                .isCyclic(false)
                .setOutSideColor(Color.parseColor("#6F000000"))
                .setOutSideCancelable(true)
        }

        // The type is reapplied and a fresh view is built on each call; the back key will not
        // cancel this view.
        timeBuilder?.setType(booleanArrayOf(true, true, true, false, false, false))
        pvTime = timeBuilder?.build()
        pvTime?.setKeyBackCancelable(false)
        pvTime?.show(false)


    }

    /**
     * Returns true only when endTime is strictly earlier than startTime, so the same day gives
     * false. A parse failure also gives false, which counts as not before.
     */
    internal fun isBefore(endTime: String, startTime: String): Boolean {
        //定义时间格式
        val format = SimpleDateFormat("yyyy-MM-dd")
        try {
            //将字符串时间，转化成Date
            val date1 = format.parse(endTime)//将字符串转换为date类型
            val date2 = format.parse(startTime)//将字符串转换为date类型
            return date1.before(date2)

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }




    override fun onCameraChange(p0: CameraPosition?) {

    }

    /**
     * Maps screen points to map coordinates: the top edge is the toolbar's bottom, the bottom edge
     * is the full screen height, and both span the screen width.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        val  height=    tool_bar.bottom

        val  height2=   DensityUtil.getScreenHeight()

        val farLeft = mAMap!!.projection.fromScreenLocation(Point(0, height))
        val farRight= mAMap!!.projection.fromScreenLocation(Point(DensityUtil.getScreenWidth(), height))

        val nearLeft = mAMap!!.projection.fromScreenLocation(Point(0, height2))
        val nearRight = mAMap!!.projection.fromScreenLocation(Point(DensityUtil.getScreenWidth(), height2))


        Log.e("xlee","onCameraChangeFinish111...cameraPosition.."+cameraPosition?.target)
        Log.e("xlee","onCameraChangeFinish222...farLeft.."+farLeft+"==="+"farRight="+farRight+"=="+"nearLeft=="+nearLeft+"=="+"nearRight=="+nearRight)

        // The old polygon is removed first, so repeated camera moves do not stack polygons.
        if (polygon != null) {
            polygon?.remove()
        }
        val minBounds = PolygonOptions()
        minBounds.add(nearLeft)
        minBounds.add(farLeft)
        minBounds.add(farRight)
        minBounds.add(nearRight)

        // Stroke and fill both have alpha 0, so the polygon is never seen and serves only for the
        // contains test below.
        polygon = mAMap!!.addPolygon(
            minBounds.strokeWidth(4f)
                .strokeColor(Color.argb(0, 144, 107, 255))
                .fillColor(Color.argb(0, 144, 107, 255))
        )

        // The camera follows only while the overlay exists and is moving, a marker exists, and the
        // marker lies outside the visible area.
        if (movingPointOverlay!=null && movingPointOverlay!!.isMovingStatus && playMarker !=null && !polygon!!.contains(playMarker!!.position)) {
            mAMap!!.moveCamera(CameraUpdateFactory.newLatLng(playMarker!!.position));
        }
    }


    companion object {
        /**
         * Returns a fragment with an empty arguments Bundle.
         */
        fun newInstance(): AllMotorFragment {
            val args = Bundle()
            val fragment = AllMotorFragment()
            fragment.arguments = args
            return fragment
        }
    }



}
