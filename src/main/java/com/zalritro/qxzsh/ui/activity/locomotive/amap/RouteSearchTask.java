/*
 * Runs walking-route searches through the AMap route search service and keeps one WalkRouteOverlay
 * holding the latest result. One shared instance, built on the application context, registers
 * itself as the listener, so each search started by startWalkRoute comes back to
 * onWalkRouteSearched. The first start point passed in is kept in fromPoint and reused by later
 * searches until checkRouteOverlay clears the overlay and hands that point back.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.amap;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.zalritro.qxzsh.MyApplication;
import com.amap.api.services.core.AMapException;

public class RouteSearchTask implements RouteSearch.OnRouteSearchListener {

    private static RouteSearchTask mRouteTask;
    private WalkRouteOverlay overlay;
    private RouteSearch mRouteSearch;
    private LatLonPoint fromPoint;
    private Context context;

    /**
     * Double-checked creation of the single shared instance; the instance always uses the
     * application context, never a caller's context.
     */
    public static RouteSearchTask getInstance() {
        if (mRouteTask == null) {
            synchronized (LocationTask.class) {
                if (mRouteTask == null) {
                    mRouteTask = new RouteSearchTask(MyApplication.getInstance());
                }
            }
        }
        return mRouteTask;
    }

    private RouteSearchTask(Context context) {
        this.context = context;
        mRouteSearch = new RouteSearch(context);
        mRouteSearch.setRouteSearchListener(this);
    }

    public void startWalkRoute(LatLng startPoint, LatLng endPoint) {
        // Only the first start point is kept; later calls reuse it as the origin and ignore their
        // own startPoint until checkRouteOverlay resets fromPoint to null.
        if (this.fromPoint == null) {
            this.fromPoint = AMapServicesUtil.convertToLatLonPoint(startPoint);
        }
        LatLonPoint toPoint = AMapServicesUtil.convertToLatLonPoint(endPoint);
        startWalkRoute(fromPoint, toPoint);
        // The straight-line distance in metres is only logged and does not affect the search.
        float distance = AMapUtils.calculateLineDistance(startPoint, endPoint);
        Log.d("TAG", distance + "");
    }


    public void startWalkRoute(LatLonPoint fromPoint, LatLonPoint toPoint) {
        // The search runs asynchronously; its result arrives later in onWalkRouteSearched on this
        // same object.
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(new RouteSearch.FromAndTo(fromPoint, toPoint));
        mRouteSearch.calculateWalkRouteAsyn(query);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
        busRouteResult.getBusQuery();
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        // Any code but success leaves the overlay as it was.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            // The first result creates the overlay; later results clear the drawn route and swap
            // in the new paths. Neither branch draws anything, because nothing here calls
            // addToMap.
            if (overlay == null) {
                overlay = new WalkRouteOverlay(context, walkRouteResult);
            } else {
                overlay.removeFromMap();
                overlay.setWalkResult(walkRouteResult);
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }

    /**
     * Returns the kept start point and clears both the drawn route and fromPoint, so the next
     * search takes a new origin. It returns null, keeping fromPoint, when no start was set or no
     * search has yet succeeded.
     */
    public LatLng checkRouteOverlay() {
        if (fromPoint == null) {
            return null;
        }
        if (this.overlay != null) {
            overlay.removeFromMap();
            LatLng latLng = new LatLng(fromPoint.getLatitude(), fromPoint.getLongitude());
            fromPoint = null;
            return latLng;
        }
        return null;
    }
}
