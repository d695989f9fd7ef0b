/*
 * Carries a page type, a car QR code string, a VIN and a flag for whether the VIN is checked; the
 * class only stores these values and checks nothing itself.
 */
package com.zalritro.qxzsh.bean;

public class ConfirmLeaseCarQrBean {
    /**
     * pageType is free text; no allowed values are enforced here.
     */
    private String pageType;
    private String carQrCode;
    private String vin;
    private boolean vinCheck; // 是否校验vin码

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getCarQrCode() {
        return carQrCode;
    }

    public void setCarQrCode(String carQrCode) {
        this.carQrCode = carQrCode;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public boolean isVinCheck() {
        return vinCheck;
    }

    public void setVinCheck(boolean vinCheck) {
        this.vinCheck = vinCheck;
    }
}
