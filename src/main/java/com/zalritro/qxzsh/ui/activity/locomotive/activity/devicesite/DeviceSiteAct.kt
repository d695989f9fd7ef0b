/*
 * Shows where a tracked device is on an AMap map, with a Baidu street-level panorama that can
 * share the screen with the map. Startup runs in a fixed order. initViews sets up the map and
 * calls setUpMap; onMapLoaded then starts a single phone locate, and its listener calls
 * onSingleLocateFinish, which stores the phone position and asks the presenter for the first GPS
 * fix. Three panel tabs (GPS, base station, distance) keep the current mode in their isSelected
 * flags. Each tab clears the map and restarts a Handler loop that polls the presenter every 5
 * seconds for that mode. The presenter callbacks then draw the device's marker and trail, draw an
 * accuracy circle, or plan a ride route from the phone to the device.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.activity.devicesite

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.baidu.lbsapi.panoramaview.PanoramaView
import com.baidu.lbsapi.panoramaview.PanoramaViewListener
import com.baidu.lbsapi.tools.CoordinateConverter
import com.baidu.lbsapi.tools.Point
import com.hjq.toast.ToastUtils
import com.zalritro.qxzsh.MyApplication
import com.zalritro.qxzsh.R
import com.zalritro.qxzsh.bean.locomotive.DeviceBean
import com.zalritro.qxzsh.bean.locomotive.DeviceTokenBean
import com.zalritro.qxzsh.isNullOrEmpty
import com.zalritro.qxzsh.ui.activity.locomotive.amap.DrivingRouteOverlay
import com.zalritro.qxzsh.ui.activity.locomotive.amap.LocationTask
import com.zalritro.qxzsh.ui.activity.locomotive.amap.RideRouteOverlay
import com.zalritro.qxzsh.ui.activity.locomotive.view.ActionSheetDialog
import com.zalritro.qxzsh.ui.activity.locomotive.view.CircleImageView
import com.zalritro.qxzsh.ui.activity.locomotive.view.DeviceSiteInfoWindowAdapter
import com.ty.baselibrary.common.BaseActivity
import com.ty.baselibrary.common.BaseResponse
import com.ty.baselibrary.utils.DensityUtil
import kotlinx.android.synthetic.main.act_device_site.*
import com.zalritro.qxzsh.constant.Constant

/**
 * The activity is its own listener for route searches, location changes, camera moves, map load,
 * map clicks and marker clicks, so all map events come back into this class.
 */
class DeviceSiteAct : BaseActivity<DeviceSitePresenter>(), DeviceSiteContract.View, View.OnClickListener, RouteSearch.OnRouteSearchListener, AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener {

    override fun getLayoutId(): Int = R.layout.act_device_site
    private var mPolyline: PolylineOptions? = null
    /**
     * Carries the imei and token that every presenter request needs; if it is null, neither the
     * polling loop nor the first fetch sends anything.
     */
    private var devInfoBean: DeviceTokenBean.DevInfoBean? = null
    /**
     * Last device result from either locating mode; it supplies the navigation destination and the
     * marker snippet.
     */
    var mLocationDeviceBean: DeviceBean? = null
    /**
     * The current and previous device positions used by drawLine to build the trail; both are
     * reset when a non-GPS tab is selected.
     */
    var mDeviceCurLatlng: LatLng? = null
    var mDeviceLastLatLng: LatLng? = null
    var mapView: TextureMapView? = null
    var mAMap: AMap? = null

    private val baseH5 = "http://share.vendor.example/"
    private val deviceH5 = baseH5 + "shareDevice.html?m=%1\$s&t=%2\$s"
    private val deviceStationH5 = baseH5 + "shareBase.html?m=%1\$s&t=%2\$s"

    override fun initData() {
    }

    /**
     * Both SDK views need the activity lifecycle passed on to them; onPause, onSaveInstanceState
     * and onDestroy do the same.
     */
    override fun onResume() {
        super.onResume()
        panorama.onResume()
        mapView?.onResume()
    }

    override fun initToolBar() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The launching Intent must carry a Serializable "devInfoBean" extra; otherwise the
        // non-null cast throws and the screen fails to open.
        devInfoBean = intent.getSerializableExtra("devInfoBean") as DeviceTokenBean.DevInfoBean

        //获取地图控件引用
        mapView = mapBoxView.mapView
        mAMap = mapView!!.map
        // The map view must receive savedInstanceState before its map is used.
        mapView!!.onCreate(savedInstanceState) // 此方法必须重写
        // 路径规划初始化
        mRouteSearch = RouteSearch(this)
        // Route results arrive asynchronously in onRideRouteSearched or onDriveRouteSearched.
        mRouteSearch!!.setRouteSearchListener(this)
        rgMapOption.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                R.id.rbGeneral -> {
                    //普通地图
                    mAMap!!.mapType = AMap.MAP_TYPE_NORMAL
                    mAMap!!.showBuildings(false)
                }
                R.id.rbSatellite -> {
                    //卫星图
                    mAMap!!.mapType = AMap.MAP_TYPE_SATELLITE
                    mAMap!!.showBuildings(false)
                }
                R.id.rbThreeD -> {
                    //3D图
                    mAMap!!.mapType = AMap.MAP_TYPE_NAVI
                    mAMap!!.showBuildings(true);
                }
            }
        }
        initListener()
        //初始化百度全景
        screenPoint = android.graphics.Point()
        // screenPoint.y is the display height in pixels; half of it is the map height used when
        // the panorama checkbox is checked.
        windowManager.defaultDisplay.getSize(screenPoint)
        findViewById<CheckBox>(R.id.cbPanorama).setOnCheckedChangeListener { buttonView, isChecked ->
            if (!canSwitchPanoramaSize) {
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                setPanoramaControlMarginBottom(false)
                // The map height is animated from its current height down to half the screen, for
                // example 1920 px tall gives 960 px, so the panorama fills the space below it.
                showOrHidePanorama(mapBoxView.measuredHeight, screenPoint!!.y / 2, MyPanoramaAnimatorUpdateListener(), true, true)
            } else {
                // Unchecking grows the map back to the full container height, so the panorama is
                // covered.
                showOrHidePanorama(mapBoxView.measuredHeight, capture_containter.measuredHeight, MyPanoramaAnimatorUpdateListener(), false, true)
                isExpandPanorama = false
            }

            // Both branches reset the control icon to its expand state.
            findViewById<ImageView>(R.id.mIvPanoramaControl).setBackgroundResource(R.mipmap.panorama_view_expand)
        }

        panorama.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle)
        panorama.setPanoramaViewListener(MyPanoramaViewListener())
        // Runs last because it needs mAMap and the listeners set up above.
        setUpMap()
    }

    override fun onPause() {
        super.onPause()
        panorama.onPause()
        mapView?.onPause()
    }

    override fun onBusRouteSearched(busRouteResult: BusRouteResult, i: Int) {

    }

    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult, i: Int) {

    }

    override fun onCameraChange(cameraPosition: CameraPosition) {

    }

    protected fun setUpMap() {
        // isLocation always returns true here, so these listeners are always registered.
        if (isLocation) {
            mapBoxView.setOnLocationListener(onLocationListener)
            mAMap!!.setOnMyLocationChangeListener(this)
            mAMap!!.setOnCameraChangeListener(this)
        }
        mAMap!!.uiSettings.isZoomControlsEnabled = false
        // Starts at zoom level 15 (DEFAULT_MAP_ZOOM) before any location is known.
        mAMap!!.moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_MAP_ZOOM))
        // The getter builds a new one-shot LOCATE style with a transparent accuracy ring each time
        // it is read.
        mAMap!!.setMyLocationStyle(locationStyle)
        mAMap!!.isMyLocationEnabled = isShowMyLocationEnabled
        mAMap!!.setOnMapLoadedListener(this)
        mAMap!!.setOnMapClickListener(this)
        mAMap!!.setOnMarkerClickListener(this)
        if (isShowMyLocationEnabled) {
            // Replaces the style's resource icon with a snapshot of a round image view; the
            // resource icon stays if the snapshot fails.
            setMapLocationIcon()
        }
        initMapCenterPoint()
        // The info window's navigation button opens the external navigation app picker.
        mAMap!!.setInfoWindowAdapter(object : DeviceSiteInfoWindowAdapter() {
            override fun onNavigationClickListener() {
                showMapListDialog()
            }
        })

    }

    /**
     * Each sheet item builds a deep link to the device's position and address. A missing app
     * raises ActivityNotFoundException and shows a toast. Any other failure, such as no device
     * result yet, is only printed.
     */
    private fun showMapListDialog() {
        ActionSheetDialog(this)
                .builder()
                .setTitle("提示\n请选择导航方式")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("百度地图", null
                ) {
                    try {
                        // Baidu's app expects its own coordinate system, so the GCJ-02 point is
                        // converted first. Point takes (longitude, latitude), so y is the latitude
                        // and x the longitude, matching the latlng:lat,lng order.
                        val bd_decrypt = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_GCJ02, Point(mLocationDeviceBean!!.latLng.longitude, mLocationDeviceBean!!.latLng.latitude))
                        val baiDuUri = Uri.parse("baidumap://map/direction?destination=latlng:" + bd_decrypt.y + "," + bd_decrypt.x + "|name:" + mLocationDeviceBean!!.address + "&mode=walking")
                        startActivity(Intent(Intent.ACTION_VIEW, baiDuUri))
                    } catch (e: ActivityNotFoundException) {
                        ToastUtils.show("您尚未安装百度地图")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                .addSheetItem("高德地图", null
                ) {
                    try {
                        // This link and the next one take the GCJ-02 coordinates unchanged.
                        val uri = Uri.parse("amapuri://route/plan/?dlat=" + mLocationDeviceBean!!.latLng.latitude + "&dlon=" + mLocationDeviceBean!!.latLng.longitude + "&dname=" + mLocationDeviceBean!!.address + "&dev=0&t=2")
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: ActivityNotFoundException) {
                        ToastUtils.show("您尚未安装高德地图")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                .addSheetItem("腾讯地图", null
                ) {
                    try {
                        val uri = Uri.parse("qqmap://map/routeplan?" + "type=walk" + "&to=" + mLocationDeviceBean!!.address + "&tocoord=" + mLocationDeviceBean!!.latLng.latitude + "," + mLocationDeviceBean!!.latLng.longitude + "&referer=YOUR-TENCENT-MAP-KEY")
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: ActivityNotFoundException) {
                        ToastUtils.show("您尚未安装腾讯地图")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                .show()
    }

    // 打开/隐藏全景图
    private fun showOrHidePanorama(from: Int, to: Int, listener: ValueAnimator.AnimatorUpdateListener, shouldRefreshLayout: Boolean, shouldResetMapCenter: Boolean) {
        // Animates mapBoxView's height from `from` to `to` over 500 ms. The panorama frame is
        // pinned above the location panel, so it takes whatever height the map gives up.
        val layoutParams = mFlPanorama.layoutParams
        val curRule = (layoutParams as RelativeLayout.LayoutParams).rules
        if (!curRule.contains(RelativeLayout.ABOVE)) {
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.mLlLocationPanel)
        }
        if (mFlPanorama.visibility != View.VISIBLE) {
            mFlPanorama.visibility = View.VISIBLE
        }
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = 500
        animator.addUpdateListener(listener)
        animator.addListener(object : AnimatorListenerAdapter() {
            // When the animation ends, the layout is settled and the map's centre pixel can be
            // moved to the new middle of the shrunk or grown map.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (shouldRefreshLayout) {
                    mFlPanorama.requestLayout()
                }
                if (shouldResetMapCenter) {
                    setMapCenter()
                }
            }
        })
        animator.start()
    }

    /**
     * True after the control button has collapsed the map to zero height, leaving the panorama to
     * fill the area.
     */
    private var isExpandPanorama = false

    // 重置地图中心点
    internal fun setMapCenter() {
        val x = mapBoxView.measuredWidth / 2
        val y = mapBoxView.measuredHeight / 2
        mAMap!!.setPointToCenter(x, y)
    }

    /**
     * 36 dp converted to pixels, for example 108 px at density 3; used as the square size of the
     * location icon.
     */
    private val mIconRange = DensityUtil.dp2px(MyApplication.getInstance(), 36f)
    protected fun getMIconRange(): Int {
        return mIconRange
    }


    private fun setMapLocationIcon() {
        val imageView = CircleImageView(this)
        imageView.layoutParams = FrameLayout.LayoutParams(mIconRange, mIconRange)
        // fromView can return null, in which case the icon set by locationStyle stays.
        val avatarAr: BitmapDescriptor? = BitmapDescriptorFactory.fromView(imageView)
        if (avatarAr != null) {
            val myLocationStyle = mAMap!!.myLocationStyle
            myLocationStyle.myLocationIcon(avatarAr)
            mAMap!!.myLocationStyle = myLocationStyle
        }
    }

    protected fun createCameraUpdate(latLng: LatLng): CameraUpdate {
        return CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, DEFAULT_MAP_ZOOM))
    }

    /**
     * The single locate starts only once the map has loaded, so the camera animation in its
     * callback acts on a ready map.
     */
    override fun onMapLoaded() {
        Log.e("xlee", "onMapLoad111......")
        if (isLocation) {
            LocationTask.getInstance(this).startSingleLocate(onLocationListener)
        }
    }

    /**
     * The callback ignores its argument and reads the position stored in LocationTask, then
     * triggers the first device fetch.
     */
    private val onLocationListener = AMapLocationListener { aMapLocation ->
        mAMap!!.animateCamera(createCameraUpdate(LocationTask.getInstance(this).location))
        onSingleLocateFinish()
    }

    override fun onMapClick(latLng: LatLng) {

    }

    private fun initMapCenterPoint() {
        // A one-shot layout listener that removes itself on its first call, so the map centre is
        // set once after the map view has real dimensions; the older removal method is used below
        // API 16.
        mapView!!.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) mapView!!.getViewTreeObserver().removeGlobalOnLayoutListener(this) else mapView!!.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                val x = mapView!!.getWidth() / 2
                val y = mapView!!.getHeight() / 2
                mAMap!!.setPointToCenter(x, y)
            }
        })
    }

    val locationStyle: MyLocationStyle
        get() {
            val myLocationStyle = MyLocationStyle() //初始化定位蓝点样式类
            return myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(getDefaultAvatar())).strokeColor(Color.TRANSPARENT).strokeWidth(0f).radiusFillColor(Color.TRANSPARENT).myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        }

    /**
     * Returning true consumes the click so the map skips its default handling; only the info
     * window is shown.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        marker.showInfoWindow()
        return true
    }

    override fun onMyLocationChange(location: Location) {
        // Keeps LocationTask's stored position in step with the blue dot, so later reads get the
        // latest phone location.
        if (isLocation) {
            LocationTask.getInstance(this)
                    .setLocation(LatLng(location.latitude, location.longitude))
        }
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {

    }

    private fun initListener() {
        ivBack.setOnClickListener(this)
        llGps.setOnClickListener(this)
        llBaseStation.setOnClickListener(this)
        llDistance.setOnClickListener(this)
        mIvPanoramaControl.setOnClickListener(this)
    }


    private var screenPoint: android.graphics.Point? = null

    /**
     * Tapping a tab that is already selected returns early. Otherwise the map is cleared, the mode
     * is switched and polling restarts at once for the new mode.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.ivPlusMap -> {
                val cameraPosition = mAMap!!.cameraPosition
                //得到当前的地图缩放级别
                val zoom = cameraPosition.zoom
                val nowLocation = cameraPosition.target
                // Zooms one level in or out around the current camera target.
                scaleLargeMap(nowLocation, zoom + 1f)
            }
            R.id.ivReduceMap -> {
                val cameraPosition = mAMap!!.cameraPosition
                //得到当前的地图缩放级别
                val zoom = cameraPosition.zoom
                val nowLocation = cameraPosition.target
                scaleLargeMap(nowLocation, zoom + -1f)
            }
            R.id.llGps -> {
                if (llGps.isSelected) {
                    return
                }
                mAMap?.clear()
                circle?.remove()
                updateSelectStatus(0)
                startTimer()
            }
            R.id.llBaseStation -> {
                if (llBaseStation.isSelected) return
                mAMap?.clear()
                updateSelectStatus(1)

                startTimer()
            }
            R.id.llDistance -> {
                if (llDistance.isSelected) {
                    return
                }
                circle?.remove()
                mAMap?.clear()
                updateSelectStatus(2)
                startTimer()
            }
            R.id.mIvPanoramaControl -> {
                if (!canSwitchPanoramaSize) return
                if (isExpandPanorama) {
                    // When the map is collapsed, it grows back to half the container height and
                    // the map centre is reset; otherwise it collapses to zero without recentring.
                    showOrHidePanorama(0, capture_containter.measuredHeight / 2, MyPanoramaAnimatorUpdateListener(), true, true)
                    findViewById<ImageView>(R.id.mIvPanoramaControl).setBackgroundResource(R.mipmap.panorama_view_expand)
                } else {
                    showOrHidePanorama(mapBoxView.measuredHeight, 0, MyPanoramaAnimatorUpdateListener(), true, false)
                    findViewById<ImageView>(R.id.mIvPanoramaControl).setBackgroundResource(R.mipmap.panorama_view_close)
                }
                isExpandPanorama = !isExpandPanorama
                // A new margin moves the control button above the location panel while the
                // panorama is expanded.
                setPanoramaControlMarginBottom(isExpandPanorama)
            }
        }
    }

    /**
     * The phone's position, set only in onSingleLocateFinish; route searches refuse to run until
     * it exists.
     */
    private var mCurLatLng: LatLng? = null

    /**
     * Only the first successful route zooms the map to fit it, so the 5-second polls do not keep
     * resetting the user's zoom.
     */
    private var isFirstPlanRoute = true

    /**
     * 规划到设备位置的骑行路线
     * @param curLatlng 设备位置
     */
    fun GPSLocation(curLatlng: LatLng?) {
        // Distance mode always plans a riding route with mode 0.
        searchRouteResult(Constant.ROUTE_TYPE_RIDE, 0, curLatlng)
    }

    private var mRouteSearch: RouteSearch? = null
    private var mDriveRouteResult: DriveRouteResult? = null
    private var mRideRouteResult: RideRouteResult? = null
    private var mStartPoint: LatLonPoint? = null
    private var mEndPoint: LatLonPoint? = null

    /**
     * 开始搜索路径规划方案
     */
    fun searchRouteResult(routeType: Int, mode: Int, latLng: LatLng?) {
        // Both endpoints are required; a missing one only shows a toast. A route type other than
        // DRIVE or RIDE sends no query.
        if (mCurLatLng == null) {
            ToastUtils.show("定位中，稍后再试...")
            return
        }
        if (latLng == null) {
            ToastUtils.show("设备位置信息为空")
            return
        }
        mStartPoint = LatLonPoint(mCurLatLng!!.latitude, mCurLatLng!!.longitude)
        mEndPoint = LatLonPoint(latLng.latitude, latLng.longitude)
        val fromAndTo = RouteSearch.FromAndTo(mStartPoint, mEndPoint)
        when (routeType) {
            Constant.ROUTE_TYPE_DRIVE -> {
                val query = RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "")
                mRouteSearch!!.calculateDriveRouteAsyn(query)
            }
            Constant.ROUTE_TYPE_RIDE -> {
                val querys = RouteSearch.RideRouteQuery(fromAndTo, mode)
                mRouteSearch!!.calculateRideRouteAsyn(querys)
            }
        }
    }

    override fun onRideRouteSearched(rideRouteResult: RideRouteResult, errorCode: Int) {
        // A result that arrives after the user leaves the distance tab is dropped. Otherwise the
        // map is cleared so only the newest route is drawn.
        if (!llDistance.isSelected) return
        mAMap!!.clear()
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (rideRouteResult != null && rideRouteResult.paths != null) {
                if (rideRouteResult.paths.size > 0) {
                    mRideRouteResult = rideRouteResult
                    val ridePath = mRideRouteResult!!.paths[0]
                            ?: return
                    val rideRouteOverlay = RideRouteOverlay(this, mAMap,
                            ridePath, mRideRouteResult!!.startPos,
                            mRideRouteResult!!.targetPos)
                    // The overlay is new, so removeFromMap clears nothing of its own before
                    // addToMap draws the path and its end markers.
                    rideRouteOverlay.removeFromMap()
                    rideRouteOverlay.addToMap()
                    if (isFirstPlanRoute) rideRouteOverlay.zoomToSpan()
                    isFirstPlanRoute = false
                    // The distance shown is the straight line between phone and device, not the
                    // length of the planned path.
                    val distance = AMapUtils.calculateLineDistance(mCurLatLng, mDeviceCurLatlng)
                    Log.e("xlee", "distance=" + distance)
                    try {
                        // 取整到米后换算为千米
                        val distace = Math.round(distance / 1000f * 1000f).toDouble()
                        elvView.setLeftName("" + distace / 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        elvView.setLeftName("--")
                    }
                } else if (rideRouteResult.paths == null) {
                    ToastUtils.show("暂无结果")
                }
            } else {
                ToastUtils.show("暂无结果")
            }
        } else if (errorCode == 1101) {
            elvView.setLeftName("--")
            ToastUtils.show("距离太长，无法获取到手机和设备的距离！")
            // For error code 1101 the label shows "--" and the polling loop is stopped until a tab
            // restarts it.
            handler!!.removeCallbacksAndMessages(null)
        } else {
            // Any other error code is shown to the user as a bare number.
            ToastUtils.show("" + errorCode)
        }
    }

    /**
     * Does the same as onRideRouteSearched for driving results, using the driving overlay.
     */
    override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult, errorCode: Int) {
        if (!llDistance.isSelected) return
        mAMap!!.clear()
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.paths != null) {
                if (driveRouteResult.paths.size > 0) {
                    mDriveRouteResult = driveRouteResult
                    val drivePath = mDriveRouteResult!!.paths[0]
                            ?: return
                    val drivingRouteOverlay = DrivingRouteOverlay(
                            this, mAMap, drivePath,
                            mDriveRouteResult!!.startPos,
                            mDriveRouteResult!!.targetPos, null)
                    drivingRouteOverlay.removeFromMap()
                    drivingRouteOverlay.addToMap()
                    if (isFirstPlanRoute) drivingRouteOverlay.zoomToSpan()
                    isFirstPlanRoute = false
                    val distance = AMapUtils.calculateLineDistance(mCurLatLng, mDeviceCurLatlng)
                    Log.e("xlee", "distance=" + distance)
                    try {
                        // 取整到米后换算为千米
                        val distace = Math.round(distance / 1000f * 1000f).toDouble()
                        elvView.setLeftName("" + distace / 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        elvView.setLeftName("--")
                    }
                } else if (driveRouteResult.paths == null) {
                    ToastUtils.show("暂无结果")
                }
            } else {
                ToastUtils.show("暂无结果")
            }
        } else if (errorCode == 1101) {
            elvView.setLeftName("--")
            ToastUtils.show("距离太长，无法获取到手机和设备的距离！")
            handler!!.removeCallbacksAndMessages(null)
        } else {
            ToastUtils.show("" + errorCode)
        }
    }

    private var circle: Circle? = null
    /**
     * radis is parsed as whole metres, so "500" draws a 500 m circle. A non-integer string throws
     * and is caught after the marker is already placed, so no circle is drawn.
     */
    private fun drawSignCircle(curLatLng: LatLng?, radis: String) {
        try {
            if (circle != null) {
                circle!!.remove()
            }
            if (marker != null) {
                marker!!.remove()
            }
            addMarker(curLatLng, R.mipmap.icon_curlocation)
            //绘制一个圆形
            val circleOptions = CircleOptions().center(curLatLng).radius(Integer.parseInt(radis).toDouble())
                    .strokeColor(Color.argb(165, 202, 231, 218))
                    .fillColor(Color.argb(165, 202, 231, 218))
                    .strokeWidth(1f)

            // Kept so the next call or a tab switch can remove it.
            circle = mAMap!!.addCircle(circleOptions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var marker: Marker? = null
    /**
     * At most one marker is on the map: the previous one is removed first. The new one shows the
     * device's addressRes in its info window right away.
     */
    fun addMarker(latLng: LatLng?, resId: Int) {
        if (marker != null) {
            marker!!.remove()
        }
        val optionsMark = MarkerOptions()
        optionsMark.icon(BitmapDescriptorFactory.fromResource(resId))
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .zIndex(0.5f)
        marker = mAMap!!.addMarker(optionsMark)
        marker!!.snippet = if (mLocationDeviceBean != null) mLocationDeviceBean!!.addressRes else ""
        if (!marker!!.isInfoWindowShown) {
            marker!!.showInfoWindow()
        }
    }

    fun startTimer() {
        // Pending callbacks are removed first so only one polling chain runs; post runs the first
        // poll immediately.
        handler!!.removeCallbacksAndMessages(null)
        handler!!.post(runnable)
    }

    var handler: Handler? = Handler()
    /**
     * Each run polls the presenter for whichever tab is selected, then reposts itself after 5000
     * ms. A null devInfoBean returns before reposting, which ends the chain.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            Log.e("xlee", "aaa..")
            if (devInfoBean == null) return
            if (llGps.isSelected) {
                // The GPS and distance tabs share the same request; the boolean picks which
                // callback branch handles the result.
                presenter.getDeviceLocation(devInfoBean!!.imei, devInfoBean!!.token, true)
            } else if (llBaseStation.isSelected) { //基站
                presenter.getDeviceSiteLocation(devInfoBean!!.imei, devInfoBean!!.token)
            } else if (llDistance.isSelected) {
                presenter.getDeviceLocation(devInfoBean!!.imei, devInfoBean!!.token, false)
            }
            handler!!.postDelayed(this, 5000L)
        }
    }

    override fun onStop() {
        super.onStop()
        // Polling stops when the activity is no longer visible and restarts only through
        // startTimer.
        handler!!.removeCallbacks(runnable)
    }

    private var curTime: String? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        panorama.destroy()
        mapView?.onDestroy()
        super.onDestroy()
        handler?.apply {
            removeCallbacksAndMessages(null)
            removeCallbacks(runnable)
        }
    }

    fun scaleLargeMap(nowLocation: LatLng, scaleValue: Float) {
        mAMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(nowLocation, scaleValue))
    }

    /**
     * status 0 is GPS, 1 base station and 2 distance. Any mode other than GPS clears the map and
     * both device positions, so a later GPS trail starts fresh.
     */
    private fun updateSelectStatus(status: Int) {
        if (status != 0) {
            mAMap?.clear()
            mDeviceCurLatlng = null
            mDeviceLastLatLng = null
        }
        when (status) {
            0 -> {
                llGps.isSelected = true
                llBaseStation.isSelected = false
                llDistance.isSelected = false
                tvTime.text = curTime
                tvAddress.visibility = View.VISIBLE
                elvView.visibility = View.GONE
                elvStationSpeed.visibility = View.VISIBLE
            }
            1 -> {
                llGps.isSelected = false
                llBaseStation.isSelected = true
                llDistance.isSelected = false
                tvTime.text = curTime
                tvAddress.visibility = View.VISIBLE
                elvView.visibility = View.GONE
                elvStationSpeed.visibility = View.GONE
            }
            2 -> {
                llGps.isSelected = false
                llBaseStation.isSelected = false
                llDistance.isSelected = true
                // The distance tab shows a fixed caption in place of the time and swaps the
                // address for the distance view.
                tvTime.text = "手机设备距离"
                tvAddress.visibility = View.GONE
                elvView.visibility = View.VISIBLE
                elvStationSpeed.visibility = View.GONE
            }
        }
    }

    // 全景图上次更新图片时的点坐标
    private var lastBaiPoint: Point? = null

    fun onSingleLocateFinish() {
        Log.d("onSingleLocateFinish", "onSingleLocateFinish: aaaaaa")
        // Returns without effect if LocationTask has no location yet, so mCurLatLng stays null and
        // route searches keep refusing.
        if (LocationTask.getInstance(this).getAmapLocation() == null) {
            return
        }
        Log.d("onSingleLocateFinish", "onSingleLocateFinish: bbbbbbb")
        mCurLatLng = LatLng(LocationTask.getInstance(this).getAmapLocation().latitude, LocationTask.getInstance(this).getAmapLocation().longitude)
        if(devInfoBean != null) {
            showLoading()
            presenter.getDeviceLocation(devInfoBean!!.imei, devInfoBean!!.token, true)
        }

        // The panorama is first loaded at the phone's position; later refreshes follow the device.
        if (isFirstInitBaiduPanroma) {
            refreshBaiDuPanorama(mCurLatLng)
        }
    }

    /**
     * 百度全景图发生变化时刷新
     * @param curLatLng
     */
    private fun refreshBaiDuPanorama(curLatLng: LatLng?) {
        // The first call always loads. After that the panorama refreshes only while the panorama
        // checkbox is checked and the converted point has changed.
        if (curLatLng == null || !isFirstInitBaiduPanroma && !cbPanorama.isChecked) return
        isFirstInitBaiduPanroma = false
        val baiduPoint = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_GCJ02, Point(curLatLng.longitude, curLatLng.latitude))
        if (lastBaiPoint == null) {
            // 首次记录坐标
            lastBaiPoint = Point(baiduPoint.x, baiduPoint.y)
        } else {
            if (lastBaiPoint!!.x == baiduPoint.x && lastBaiPoint!!.y == baiduPoint.y) {
                return
            } else {
                lastBaiPoint!!.x = baiduPoint.x
                lastBaiPoint!!.y = baiduPoint.y
            }
        }
        Log.i("panorama", "baidu: " + baiduPoint.x + "," + baiduPoint.y)
        panorama.setPanorama(baiduPoint.x, baiduPoint.y)
    }

    /**
     * The first call only records the position. Each later call draws a 14 px segment from the
     * previous fix to the current one, so segments build up into a trail until the map is cleared.
     */
    private fun drawLine() {
        Log.e("xlee", "mDeviceCurLatlng=" + mDeviceCurLatlng + "==mDeviceLastLatLng==" + mDeviceLastLatLng)
        val latLngs: MutableList<LatLng?> = ArrayList()
        if (mDeviceLastLatLng == null) {
            mDeviceLastLatLng = mDeviceCurLatlng
        } else {
            latLngs.add(mDeviceLastLatLng)
            latLngs.add(mDeviceCurLatlng)
            mPolyline = PolylineOptions()
            mPolyline!!.addAll(latLngs).width(14f).color(resources.getColor(R.color.green)).visible(true).useGradient(true)
            mAMap!!.addPolyline(mPolyline)
            mDeviceLastLatLng = mDeviceCurLatlng
        }
        addMarker(mDeviceCurLatlng, R.mipmap.icon_mark_location)
        Log.e("xlee", "mDeviceCurLatlng222=" + mDeviceCurLatlng + "==mDeviceLastLatLng222==" + mDeviceLastLatLng)
    }

    /**
     * GPS定位设备地址回调
     * @param deviceBean
     */
    override fun onShowDeviceLocation(deviceBean: DeviceBean, isGps: Boolean) {
        // The flag below lets the very first GPS result be drawn whatever tab is selected; later
        // GPS results are drawn only on the GPS tab.
        hideLoading()
        Log.e("xlee", "onShowDeviceLocation..")
        mLocationDeviceBean = deviceBean
        mDeviceCurLatlng = deviceBean.latLng
        if (isGps) { // GPS
            if (isFirstGetDeviceLocation) {
                Log.e("xlee", "distance=" + deviceBean.latLng)
                drawDeviceLocation(deviceBean)
                isFirstGetDeviceLocation = false
            } else {
                if (!llGps.isSelected) return
                drawDeviceLocation(deviceBean)
            }
        } else { // 距离
            if (!llDistance.isSelected) return
            // In distance mode the device position only starts a route search; drawing happens in
            // the route callback.
            GPSLocation(deviceBean.latLng)
        }
        // The panorama follows the device in both branches, subject to refreshBaiDuPanorama's own
        // checks.
        refreshBaiDuPanorama(mDeviceCurLatlng)
    }

    var isFirstGetDeviceLocation = true

    /*
     * 画gps线和标记
     * */
    fun drawDeviceLocation(deviceBean: DeviceBean) {
        // Centres the map, places the marker, fills the header and extends the trail. drawLine's
        // own addMarker call replaces the marker placed just before it.
        Log.e("xlee", "distance=" + deviceBean.latLng)
        moveMapToLatlng(deviceBean.latLng)
        addMarker(deviceBean.latLng, R.mipmap.icon_mark_location)
        updateHeadContent(deviceBean)
        drawLine()
    }

    /**
     * 基站定位设备地址回调
     * @param deviceBean
     */
    override fun onShowDeviceSiteLocation(deviceBean: DeviceBean) {
        // Results that arrive after the user leaves the base-station tab are dropped; an empty
        // bean or position gives only a toast.
        if (!llBaseStation.isSelected) return
        if (deviceBean.isNullOrEmpty() || deviceBean.latLng.isNullOrEmpty()) {
            if (llBaseStation.isSelected) {
                ToastUtils.show("基站定位有误")
            }
            return
        }
        mLocationDeviceBean = deviceBean
        moveMapToLatlng(deviceBean.latLng)
        // Base-station fixes are drawn as a circle sized by the reported radius instead of a
        // trail.
        drawSignCircle(deviceBean.latLng, deviceBean.radius)
        updateHeadContent(deviceBean)
        refreshBaiDuPanorama(deviceBean.latLng)
    }

    override fun onShareCallBack(data: BaseResponse<*>) {
        ToastUtils.show("" + data.data)
    }

    fun moveMapToLatlng(curLatlng: LatLng?) {
        mAMap!!.animateCamera(CameraUpdateFactory.newLatLng(curLatlng))
    }

    /**
     * A stopped device shows a blank value with a parked caption instead of a speed in km/h.
     */
    fun updateHeadContent(deviceBean: DeviceBean) {
        tvAddress.text = deviceBean.addressRes
        tvTime.text = deviceBean.time
        if (deviceBean.isStopCar) {
            elvStationSpeed.setLeftName(" ")
            elvStationSpeed.setRightText("停车中")
        } else {
            elvStationSpeed.setLeftName(deviceBean.speed)
            elvStationSpeed.setRightText("km/h")
        }
    }

    private fun setPanoramaControlMarginBottom(isExpandPanorama: Boolean) {
        // The margin is 20 dp, plus the location panel's height when expanded; at density 3 with a
        // 300 px panel that is 60 + 300 = 360 px. The new margins apply on the next layout pass.
        var marginBottom = DensityUtil.dp2px(this, 20f)
        if (isExpandPanorama) {
            marginBottom += mLlLocationPanel.measuredHeight
        }
        val marginLeft = DensityUtil.dp2px(this, 20f)
        val layoutParams = mIvPanoramaControl.layoutParams
        (layoutParams as FrameLayout.LayoutParams).setMargins(marginLeft, 0, 0, marginBottom)
    }

    inner class MyPanoramaAnimatorUpdateListener : ValueAnimator.AnimatorUpdateListener {
        /**
         * Each animation frame sets the map container's height to the animated value and requests
         * layout.
         */
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val value = valueAnimator.animatedValue as Int
            val layoutParams = mapBoxView.layoutParams
            (layoutParams as RelativeLayout.LayoutParams).height = value
            mapBoxView.requestLayout()
        }

    }

    // 百度全景图加载事件监听器
    class MyPanoramaViewListener : PanoramaViewListener {
        /**
         * This is a nested class, not an inner one, so it can only set the companion's shared
         * flag. Loading or moving the panorama locks size changes, and finishing or failing
         * unlocks them.
         */
        override fun onDescriptionLoadEnd(s: String) {
            canSwitchPanoramaSize = true
        }

        override fun onLoadPanoramaBegin() {
            canSwitchPanoramaSize = false
        }

        override fun onLoadPanoramaEnd(s: String) {
            canSwitchPanoramaSize = true
        }

        override fun onLoadPanoramaError(s: String) {
            canSwitchPanoramaSize = true
        }

        override fun onMessage(s: String, i: Int) {

        }

        override fun onMoveEnd() {
            canSwitchPanoramaSize = true
        }

        override fun onMoveStart() {
            canSwitchPanoramaSize = false
        }

        override fun onCustomMarkerClick(s: String) {

        }
    }

    private fun getDefaultAvatar(): Int {
        return R.mipmap.icon_curlocation
    }

    companion object {
        /**
         * Shared by every instance of the activity; it starts false, so size toggles are ignored
         * until the panorama first reports an end event.
         */
        private var canSwitchPanoramaSize = false
        const val DATA_DETAIL_MAP_ZOOM = 17f
        const val DATA_MAP_ZOOM = 14f
        const val DATA_MAP_ZOOM_18 = 18f
        const val DATA_MAP_ZOOM_MIN = 2f
        const val DATA_MAP_ZOOM_TRAJ = 4f

        /**
         * 刷新1min
         */
        const val DEFAULT_LOCATION_INTERVAL = 60000L
        const val DEFAULT_MAP_ZOOM = 15f
    }

    /**
     * Fixed settings: no custom icon, the my-location layer always on, and location listeners
     * always registered.
     */
    protected val customBitmapDescriptor: BitmapDescriptor?
        protected get() = null
    protected val isShowMyLocationEnabled: Boolean
        protected get() = true
    protected val isLocation: Boolean
        protected get() = true

    /**
     * True until the first panorama load, which refreshBaiDuPanorama then performs without needing
     * the checkbox.
     */
    private var isFirstInitBaiduPanroma = true
}
