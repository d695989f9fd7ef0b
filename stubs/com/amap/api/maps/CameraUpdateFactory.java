// Stand-in for AMap 3D map SDK (com.amap.api.maps.CameraUpdateFactory): camera changes computed with Web-Mercator
// maths; zoom is kept within the SDK's 3..20.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Unlike the SDK class, this stub offers no zoomIn, zoomOut, zoomBy or scrollBy updates.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition p) {
        return new CameraUpdate(map -> new CameraPosition(p.target, clamp(p.zoom), p.tilt, p.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(target, clamp(zoom), map.camera.tilt, map.camera.bearing));
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(map -> new CameraPosition(target, map.camera.zoom, map.camera.tilt, map.camera.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng target) { return newLatLng(target); }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(map -> new CameraPosition(map.camera.target, clamp(zoom), map.camera.tilt, map.camera.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Fits the bounds into the view less the given margins (pixels). */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate(map -> {
            double[] sw = Projection.world(bounds.southwest, 0), ne = Projection.world(bounds.northeast, 0);
            int w = Math.max(map.view.getWidth() - left - right, 1), h = Math.max(map.view.getHeight() - top - bottom, 1);
            double spanX = Math.max(ne[0] - sw[0], 1e-9), spanY = Math.max(sw[1] - ne[1], 1e-9);
            float zoom = clamp((float) (Math.log(Math.min(w / spanX, h / spanY)) / Math.log(2)));
            double scale = Math.pow(2, zoom);
            Point center = Projection.center(map);
            double x = (sw[0] + ne[0]) / 2 * scale - (left + w / 2.0 - center.x);
            double y = (sw[1] + ne[1]) / 2 * scale - (top + h / 2.0 - center.y);
            return new CameraPosition(Projection.latLng(x, y, zoom), zoom, map.camera.tilt, map.camera.bearing);
        });
    }

    private static float clamp(float zoom) { return Math.max(3, Math.min(20, zoom)); }
}
