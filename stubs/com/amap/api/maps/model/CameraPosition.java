// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.CameraPosition): where the camera looks.
package com.amap.api.maps.model;

/**
 * Unlike the SDK class, this stub has no builder(), so positions come only from the constructor or
 * fromLatLngZoom.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) { return new CameraPosition(target, zoom, 0, 0); }

    @Override public boolean equals(Object o) {
        if (!(o instanceof CameraPosition)) return false;
        CameraPosition p = (CameraPosition) o;
        return target.equals(p.target) && zoom == p.zoom && tilt == p.tilt && bearing == p.bearing;
    }

    @Override public int hashCode() { return target.hashCode() * 31 + Float.hashCode(zoom); }

    @Override public String toString() { return "target: " + target + " zoom: " + zoom; }
}
