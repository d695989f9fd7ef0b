/*
 * Holds the charges on one order as Strings: a total, several fees, an overdue count and amount,
 * and status fields. Several getters use TextUtils.isEmpty to turn a null or empty value into "",
 * so callers can display them without a null check. The other getters return the raw field, which
 * may be null, so callers must check which kind they are using.
 */
package com.zalritro.qxzsh.bean;

import android.text.TextUtils;

public class LiquiDatedDamageBean {
    private String id;
    private String orderNumber;
    private String orderStatus;
    private String payStatus;
    private String payType;
    private String sumAmount;
    private String liquidatedDamages;
    private String cheSunAmount;
    private String buckleAmount;
    private String addRentAmount;
    //代扣服务费扣款计划（1-本月初2-下月初3-下月底）
    private String withholdPlan;
    private String delFlag;
    //逾期单号个数
    private int overdueNumber;
    //逾期金额
    private String overdueAmount;
    //拖车服务费
    private String tuoCheAmt;
    /**
     * 电池服务费
     */
    private String dianChiPay;
    /**
     * 车免服务费
     */
    private String chePay;

    public int getOverdueNumber() {
        return overdueNumber;
    }

    public void setOverdueNumber(int overdueNumber) {
        this.overdueNumber = overdueNumber;
    }

    /**
     * Returns the raw field, so a null value stays null, unlike getSumAmount.
     */
    public String getOverdueAmount() {
        return overdueAmount;
    }

    public void setOverdueAmount(String overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    /**
     * Returns the identifier as it is, which is null when unset.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * TextUtils.isEmpty is true for both null and "". For example, a null payType comes back as
     * "", while a non-empty value such as " " is returned unchanged.
     */
    public String getPayType() {
        return TextUtils.isEmpty(payType) ? "" : payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * The amount is kept as text. An empty result means the stored value was null or empty, so
     * parsing the result without a check fails with NumberFormatException.
     */
    public String getSumAmount() {
        return TextUtils.isEmpty(sumAmount) ? "" : sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public String getLiquidatedDamages() {
        return TextUtils.isEmpty(liquidatedDamages) ? "" : liquidatedDamages;
    }

    public void setLiquidatedDamages(String liquidatedDamages) {
        this.liquidatedDamages = liquidatedDamages;
    }

    public String getCheSunAmount() {
        return TextUtils.isEmpty(cheSunAmount) ? "" : cheSunAmount;
    }

    public void setCheSunAmount(String cheSunAmount) {
        this.cheSunAmount = cheSunAmount;
    }

    /**
     * Unlike getSumAmount, this returns the raw field, so the result can be null.
     */
    public String getBuckleAmount() {
        return buckleAmount;
    }

    public void setBuckleAmount(String buckleAmount) {
        this.buckleAmount = buckleAmount;
    }

    public String getAddRentAmount() {
        return TextUtils.isEmpty(addRentAmount) ? "" : addRentAmount;
    }

    public void setAddRentAmount(String addRentAmount) {
        this.addRentAmount = addRentAmount;
    }

    public String getWithholdPlan() {
        return withholdPlan;
    }

    public void setWithholdPlan(String withholdPlan) {
        this.withholdPlan = withholdPlan;
    }

    /**
     * Returns this String flag as it is, and nothing here interprets its value.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getTuoCheAmt() {
        return TextUtils.isEmpty(tuoCheAmt) ? "" : tuoCheAmt;
    }

    public void setTuoCheAmt(String tuoCheAmt) {
        this.tuoCheAmt = tuoCheAmt;
    }

    public String getDianChiPay() {
        return TextUtils.isEmpty(dianChiPay) ? "" : dianChiPay;
    }

    public void setDianChiPay(String dianChiPay) {
        this.dianChiPay = dianChiPay;
    }

    public String getChePay() {
        return TextUtils.isEmpty(chePay) ? "" : chePay;
    }

    public void setChePay(String chePay) {
        this.chePay = chePay;
    }
}
