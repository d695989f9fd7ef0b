// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.PolylineOptions): the points and look of a new Polyline.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();
    private int width = 5;
    private BitmapDescriptor customTexture;
    private boolean dottedLine;

    public PolylineOptions points(List<LatLng> points) { this.points = points; return this; }

    public PolylineOptions width(int width) { this.width = width; return this; }

    public PolylineOptions customTexture(BitmapDescriptor texture) { customTexture = texture; return this; }

    public PolylineOptions dottedLine(boolean dottedLine) { this.dottedLine = dottedLine; return this; }

    /**
     * Only a copy of the points reaches the Polyline; width, texture and dotted style are dropped.
     */
    @Override Overlay create(BaiduMap map) { return new Polyline(map, new ArrayList<>(points)); }
}
