// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.Circle): a circle kept by the AMap stand-in.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Circle {
    private final AMap map;
    final CircleOptions options;

    public Circle(AMap map, CircleOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() { map.removeOverlay(this); }
}
