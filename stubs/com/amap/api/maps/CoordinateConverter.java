// Stand-in for AMap 3D map SDK (com.amap.api.maps.CoordinateConverter): GPS (WGS-84) to AMap's GCJ-02 by the
// published GCJ-02 offset formula; points outside China stay as they are.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {
    public enum CoordType { GPS }

    private LatLng source;

    public CoordinateConverter(Context context) {}

    /**
     * The type is ignored and every input is treated as GPS, whereas the real converter also
     * accepts several other coordinate systems.
     */
    public CoordinateConverter from(CoordType type) { return this; }

    public CoordinateConverter coord(LatLng latLng) {
        source = latLng;
        return this;
    }

    public LatLng convert() {
        double lat = source.latitude, lng = source.longitude;
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) return source;
        double x = lng - 105, y = lat - 35, pi = Math.PI, a = 6378245.0, ee = 0.00669342162296594323;
        double common = 20 * Math.sin(6 * x * pi) + 20 * Math.sin(2 * x * pi);
        double dLat = -100 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (common + 20 * Math.sin(y * pi) + 40 * Math.sin(y / 3 * pi) + 160 * Math.sin(y / 12 * pi) + 320 * Math.sin(y * pi / 30)) * 2 / 3;
        double dLng = 300 + x + 2 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (common + 20 * Math.sin(x * pi) + 40 * Math.sin(x / 3 * pi) + 150 * Math.sin(x / 12 * pi) + 300 * Math.sin(x / 30 * pi)) * 2 / 3;
        double radLat = Math.toRadians(lat), magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat), sqrtMagic = Math.sqrt(magic);
        dLat = dLat * 180 / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLng = dLng * 180 / (a / sqrtMagic * Math.cos(radLat) * pi);
        return new LatLng(lat + dLat, lng + dLng);
    }
}
