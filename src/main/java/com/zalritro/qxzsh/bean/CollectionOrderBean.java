/*
 * Read-only outsourced order row. Day counts and amounts are kept as strings, so they show exactly
 * as received and must be parsed before any arithmetic. feeStr is a separate string that no other
 * field affects.
 */
package com.zalritro.qxzsh.bean;

/** 委外订单 */
public class CollectionOrderBean {
    private String orderNumber;
    private String orderEffectiveTime;
    private String userName;
    private String mobile;
    private String remainingDays;
    private String overdueAmount;
    private String recoverAmount;
    private String feeStr;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderEffectiveTime() {
        return orderEffectiveTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public String getOverdueAmount() {
        return overdueAmount;
    }

    public String getRecoverAmount() {
        return recoverAmount;
    }

    public String getFeeStr() {
        return feeStr;
    }
}
