// Stand-in for Baidu Location SDK 7.x-9.x (com.baidu.location.BDLocation): a fix.
package com.baidu.location;

public class BDLocation {
    /**
     * Zero until set; the SDK gives Double.MIN_VALUE when locating fails.
     */
    private double latitude, longitude;
    private float radius, direction;

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public float getRadius() { return radius; }

    public void setRadius(float radius) { this.radius = radius; }

    public float getDirection() { return direction; }

    public void setDirection(float direction) { this.direction = direction; }
}
