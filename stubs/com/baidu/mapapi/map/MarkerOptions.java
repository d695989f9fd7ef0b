// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.MarkerOptions): the values a new Marker starts with.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean flat;
    private float anchorX = 0.5f, anchorY = 1f;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions flat(boolean flat) { this.flat = flat; return this; }

    public MarkerOptions anchor(float x, float y) { anchorX = x; anchorY = y; return this; }

    /**
     * Icon, flat and anchor are dropped here; the SDK draws its marker with them.
     */
    @Override Overlay create(BaiduMap map) { return new Marker(map, position); }
}
