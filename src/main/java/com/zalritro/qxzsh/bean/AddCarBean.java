/*
 * Plain mutable holder for an add-car request. Every field is a String with a getter and setter,
 * so callers fill it field by field before it is serialised or sent.
 */
package com.zalritro.qxzsh.bean;

/** 车辆入库请求 */
public class AddCarBean {
    /**
     * Every field starts as null, and nothing here checks formats; any string set is stored as
     * given.
     */
    private String dealerId;
    private String spuId;
    private String vin;
    private String makeId;
    private String licensePlate;
    private String mid;
    private String midPasswd;
    private String carQrCode;
    private String userId;
    private String gpsType;

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getMakeId() {
        return makeId;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMidPasswd() {
        return midPasswd;
    }

    public void setMidPasswd(String midPasswd) {
        this.midPasswd = midPasswd;
    }

    public String getCarQrCode() {
        return carQrCode;
    }

    public void setCarQrCode(String carQrCode) {
        this.carQrCode = carQrCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGpsType() {
        return gpsType;
    }

    public void setGpsType(String gpsType) {
        this.gpsType = gpsType;
    }
}
