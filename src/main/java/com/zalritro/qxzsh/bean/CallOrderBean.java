/*
 * Read-only overdue order row with no setters. overdueDays is a String rather than a number, so
 * sorting or comparing by days needs parsing by the caller.
 */
package com.zalritro.qxzsh.bean;

/** 催收逾期订单 */
public class CallOrderBean {
    private String creationDate;
    private String orderNumber;
    private String userName;
    private String mobile;
    private String overdueDays;

    public String getCreationDate() {
        return creationDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOverdueDays() {
        return overdueDays;
    }
}
