/*
 * Holds one credit or deduction application record with dealer, order, applicant, periods,
 * amounts, status, refusal reason and deduction details. Every field is a String, including
 * counts, amounts and times, so values are stored exactly as text, and sorting, summing or
 * comparing dates needs the caller to parse them. The class has plain getters and setters with no
 * defaults, so unset fields read as null.
 */
package com.zalritro.qxzsh.bean;

public class CreditRecordBean {

    private String dealerId;
    private String dealerName;
    private String orderNumber;
    private String userName;
    private String mobile;
    private String applyNumber;
    /**
     * periods and totalPeriods are separate strings; nothing ensures that periods is at most
     * totalPeriods, and comparing them as text misorders numbers, for example "10" sorts before
     * "9".
     */
    private String periods;
    private String totalPeriods;
    /**
     * applyTime and lastUpdateTime are timestamps kept as text in whatever format they are given.
     */
    private String applyTime;
    private String lastUpdateTime;
    private String applyType; // 申请类型
    private String schemeType;
    /**
     * status is free text; no allowed values are defined here.
     */
    private String status;
    /**
     * applyAmount and withholdAmount are text amounts that must be parsed before arithmetic;
     * "12.50" + "3" on Strings gives "12.503".
     */
    private String applyAmount;
    private String withholdAmount;
    /**
     * deductionSituation, refuseReason, deductionPeriods and deductionDate are not linked to
     * status in this class; any of them may be null whatever status holds.
     */
    private String deductionSituation;
    private String refuseReason;
    private String deductionPeriods;
    private String deductionDate;

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getDeductionSituation() {
        return deductionSituation;
    }

    public void setDeductionSituation(String deductionSituation) {
        this.deductionSituation = deductionSituation;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getDeductionDate() {
        return deductionDate;
    }

    public void setDeductionDate(String deductionDate) {
        this.deductionDate = deductionDate;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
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

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getTotalPeriods() {
        return totalPeriods;
    }

    public void setTotalPeriods(String totalPeriods) {
        this.totalPeriods = totalPeriods;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getWithholdAmount() {
        return withholdAmount;
    }

    public void setWithholdAmount(String withholdAmount) {
        this.withholdAmount = withholdAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public String getDeductionPeriods() {
        return deductionPeriods;
    }

    public void setDeductionPeriods(String deductionPeriods) {
        this.deductionPeriods = deductionPeriods;
    }
}
