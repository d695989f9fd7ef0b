/*
 * Carries one map marker: a fixed position, an icon resource, flags for start, end, maximum-speed
 * and stop points, and descriptive fields such as identifiers, plate, contact and address. Several
 * constructors cover different uses, from a bare position up to a list index with a numeric
 * timestamp. There are two separate timestamp sources. The time string is parsed on demand by
 * getPointTime, while the pointTime field is formatted by getConverPointTime. Which of the two
 * holds a value depends on the constructor the caller used.
 */
package com.zalritro.qxzsh.bean.locomotive;

import com.amap.api.maps.model.LatLng;
import com.haibin.calendarview.DateUtils;

import java.io.Serializable;

public class MarkerBean implements Serializable{

    /**
     * Latitude and longitude are set only by constructors and have no setters, so a marker's
     * position is fixed once it is created.
     */
    private double lat;
    private double lng;
    /**
     * -1 means no icon has been chosen; setMarkerIcon and setMarker both overwrite it.
     */
    private int markerIcon = -1;
    /**
     * The speed accessors read and write this color value; no raw speed is stored.
     */
    private int speedColor;
    private String time;
    private boolean isStartMarker;
    private boolean isEndMarker;
    private boolean isMaxSpeedMarker;
    private String mid; //唯一标志
    private String gpsType;
    private String currOrder;
    private String imei;
    private String vin;
    private String licensePlate;
    private String userName;
    private String mobile;
    private String address;
    private String parseAddress;
    /**
     * Read as seconds by getConverPointTime. getPointTime does not use it, because it parses time
     * instead.
     */
    public long pointTime;

    public boolean isStop;

    /**
     * No constructor shown sets this; it stays 0 unless assigned directly.
     */
    public int curLatLngIndexInList;
    public int curIndexInList;

    public boolean isExistImprint; // 是否已存在印记
    public boolean isAddPicInExistPoint; // 是否为存在的印记点添加图片

    public MarkerBean(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public MarkerBean(double lat, double lng, String time) {
        this.lat = lat;
        this.lng = lng;
        this.time = time;
    }

    /**
     * Used when the caller already has a numeric timestamp. time stays null here, so callers
     * should read pointTime rather than getPointTime.
     */
    public MarkerBean(int curIndexInList,double lat, double lng, long pointTime) {
        this.curIndexInList = curIndexInList;
        this.lat = lat;
        this.lng = lng;
        this.pointTime = pointTime;
    }

    public long getPointTime() {
        return DateUtils.convertTimeToLongPoint(time);
    }

    public String getParseAddress() {
        return parseAddress;
    }

    public void setParseAddress(String parseAddress) {
        this.parseAddress = parseAddress;
    }

    public String getConverPointTime() {
        // Converts seconds to milliseconds before formatting, so a pointTime of 60 is passed on as
        // 60000.
        return DateUtils.timeStamp2Date2(pointTime * 1000);
    }

    public MarkerBean(double lat, double lng, int markerIcon, String time) {
        this.lat = lat;
        this.lng = lng;
        this.markerIcon = markerIcon;
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public LatLng getLatLng(){
        // Builds a new LatLng on every call from the stored coordinates.
        return new LatLng(lat, lng);
    }

    public int getMarkerIcon() {
        return markerIcon;
    }

    public void setMarkerIcon(int markerIcon) {
        this.markerIcon = markerIcon;
    }

    public boolean isStartMarker() {
        return isStartMarker;
    }

    public boolean isEndMarker() {
        return isEndMarker;
    }

    public void setIsStartMarker(boolean isStartMarker) {
        this.isStartMarker = isStartMarker;
    }

    public void setIsEndMarker(boolean isEndMarker) {
        this.isEndMarker = isEndMarker;
    }

    /**
     * Has the same effect as setMarkerIcon.
     */
    public void setMarker(int markerIcon) {
        this.markerIcon = markerIcon;
    }

    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getSpeed() {
        return speedColor;
    }

    public void setSpeed(int speedColor) {
        this.speedColor = speedColor;
    }

    public boolean isMaxSpeedMarker() {
        return isMaxSpeedMarker;
    }

    public void setIsMaxSpeedMarker(boolean isMaxSpeedMarker) {
        this.isMaxSpeedMarker = isMaxSpeedMarker;
    }

    /**
     * Writes the same flag as setIsMaxSpeedMarker.
     */
    public void setMaxSpeedMarker(boolean isMaxSpeedMarker) {
        this.isMaxSpeedMarker = isMaxSpeedMarker;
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

    public void setGpsType(String gpsType) {
        this.gpsType = gpsType;
    }

    public String getCurrOrder() {
        return currOrder;
    }

    public void setCurrOrder(String currOrder) {
        this.currOrder = currOrder;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
