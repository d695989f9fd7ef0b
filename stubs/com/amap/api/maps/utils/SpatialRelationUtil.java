// Stand-in for AMap 3D map SDK (com.amap.api.maps.utils.SpatialRelationUtil): the point of a line nearest to a
// given point, by plain geometry on latitude/longitude (longitude scaled by cos(latitude)).
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {
    /** The index of the segment's first point and the nearest point on it; null for an empty line. */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng p) {
        if (points == null || points.isEmpty() || p == null) return null;
        Pair<Integer, LatLng> best = new Pair<>(0, points.get(0));
        double bestD = Double.MAX_VALUE, k = Math.cos(Math.toRadians(p.latitude));
        for (int i = 0; i < Math.max(points.size() - 1, 1); i++) {
            LatLng a = points.get(i), b = points.get(Math.min(i + 1, points.size() - 1));
            double ax = a.longitude * k, bx = b.longitude * k, px = p.longitude * k;
            double dx = bx - ax, dy = b.latitude - a.latitude, len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((px - ax) * dx + (p.latitude - a.latitude) * dy) / len));
            double x = ax + t * dx, y = a.latitude + t * dy, d = (px - x) * (px - x) + (p.latitude - y) * (p.latitude - y);
            if (d < bestD) {
                bestD = d;
                best = new Pair<>(i, new LatLng(y, x / k));
            }
        }
        return best;
    }
}
