/*
 * Car detail record carrying three action flags and a list of RemarkBean notes. Only id and
 * gpsType have setters. gpsTypeDesc is a separate field that setGpsType never updates.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

/** 车辆详情 */
public class CarDetailBean {
    /**
     * id is an int here, while RemarkBean.id is a String; the two fields are separate.
     */
    private int id;
    private String spuName;
    private String vin;
    private String makeId;
    private String licensePlate;
    private String mid;
    private String gpsType;
    private String gpsTypeDesc;
    private String carQrCode;
    private String carQrCodeNo;
    /** 可删除 */
    private boolean delFlag;
    /** 可下架 */
    private boolean offLineFlag;
    /** 可上架 */
    private boolean onlineFlag;
    /**
     * carRemarkResp can be null as well as empty, and callers must handle both before iterating.
     */
    private List<RemarkBean> carRemarkResp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpuName() {
        return spuName;
    }

    public String getVin() {
        return vin;
    }

    public String getMakeId() {
        return makeId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getMid() {
        return mid;
    }

    public String getGpsType() {
        return gpsType;
    }

    /**
     * Changing gpsType leaves gpsTypeDesc as it was, so the two can disagree until the description
     * is filled again.
     */
    public void setGpsType(String gpsType) {
        this.gpsType = gpsType;
    }

    public String getGpsTypeDesc() {
        return gpsTypeDesc;
    }

    public String getCarQrCode() {
        return carQrCode;
    }

    public String getCarQrCodeNo() {
        return carQrCodeNo;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public boolean isOffLineFlag() {
        return offLineFlag;
    }

    public boolean isOnlineFlag() {
        return onlineFlag;
    }

    public List<RemarkBean> getCarRemarkResp() {
        return carRemarkResp;
    }

    /**
     * Remark entry holding content text, who updated it and when, all as strings; only id can be
     * set.
     */
    public static class RemarkBean {
        private String id;
        private String contentDescribe;
        private String updatedBy;
        private String dateUpdated;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContentDescribe() {
            return contentDescribe;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public String getDateUpdated() {
            return dateUpdated;
        }
    }
}
