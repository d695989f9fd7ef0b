/*
 * Holds one recorded point of a trace: position, a run flag, a time string, and speed, distance
 * and drive-time figures kept as strings. Each step method parses one of those strings and sorts
 * it into a level from 1 to 4, returning 0 when the string cannot be parsed. getSpeedColor turns
 * the current speed into one of three ARGB colors. Equality depends only on the two coordinates.
 */
package com.zalritro.qxzsh.bean.locomotive;

import android.graphics.Color;

import com.amap.api.maps.model.LatLng;
import com.haibin.calendarview.DateUtils;
import com.zalritro.qxzsh.R;

public class AllBean{
    /**
     * Zero means stopped, as read by isStop; any other value counts as moving.
     */
    public int run;
    public double lat;
    public double lng;
    public String time;
    public String speed;
    /**
     * Starts as "0", so when nothing is assigned getMaxSpeedStep parses it and gives level 1
     * instead of failing.
     */
    public String max_speed ="0";
    public String avg_speed;
    public String angle;
    public String miles;
    public String drivetime;

    public long getPointTime() {
        return DateUtils.convertTimeToLong(time);
    }

    public boolean isStop(){
        return run == 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AllBean)) {
            return false;
        }
        AllBean location = (AllBean) obj;
        // Coordinates are compared exactly, so points that differ by the smallest fraction of a
        // degree are not equal; time, speed and run state are ignored.
        return lat == (location.lat) && lng == (location.lng);
    }

    public boolean isMatchLatLng(double lat, double lng){
        return this.lat == (lat) && this.lng == (lng);
    }

    /**
     * Lower bounds are open: 100 gives 3, 100.1 gives 4 and 20 gives 1. A null or non-numeric
     * miles string is caught and gives 0, which no real distance can produce.
     */
    public int getMileStep() {
        double distance = 0;
        try {
            distance = Double.parseDouble(miles);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        if (distance > 100){
            return 4;
        } else if (distance > 60 && distance <= 100){
            return 3;
        } else if (distance > 20 && distance <= 60){
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Uses the same scheme with cut points 40, 60 and 80 on max_speed, so "75" gives 3 and "40"
     * gives 1.
     */
    public int getMaxSpeedStep() {
        double distance = 0;
        try {
            distance = Double.parseDouble(max_speed);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        if (distance > 80){
            return 4;
        } else if (distance > 60 && distance <= 80){
            return 3;
        } else if (distance > 40 && distance <= 60){
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Cut points are 1, 2 and 4 on drivetime, so "1.5" gives 2 and "4" gives 3.
     */
    public int getDriveTimeStep() {
        double distance = 0;
        try {
            distance = Double.parseDouble(drivetime);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        if (distance > 4){
            return 4;
        } else if (distance > 2 && distance <= 4){
            return 3;
        } else if (distance > 1 && distance <= 2){
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Cut points are 20, 40 and 60 on avg_speed, so "45" gives 3.
     */
    public int getAveSpeedStep() {
        double distance = 0;
        try {
            distance = Double.parseDouble(avg_speed);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        if (distance > 60){
            return 4;
        } else if (distance > 40 && distance <= 60){
            return 3;
        } else if (distance > 20 && distance <= 40){
            return 2;
        } else {
            return 1;
        }
    }

    public LatLng getLatLng(){
        LatLng latlnt = null;
        try {
            latlnt = new LatLng(lat, lng);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return latlnt;
    }


    /**
     * Speeds of 100 or more get the first fixed opaque color, 80 up to just under 100 the second,
     * and anything lower the third; for example "85" picks the second.
     */
    public int getSpeedColor() {
        int colorId = R.color.main_color;
        try {
            double distance = Double.parseDouble(speed);
            if (distance >= 100){
                colorId = Color.argb(255, 234, 63, 247);
            } else if (distance >= 80 && distance < 100){
                colorId = Color.argb(255, 231, 51, 37);
            } else {
                colorId = Color.argb(255, 3, 148, 31);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return colorId;
    }

}
