/*
 * Draws a riding route as a single straight polyline from start to end, plus the start and end
 * markers. All of them are kept by RouteOverlay for removal.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.amap;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;

/**
 * A riding route on the map: start and end markers and the line between them.
 * The path's own steps are not drawn: the AMap search stand-in plans no steps.
 */
public class RideRouteOverlay extends RouteOverlay {

    public RideRouteOverlay(Context context, AMap amap, RidePath path, LatLonPoint start, LatLonPoint end) {
        super(context);
        mAMap = amap;
        startPoint = AMapServicesUtil.convertToLatLng(start);
        endPoint = AMapServicesUtil.convertToLatLng(end);
    }

    /**
     * Call after construction; each call adds another line and marker pair, since nothing here
     * clears earlier ones first.
     */
    public void addToMap() {
        addPolyLine(new PolylineOptions().color(Color.parseColor("#2D7BF6")).width(18).add(startPoint, endPoint));
        addStartAndEndMarker();
    }
}
