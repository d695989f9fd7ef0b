// Stand-in for AMap search SDK 7.x (com.amap.api.services.route.RouteSearch): routes are planned on AMap's server,
// which can't be reached here. Each query answers on the main looper with a result holding no path and the
// SDK's network error code.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }

        public LatLonPoint getTo() { return to; }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) { this.fromAndTo = fromAndTo; }

        public FromAndTo getFromAndTo() { return fromAndTo; }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * mode, passedBy, avoidPolygons and avoidRoad are dropped, though the SDK's query keeps
         * them for the server. Only the two ends are kept.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class RideRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * mode is dropped as well, unlike in the SDK's query.
         */
        public RideRouteQuery(FromAndTo fromAndTo, int mode) { this.fromAndTo = fromAndTo; }
    }

    public static class BusRouteQuery {}

    public RouteSearch(Context context) {}

    public void setRouteSearchListener(OnRouteSearchListener listener) { this.listener = listener; }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        answer(() -> listener.onWalkRouteSearched(new WalkRouteResult(query), AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION));
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        answer(() -> listener.onDriveRouteSearched(new DriveRouteResult(query.fromAndTo), AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION));
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        answer(() -> listener.onRideRouteSearched(new RideRouteResult(query.fromAndTo), AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION));
    }

    private void answer(Runnable call) { handler.post(() -> { if (listener != null) call.run(); }); }
}
