/*
 * Mutable holder for one shop's data, shared by the shop, manager and account pages per the class
 * note. Every field is a String with a plain getter, and all but roleCount and personCount have a
 * setter that stores the value unchanged. No method checks, trims or converts anything. Each page
 * fills its own fields and leaves the rest null until set, and a value written by one page stays
 * visible to any other page holding the same instance. Codes and display names for province, city
 * and district are separate fields that callers must keep in step themselves.
 */
package com.zalritro.qxzsh.bean;

/** 门店信息（门店、店长、账户各页共用） */
public class AddShopBean {
    /**
     * userId and dealerId are independent; setting one never touches the other.
     */
    private String userId;
    private String dealerId;
    /**
     * shopType is a plain String, so any value passes through without a check.
     */
    private String shopType;
    private String shopName;
    /**
     * Each region level is stored twice, as a code plus a name. Setting the code leaves the
     * matching name as it was, so a page that changes one must also set the other.
     */
    private String provinceCode;
    private String province;
    private String cityCode;
    private String city;
    private String districtCode;
    private String district;
    private String address;
    /**
     * Coordinates are Strings, not numbers, so callers parse them before any arithmetic. A null or
     * empty value is returned exactly as set.
     */
    private String latitude;
    private String longitude;
    /**
     * shopArea is text too; no unit or range is enforced here.
     */
    private String shopArea;
    /**
     * The manager fields hold name, mobile, ID number and the two ID picture values. Each is
     * stored separately, with no cross-check between them.
     */
    private String managerName;
    private String managerMobile;
    private String managerIdno;
    private String managerIdnoFontPic;
    private String managerIdnoBackPic;
    private String organization;
    /**
     * validStart and validEnd are independent strings. Nothing here requires validEnd to come
     * after validStart, or either one to follow a given format.
     */
    private String validStart;
    private String validEnd;
    /**
     * initUserName and initPassword are stored and returned exactly as set, with no length or
     * format rule.
     */
    private String initUserName;
    private String initPassword;
    /**
     * The picture fields hold whatever string the caller gives; the bean neither loads nor checks
     * them.
     */
    private String insidePic;
    private String outsidePic;
    private String shopSignPic;
    /**
     * roleCount and personCount have getters only, so other code can read them but cannot write
     * them through this class.
     */
    private String roleCount;
    private String personCount;
    /**
     * isParent is a String rather than a boolean, so its meaning depends entirely on the value the
     * caller sets.
     */
    private String isParent;
    /**
     * Bank account fields are set one by one. The bean does not check that accountName, accountNo,
     * bankName, bankDepositName and subbranchCode belong together.
     */
    private String bankCardFont;
    private String accountName;
    private String accountNo;
    private String bankName;
    private String bankDepositName;
    private String subbranchCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getShopArea() {
        return shopArea;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerMobile() {
        return managerMobile;
    }

    public void setManagerMobile(String managerMobile) {
        this.managerMobile = managerMobile;
    }

    public String getManagerIdno() {
        return managerIdno;
    }

    public void setManagerIdno(String managerIdno) {
        this.managerIdno = managerIdno;
    }

    public String getManagerIdnoFontPic() {
        return managerIdnoFontPic;
    }

    public void setManagerIdnoFontPic(String managerIdnoFontPic) {
        this.managerIdnoFontPic = managerIdnoFontPic;
    }

    public String getManagerIdnoBackPic() {
        return managerIdnoBackPic;
    }

    public void setManagerIdnoBackPic(String managerIdnoBackPic) {
        this.managerIdnoBackPic = managerIdnoBackPic;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getValidStart() {
        return validStart;
    }

    public void setValidStart(String validStart) {
        this.validStart = validStart;
    }

    public String getValidEnd() {
        return validEnd;
    }

    public void setValidEnd(String validEnd) {
        this.validEnd = validEnd;
    }

    public String getInitUserName() {
        return initUserName;
    }

    public void setInitUserName(String initUserName) {
        this.initUserName = initUserName;
    }

    public String getInitPassword() {
        return initPassword;
    }

    public void setInitPassword(String initPassword) {
        this.initPassword = initPassword;
    }

    public String getInsidePic() {
        return insidePic;
    }

    public void setInsidePic(String insidePic) {
        this.insidePic = insidePic;
    }

    public String getOutsidePic() {
        return outsidePic;
    }

    public void setOutsidePic(String outsidePic) {
        this.outsidePic = outsidePic;
    }

    public String getShopSignPic() {
        return shopSignPic;
    }

    public void setShopSignPic(String shopSignPic) {
        this.shopSignPic = shopSignPic;
    }

    public String getRoleCount() {
        return roleCount;
    }

    public String getPersonCount() {
        return personCount;
    }

    public String getIsParent() {
        return isParent;
    }

    public void setIsParent(String isParent) {
        this.isParent = isParent;
    }

    public String getBankCardFont() {
        return bankCardFont;
    }

    public void setBankCardFont(String bankCardFont) {
        this.bankCardFont = bankCardFont;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankDepositName() {
        return bankDepositName;
    }

    public void setBankDepositName(String bankDepositName) {
        this.bankDepositName = bankDepositName;
    }

    public String getSubbranchCode() {
        return subbranchCode;
    }

    public void setSubbranchCode(String subbranchCode) {
        this.subbranchCode = subbranchCode;
    }
}
