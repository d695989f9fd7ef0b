/*
 * Holds a vehicle track as an ordered list of points, each with coordinates, a speed string and a
 * run flag. The list and every point field have setters, so a track can be built or adjusted in
 * code as well as loaded.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

/** 车辆轨迹 */
public class MovementTrackBean {
    private List<AllBean> all;

    public List<AllBean> getAll() {
        return all;
    }

    public void setAll(List<AllBean> all) {
        this.all = all;
    }

    /**
     * One track point. lat and lng are doubles, so a missing coordinate reads as 0.0 rather than
     * null, and a missing run reads as 0.
     */
    public static class AllBean {
        private double lat;
        private double lng;
        private String speed;
        /** 0 停留 */
        private int run;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public int getRun() {
            return run;
        }

        public void setRun(int run) {
            this.run = run;
        }
    }
}
