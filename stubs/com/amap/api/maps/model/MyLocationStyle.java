// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.MyLocationStyle): how the my-location dot is shown; kept only.
package com.amap.api.maps.model;

/**
 * Only LOCATION_TYPE_LOCATE of the SDK's location-type constants exists in this stub, and no
 * getters read the stored settings back.
 */
public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;

    private BitmapDescriptor icon;
    private int type = LOCATION_TYPE_LOCATE, strokeColor, radiusFillColor;
    private long interval = 1000;
    private boolean show = true;
    private float strokeWidth;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }

    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }

    public MyLocationStyle showMyLocation(boolean show) { this.show = show; return this; }

    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }

    public MyLocationStyle strokeWidth(float width) { strokeWidth = width; return this; }

    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }
}
