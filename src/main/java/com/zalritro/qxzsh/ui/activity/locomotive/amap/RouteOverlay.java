/*
 * Subclasses set mAMap and both endpoints in their constructors, then draw through addPolyLine and
 * addStartAndEndMarker. Those methods store every map object they create in the markers and
 * polylines lists. removeFromMap walks both lists and empties them, so a second call does nothing.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.amap;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.zalritro.qxzsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the route overlays: keeps what a route put on the map (start and end markers, lines)
 * so removeFromMap can take it all away, and moves the camera to show the route.
 */
public abstract class RouteOverlay {
    protected final Context mContext;
    protected AMap mAMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    public RouteOverlay(Context context) {
        mContext = context;
    }

    /**
     * Needs mAMap, startPoint and endPoint already set. The start marker is added first, and both
     * returned markers are recorded so removeFromMap can find them.
     */
    protected void addStartAndEndMarker() {
        markers.add(mAMap.addMarker(new MarkerOptions().position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start_point)).title("起点")));
        markers.add(mAMap.addMarker(new MarkerOptions().position(endPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end_point)).title("终点")));
    }

    /**
     * A null options object is skipped rather than passed to the map, so nothing is recorded for
     * it.
     */
    protected void addPolyLine(PolylineOptions options) {
        if (options != null) {
            polylines.add(mAMap.addPolyline(options));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // Emptying the lists after removal means a later addToMap starts with fresh lists, and old
        // objects are not removed twice.
        markers.clear();
        polylines.clear();
    }

    /**
     * Bounds of the start and end points.
     */
    protected LatLngBounds getLatLngBounds() {
        return LatLngBounds.builder().include(startPoint).include(endPoint).build();
    }

    /**
     * Does nothing until mAMap and startPoint are set. The 50 is the padding, in pixels, that
     * newLatLngBounds leaves around the two points.
     */
    public void zoomToSpan() {
        if (startPoint != null && mAMap != null) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(), 50));
        }
    }
}
