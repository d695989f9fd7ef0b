// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.MyLocationConfiguration): how the my-location dot is shown.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL, FOLLOWING, COMPASS }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
