/*
 * Holds the full definition of one plan: its ids and names, its term and price fields, its
 * insurance and service-charge settings, and a list of BeforeAmountListBean entries. Every field
 * is a String or a List with a plain getter and setter and no defaults. Any value that was never
 * set reads null, and coded values are kept as the raw text that was stored, with no mapping or
 * checks.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

public class MealDetailBean {
    //套餐ID
    private String id;
    //套餐名称
    private String schemeName;
    //商户ID
    private String dealerId;
    //商户名称
    private String dealerName;
    //商品ID
    private String dealerSpuId;
    //商品名称
    private String dealerSpuName;
    //R:承租 O：买断
    private String applyTnrType;
    //融资租赁 经营租赁
    private String rentType;
    //买断处理方式 A:按照残值处理 B：固定数值处理
    private String buyOutDisposeType;
    //买断处理值
    private String buyOutDisposeValue;
    //套餐保证金 暂时没用的默认为0
    private String guaranteeDeposit;
    //套餐租期
    private String applyTnr;
    //套餐价格
    private String amount;
    //期供
    private String lnstalmentAmount;
    //保险类型 0:必选加强险 1:加强险和基础险二选一 2:无需加强险
    private String insuranceType;
    //保险套餐是否固定 0不固定 1固定
    private String insuranceMustFlag;
    //加强险保险金额
    private String insuranceAmt;
    //服务费(代扣费)类型 A:按照车辆指导价格固定数值 B:比例费率
    private String withholdingServiceChargeType;
    //服务费金额(代扣费)
    private String withholdingServiceCharge;
    //平台服务费
    private String platformFee;
    //基础险金额
    private String insurancePlatformAmt;
    //车辆损害赔偿损失
    private String damages;
    //商品数量
    private String spuCount;
    //套餐类型A-车免 B-月付
    private String schemeType;
    //车免先扣
    private String beforePayFlag;
    //车免先扣期数
    private String beforePayPeriods;
    /**
     * Returned as it is, with no formatting, and null when unset.
     */
    private String penalSumInfo;

    /**
     * The list holds BeforeAmountListBean entries in whatever order it was set with. It may be
     * empty, or null if it was never set.
     */
    private List<BeforeAmountListBean>beforeAmountList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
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

    public String getDealerSpuId() {
        return dealerSpuId;
    }

    public void setDealerSpuId(String dealerSpuId) {
        this.dealerSpuId = dealerSpuId;
    }

    public String getDealerSpuName() {
        return dealerSpuName;
    }

    public void setDealerSpuName(String dealerSpuName) {
        this.dealerSpuName = dealerSpuName;
    }

    /**
     * The count is held as text, so Integer.parseInt throws NumberFormatException on null or "".
     */
    public String getSpuCount() {
        return spuCount;
    }

    public void setSpuCount(String spuCount) {
        this.spuCount = spuCount;
    }

    /**
     * Returns the code as raw text, so a lowercase or padded value would not equal "A" or "B"
     * under equals.
     */
    public String getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    public String getBeforePayFlag() {
        return beforePayFlag;
    }

    public void setBeforePayFlag(String beforePayFlag) {
        this.beforePayFlag = beforePayFlag;
    }

    /**
     * Nothing here ties this count to beforePayFlag, so either one can be set without the other.
     */
    public String getBeforePayPeriods() {
        return beforePayPeriods;
    }

    public void setBeforePayPeriods(String beforePayPeriods) {
        this.beforePayPeriods = beforePayPeriods;
    }

    /**
     * Returns the code letter as raw text. Calling equals on a null result throws, so compare with
     * the literal first, as in "R".equals(value).
     */
    public String getApplyTnrType() {
        return applyTnrType;
    }

    public void setApplyTnrType(String applyTnrType) {
        this.applyTnrType = applyTnrType;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    /**
     * This type code pairs with getBuyOutDisposeValue. Both are Strings, and nothing here checks
     * that the value fits the type.
     */
    public String getBuyOutDisposeType() {
        return buyOutDisposeType;
    }

    public void setBuyOutDisposeType(String buyOutDisposeType) {
        this.buyOutDisposeType = buyOutDisposeType;
    }

    public String getBuyOutDisposeValue() {
        return buyOutDisposeValue;
    }

    public void setBuyOutDisposeValue(String buyOutDisposeValue) {
        this.buyOutDisposeValue = buyOutDisposeValue;
    }

    /**
     * Returns the stored String as it is. Nothing here supplies a zero default, so the value reads
     * null if it was never set.
     */
    public String getGuaranteeDeposit() {
        return guaranteeDeposit;
    }

    public void setGuaranteeDeposit(String guaranteeDeposit) {
        this.guaranteeDeposit = guaranteeDeposit;
    }

    /**
     * The term and price fields are Strings, so any sum needs parsing first. For example, "12" +
     * "3" gives "123", not 15.
     */
    public String getApplyTnr() {
        return applyTnr;
    }

    public void setApplyTnr(String applyTnr) {
        this.applyTnr = applyTnr;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLnstalmentAmount() {
        return lnstalmentAmount;
    }

    public void setLnstalmentAmount(String lnstalmentAmount) {
        this.lnstalmentAmount = lnstalmentAmount;
    }

    /**
     * Three codes are documented, but any String is accepted, and an unexpected or null value is
     * stored unchanged.
     */
    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getInsuranceMustFlag() {
        return insuranceMustFlag;
    }

    public void setInsuranceMustFlag(String insuranceMustFlag) {
        this.insuranceMustFlag = insuranceMustFlag;
    }

    /**
     * This amount is kept separate from getInsurancePlatformAmt, and nothing here adds the two
     * amounts or picks between them.
     */
    public String getInsuranceAmt() {
        return insuranceAmt;
    }

    public void setInsuranceAmt(String insuranceAmt) {
        this.insuranceAmt = insuranceAmt;
    }

    /**
     * This type decides whether getWithholdingServiceCharge holds a fixed amount or a rate, so the
     * same charge string has to be read differently for each type.
     */
    public String getWithholdingServiceChargeType() {
        return withholdingServiceChargeType;
    }

    public void setWithholdingServiceChargeType(String withholdingServiceChargeType) {
        this.withholdingServiceChargeType = withholdingServiceChargeType;
    }

    public String getWithholdingServiceCharge() {
        return withholdingServiceCharge;
    }

    public void setWithholdingServiceCharge(String withholdingServiceCharge) {
        this.withholdingServiceCharge = withholdingServiceCharge;
    }

    public String getPlatformFee() {
        return platformFee;
    }

    public void setPlatformFee(String platformFee) {
        this.platformFee = platformFee;
    }

    public String getInsurancePlatformAmt() {
        return insurancePlatformAmt;
    }

    public void setInsurancePlatformAmt(String insurancePlatformAmt) {
        this.insurancePlatformAmt = insurancePlatformAmt;
    }

    public String getDamages() {
        return damages;
    }

    public void setDamages(String damages) {
        this.damages = damages;
    }

    public String getPenalSumInfo() {
        return penalSumInfo;
    }

    public void setPenalSumInfo(String penalSumInfo) {
        this.penalSumInfo = penalSumInfo;
    }

    /**
     * Returns this same list object, not a copy, so edits made through it change this bean. Check
     * for null before iterating.
     */
    public List<BeforeAmountListBean> getBeforeAmountList() {
        return beforeAmountList;
    }

    public void setBeforeAmountList(List<BeforeAmountListBean> beforeAmountList) {
        this.beforeAmountList = beforeAmountList;
    }
}
