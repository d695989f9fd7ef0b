// Stand-in for AMap 3D map SDK (com.amap.api.maps.Projection): screen <-> map by Web-Mercator maths (256px tiles)
// around the camera target, which sits at the view's centre or at the point set by AMap.setPointToCenter.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) { this.map = map; }

    public LatLng fromScreenLocation(Point point) {
        double[] c = world(map.camera.target, map.camera.zoom);
        Point center = center(map);
        return latLng(c[0] + point.x - center.x, c[1] + point.y - center.y, map.camera.zoom);
    }

    public Point toScreenLocation(LatLng latLng) {
        double[] c = world(map.camera.target, map.camera.zoom), p = world(latLng, map.camera.zoom);
        Point center = center(map);
        return new Point((int) Math.round(p[0] - c[0] + center.x), (int) Math.round(p[1] - c[1] + center.y));
    }

    static Point center(AMap map) {
        return map.pointToCenter != null ? map.pointToCenter : new Point(map.view.getWidth() / 2, map.view.getHeight() / 2);
    }

    /** World pixel coordinates of a point at a zoom level. */
    static double[] world(LatLng p, double zoom) {
        double size = 256 * Math.pow(2, zoom), sin = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude + 180) / 360 * size, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    static LatLng latLng(double x, double y, double zoom) {
        double size = 256 * Math.pow(2, zoom);
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size)))), x / size * 360 - 180);
    }
}
