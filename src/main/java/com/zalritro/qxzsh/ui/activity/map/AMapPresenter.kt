/*
 * Loads map data through Api and passes the results to the AMapContract view. Every request is
 * bound to the view's lifecycle through bindLifecycle, and only non-null success results reach the
 * view. Apart from the statistics request, each call hides the loading indicator in onFinally.
 * Both track methods first send the raw points and then send a TraceBean converted from them.
 * carHereHstLocations also starts the statistics request alongside, and this code sets no order
 * between the bottom data and the trace.
 */
package com.zalritro.qxzsh.ui.activity.map

import com.zalritro.qxzsh.bean.LastLocationBean
import com.zalritro.qxzsh.bean.MovementTrackBean
import com.zalritro.qxzsh.bean.SomeTraceDataBean
import com.zalritro.qxzsh.bean.locomotive.AllBean
import com.zalritro.qxzsh.bean.locomotive.MarkerBean
import com.zalritro.qxzsh.bean.locomotive.TraceBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.getUserId
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver

import javax.inject.Inject

class AMapPresenter @Inject
constructor(rootView: AMapContract.View) : CommonPresenter<AMapContract.View>(rootView), AMapContract.Presenter {

    // Every converted point gets run = 1, so the whole history trace is marked as running,
    // whatever run value the server sent.
    fun hstLocations(carId: String?, mid: String?, startDate: String?, endDate: String?) {
        Api.getInstance().hstLocations(carId, mid, startDate, endDate)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<List<MovementTrackBean.AllBean>>() {
                    override fun onHandleSuccess(t: List<MovementTrackBean.AllBean>?) {
                        // A null result skips both callbacks, while an empty list still sends an
                        // empty point list and a trace with no points.
                        t?.let {
                            mRootView?.returnPointBeans(it)
                            val traceBean = TraceBean()
                            val all = ArrayList<AllBean>()
                            // Only run, lat, lng and speed are carried into AllBean, the element
                            // type that TraceBean holds.
                            t.forEach {
                                val allBean = AllBean()
                                allBean.run = 1
                                allBean.lat = it.lat
                                allBean.lng = it.lng
                                allBean.speed = it.speed
                                all.add(allBean)
                            }
                            traceBean.all = all
                            mRootView?.onShowTraceEvent(traceBean)
                        }
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView?.hideLoading()
                    }
                })
    }
    // The statistics request is started first and on its own, so its failure does not stop the
    // track request.
    fun carHereHstLocations(carId: String?, mid: String?, startDate: String?, endDate: String?) {
        getCarDtatisticsData(carId, mid, startDate, endDate)
        Api.getInstance().carHereHstLocations(carId, mid, startDate, endDate)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<List<MovementTrackBean.AllBean>>() {
                    override fun onHandleSuccess(t: List<MovementTrackBean.AllBean>?) {
                        t?.let {
                            mRootView?.returnPointBeans(it)
                            val traceBean = TraceBean()
                            val all = ArrayList<AllBean>()
                            t.forEach {
                                val allBean = AllBean()
                                // Unlike hstLocations, this keeps the server's run flag for each
                                // point.
                                allBean.run = it.run
                                allBean.lat = it.lat
                                allBean.lng = it.lng
                                allBean.speed = it.speed
                                all.add(allBean)
                            }
                            traceBean.all = all
                            mRootView?.onShowTraceEvent(traceBean)
                        }
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView?.hideLoading()
                    }
                })
    }

    // onFinally only calls super, so this request never hides the loading indicator; when it runs
    // from carHereHstLocations, the track request does that.
    fun getCarDtatisticsData(carId: String?, mid: String?, startDate: String?, endDate: String?) {
        Api.getInstance().getCarDtatisticsData(carId, mid, startDate , endDate)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<SomeTraceDataBean>() {
                    override fun onHandleSuccess(t: SomeTraceDataBean?) {
                        t?.let {
                            mRootView?.onShowBottomData(it)
                        }

                    }

                    override fun onFinally() {
                        super.onFinally()
                    }
                })
    }



    // Fetches the latest positions for the current user and the given shop, and shows them all as
    // markers.
    fun getLastLocation(shopId: String) {
        Api.getInstance().getAliGpsLastestLocation(getUserId(), shopId)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<List<MarkerBean>>() {
                    override fun onHandleSuccess(t: List<MarkerBean>?) {
                        t?.let {
                            mRootView?.onShowAllMotor(it)
                        }
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView?.hideLoading()
                    }
                })
    }

    fun getCurLocation(carId: String?) {
        Api.getInstance().getLastLocation(carId)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<LastLocationBean>() {
                    override fun onHandleSuccess(t: LastLocationBean?) {
                        t?.let {
                            // Only for this gpsType are lat and lng overwritten in place with the
                            // gaoDe fields; every other type is passed on unchanged.
                            if (it.gpsType == "小蚁出行") {
                                t.lat = it.gaoDeLat
                                t.lng = it.gaoDeLng
                            }
                            mRootView?.returnLastLocation(it)
                        }
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView?.hideLoading()
                    }
                })
    }
}
