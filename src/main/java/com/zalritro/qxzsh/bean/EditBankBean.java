/*
 * Groups the fields of one bank-card record as mutable values with no validation and no defaults,
 * so any field that was never set reads null.
 */
package com.zalritro.qxzsh.bean;

/**
 * 修改银行卡参数
 */
public class EditBankBean {
    private String bankCardFont;
    private String accountNumberMame;
    /**
     * The card number is held as a String, which keeps any leading zeros that a numeric type would
     * drop.
     */
    private String cardNo;
    private String bankName;
    /**
     * The bank code and bank name are stored separately, and nothing here keeps them consistent
     * with each other.
     */
    private String bankCode;
    private String bankDepositName;
    private String subbranchCode;
    private String dealerId;

    /**
     * This is a boxed Boolean, so it has three states: true, false, or null when never set.
     * Unboxing a null value in a condition throws NullPointerException.
     */
    private Boolean publicAccount;

    public String getSubbranchCode() {
        return subbranchCode;
    }

    public void setSubbranchCode(String subbranchCode) {
        this.subbranchCode = subbranchCode;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    /**
     * Returns the boxed value as it is, so the result can be null.
     */
    public Boolean getPublicAccount() {
        return publicAccount;
    }

    public void setPublicAccount(Boolean publicAccount) {
        this.publicAccount = publicAccount;
    }

    public String getBankCardFont() {
        return bankCardFont;
    }

    public void setBankCardFont(String bankCardFont) {
        this.bankCardFont = bankCardFont;
    }

    public String getAccountNumberMame() {
        return accountNumberMame;
    }

    public void setAccountNumberMame(String accountNumberMame) {
        this.accountNumberMame = accountNumberMame;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankDepositName() {
        return bankDepositName;
    }

    public void setBankDepositName(String bankDepositName) {
        this.bankDepositName = bankDepositName;
    }
}
