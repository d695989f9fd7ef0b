// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.Projection): screen <-> map by Web-Mercator maths (256px
// tiles) around the map status's target, which sits at the view's centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) { this.map = map; }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus s = map.getMapStatus();
        double[] c = world(s.target, s.zoom), p = world(latLng, s.zoom);
        return new Point((int) Math.round(p[0] - c[0] + map.view.getWidth() / 2.0), (int) Math.round(p[1] - c[1] + map.view.getHeight() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus s = map.getMapStatus();
        double[] c = world(s.target, s.zoom);
        double size = 256 * Math.pow(2, s.zoom), x = c[0] + point.x - map.view.getWidth() / 2.0, y = c[1] + point.y - map.view.getHeight() / 2.0;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size)))), x / size * 360 - 180);
    }

    /** World pixel coordinates of a point at a zoom level. */
    private static double[] world(LatLng p, double zoom) {
        double size = 256 * Math.pow(2, zoom), sin = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude + 180) / 360 * size, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }
}
