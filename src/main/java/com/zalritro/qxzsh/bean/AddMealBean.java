/*
 * Holds the fields of one scheme record as plain mutable state: String values for identifiers,
 * names, types, flags and amounts, plus two lists of DealerSpuInfo and CustomFeeBean entries.
 * Every getter returns its field unchanged and every setter overwrites it. There is no parsing,
 * defaulting or cross-field check, so a field that was never set reads as null. Because amounts,
 * periods and flags are all kept as text, any numeric conversion, formatting or comparison is left
 * to the code that reads them.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

/**
 * The class does not implement Serializable, unlike ApplyBean, so an instance cannot be used where
 * java.io.Serializable is required.
 */
public class AddMealBean {

    private String id;
    private String dealerId;
    private String dealerSpuId;
    private String dealerSpuName;
    private String schemeName;
    private String schemeType;
    private String buyOutDispose;
    private String buyOutDisposeType;
    private String buyOutDisposeValue;
    /**
     * beforePayFlag and insuranceMustFlag are held as text, not boolean, so the values they may
     * take are set only by the code that fills and reads them.
     */
    private String beforePayFlag;
    private String beforePayPeriods;
    private String applyTnrType;
    private String guaranteeDeposit;
    private String applyTnr;
    /**
     * Money fields such as amount and lnstalmentAmount are Strings. A value like "12.50" is kept
     * exactly as given, and so are "" or "abc", so any reader must handle text that does not parse
     * before doing arithmetic.
     */
    private String amount;
    private String lnstalmentAmount;
    private String insuranceType;
    private String insuranceMustFlag;
    private String loginUserId;
    private String penalSumInfo;
    private String insuranceAmt;
    private String platformFee;
    private String damages;

    /**
     * These accessors come before the field's declaration. Java resolves the field wherever it is
     * declared in the class, so moving either one does not change behaviour.
     */
    public String getWithholdingServiceCharge() {
        return withholdingServiceCharge;
    }

    public void setWithholdingServiceCharge(String withholdingServiceCharge) {
        this.withholdingServiceCharge = withholdingServiceCharge;
    }

    private String withholdingServiceCharge;

    /**
     * Both list fields start as null, not as empty lists, so callers must check for null before
     * iterating.
     */
    private List<DealerSpuInfo> dealerSpuInfo;
    private List<CustomFeeBean> beforeAmountList;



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

    public List<DealerSpuInfo> getDealerSpuInfo() {
        return dealerSpuInfo;
    }

    /**
     * Stores the caller's list reference, not a copy. Later changes to that list show through
     * getDealerSpuInfo, and changes made through the getter show in the caller's list.
     */
    public void setDealerSpuInfo(List<DealerSpuInfo> dealerSpuInfo) {
        this.dealerSpuInfo = dealerSpuInfo;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    public String getBuyOutDispose() {
        return buyOutDispose;
    }

    public void setBuyOutDispose(String buyOutDispose) {
        this.buyOutDispose = buyOutDispose;
    }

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

    public String getBeforePayFlag() {
        return beforePayFlag;
    }

    public void setBeforePayFlag(String beforePayFlag) {
        this.beforePayFlag = beforePayFlag;
    }

    public String getBeforePayPeriods() {
        return beforePayPeriods;
    }

    public void setBeforePayPeriods(String beforePayPeriods) {
        this.beforePayPeriods = beforePayPeriods;
    }

    public String getApplyTnrType() {
        return applyTnrType;
    }

    public void setApplyTnrType(String applyTnrType) {
        this.applyTnrType = applyTnrType;
    }

    public String getGuaranteeDeposit() {
        return guaranteeDeposit;
    }

    public void setGuaranteeDeposit(String guaranteeDeposit) {
        this.guaranteeDeposit = guaranteeDeposit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getApplyTnr() {
        return applyTnr;
    }

    public void setApplyTnr(String applyTnr) {
        this.applyTnr = applyTnr;
    }

    public String getLnstalmentAmount() {
        return lnstalmentAmount;
    }

    public void setLnstalmentAmount(String lnstalmentAmount) {
        this.lnstalmentAmount = lnstalmentAmount;
    }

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

    public List<CustomFeeBean> getBeforeAmountList() {
        return beforeAmountList;
    }

    /**
     * Same reference behaviour as setDealerSpuInfo: the bean and the caller share one list object.
     */
    public void setBeforeAmountList(List<CustomFeeBean> beforeAmountList) {
        this.beforeAmountList = beforeAmountList;
    }

    public String getPenalSumInfo() {
        return penalSumInfo;
    }

    public void setPenalSumInfo(String penalSumInfo) {
        this.penalSumInfo = penalSumInfo;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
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

    public String getInsuranceAmt() {
        return insuranceAmt;
    }

    public void setInsuranceAmt(String insuranceAmt) {
        this.insuranceAmt = insuranceAmt;
    }

    public String getPlatformFee() {
        return platformFee;
    }

    public void setPlatformFee(String platformFee) {
        this.platformFee = platformFee;
    }

    public String getDamages() {
        return damages;
    }

    public void setDamages(String damages) {
        this.damages = damages;
    }
}
