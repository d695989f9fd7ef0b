/*
 * Draws a driving route as one polyline from the start, through the optional through points in
 * list order, to the end. It then adds the start and end markers. RouteOverlay records each object
 * so removeFromMap can take them away.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.amap;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.List;

/**
 * A driving route on the map: start and end markers and the line from the start through the given
 * points to the end.
 * The path's own steps are not drawn: the AMap search stand-in plans no steps.
 */
public class DrivingRouteOverlay extends RouteOverlay {
    private final List<LatLonPoint> throughPoints;

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        super(context);
        mAMap = amap;
        startPoint = AMapServicesUtil.convertToLatLng(start);
        endPoint = AMapServicesUtil.convertToLatLng(end);
        this.throughPoints = throughPoints;
    }

    public void addToMap() {
        PolylineOptions options = new PolylineOptions().color(Color.parseColor("#2D7BF6")).width(18).add(startPoint);
        // A null list gives a straight line from start to end; otherwise the converted points are
        // inserted between the two endpoints.
        if (throughPoints != null) {
            options.addAll(AMapServicesUtil.convertArrList(throughPoints));
        }
        // The end point is appended after the through points, so the line always finishes at the
        // destination.
        addPolyLine(options.add(endPoint));
        addStartAndEndMarker();
    }
}
