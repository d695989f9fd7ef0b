// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.Marker): a marker kept by the BaiduMap stand-in.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    private float rotate;

    Marker(BaiduMap map, LatLng position) {
        super(map);
        this.position = position;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    /** Moves the marker and the info window shown over it. */
    public void setPositionWithInfoWindow(LatLng position) { this.position = position; }

    public float getRotate() { return rotate; }

    public void setRotate(float rotate) { this.rotate = rotate; }

    public void hideInfoWindow() { map.hideInfoWindow(); }
}
