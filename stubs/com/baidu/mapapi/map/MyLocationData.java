// Stand-in for Baidu Map SDK 6.x/7.x (com.baidu.mapapi.map.MyLocationData): where the my-location dot stands.
package com.baidu.mapapi.map;

/**
 * Holds no speed or satellite count, which the SDK's builder also takes.
 */
public class MyLocationData {
    public final double latitude, longitude;
    public final float accuracy, direction;

    private MyLocationData(double latitude, double longitude, float accuracy, float direction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.direction = direction;
    }

    public static class Builder {
        private double latitude, longitude;
        private float accuracy, direction;

        public Builder latitude(double latitude) { this.latitude = latitude; return this; }

        public Builder longitude(double longitude) { this.longitude = longitude; return this; }

        public Builder accuracy(float accuracy) { this.accuracy = accuracy; return this; }

        public Builder direction(float direction) { this.direction = direction; return this; }

        public MyLocationData build() { return new MyLocationData(latitude, longitude, accuracy, direction); }
    }
}
