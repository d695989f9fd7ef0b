/*
 * Holds a vehicle's latest position, its time and address, and the vehicle and renter identity
 * fields. Only lat, lng, time, address and mid have setters, so those can be replaced after
 * loading; the rest are read-only. It keeps two coordinate pairs, lat/lng and gaoDeLat/gaoDeLng,
 * with gpsType stored alongside them.
 */
package com.zalritro.qxzsh.bean;

/** 车辆最新位置 */
public class LastLocationBean {
    /**
     * Coordinates are strings, not numbers, so parsing them, and handling null or malformed text,
     * falls to whatever code reads them.
     */
    private String lat;
    private String lng;
    private String time;
    private String address;
    private String vin;
    private String licensePlate;
    private String userName;
    private String mobile;
    private String mid;
    /** 小蚁出行 时取高德坐标 */
    private String gpsType;
    private String gaoDeLat;
    private String gaoDeLng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVin() {
        return vin;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getGpsType() {
        return gpsType;
    }

    public String getGaoDeLat() {
        return gaoDeLat;
    }

    public String getGaoDeLng() {
        return gaoDeLng;
    }
}
