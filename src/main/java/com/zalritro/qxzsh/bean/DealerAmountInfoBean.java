/*
 * Holds three auto-recharge values as plain Strings with one getter and setter each. Nothing is
 * parsed or checked, so a field reads null until its setter runs.
 */
package com.zalritro.qxzsh.bean;

public class DealerAmountInfoBean {
    private String autoRecharge;
    /**
     * The amount is kept as text, so a caller must parse it before doing any arithmetic.
     */
    private String autoRechargeAmt;
    private String autoRechargeTag;

    public String getAutoRecharge() {
        return autoRecharge;
    }

    public void setAutoRecharge(String autoRecharge) {
        this.autoRecharge = autoRecharge;
    }

    public String getAutoRechargeAmt() {
        return autoRechargeAmt;
    }

    public void setAutoRechargeAmt(String autoRechargeAmt) {
        this.autoRechargeAmt = autoRechargeAmt;
    }

    public String getAutoRechargeTag() {
        return autoRechargeTag;
    }

    public void setAutoRechargeTag(String autoRechargeTag) {
        this.autoRechargeTag = autoRechargeTag;
    }
}
