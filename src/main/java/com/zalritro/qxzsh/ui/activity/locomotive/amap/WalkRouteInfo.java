/*
 * Plain holder for a walking route's total distance, as an int, and its duration, as a float, set
 * and read through the accessors.
 */
package com.zalritro.qxzsh.ui.activity.locomotive.amap;

/**
 * Length (m) and time (s) of a walking route, summed over its steps.
 */
public class WalkRouteInfo {
    private int distance;
    private float duration;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
