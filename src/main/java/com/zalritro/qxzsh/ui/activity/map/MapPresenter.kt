/*
 * Loads a vehicle's track history and latest location through Api for the MapContract view. Both
 * requests are bound to the view's lifecycle and pass on only non-null results. Both also hide the
 * loading indicator in onFinally, so that happens on failure too.
 */
package com.zalritro.qxzsh.ui.activity.map

import com.zalritro.qxzsh.bean.LastLocationBean
import com.zalritro.qxzsh.bean.MovementTrackBean
import com.zalritro.qxzsh.common.CommonPresenter
import com.zalritro.qxzsh.retrofit.Api
import com.ty.baselibrary.common.BaseObserver

import javax.inject.Inject

class MapPresenter @Inject
constructor(rootView: MapContract.View) : CommonPresenter<MapContract.View>(rootView), MapContract.Presenter {

    // Only the raw points are delivered; no trace is built from them here.
    fun hstLocations(carId: String?, mid: String?, startDate: String?, endDate: String?) {
        Api.getInstance().hstLocations(carId, mid, startDate, endDate)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<List<MovementTrackBean.AllBean>>() {
                    override fun onHandleSuccess(t: List<MovementTrackBean.AllBean>?) {
                        t?.let {
                            mRootView?.returnPointBeans(it)
                        }
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView?.hideLoading()
                    }
                })
    }

    // The location is passed on exactly as received, with no gpsType check, unlike
    // AMapPresenter.getCurLocation.
    fun getLastLocation(carId: String?) {
        Api.getInstance().getLastLocation(carId)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<LastLocationBean>() {
                    override fun onHandleSuccess(t: LastLocationBean?) {
                        t?.let {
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
