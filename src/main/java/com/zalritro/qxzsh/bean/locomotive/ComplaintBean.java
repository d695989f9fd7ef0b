/*
 * Carries one complaint row read from data: id, order number, customer name and phone, amount,
 * creation time, status and channel. All are strings with getters only, so amounts and times need
 * parsing by the caller.
 */
package com.zalritro.qxzsh.bean.locomotive;

/** 投诉列表项 */
public class ComplaintBean {
    private String id;
    private String orderNumber;
    private String userName;
    private String phoneNo;
    private String tradeAmount;
    private String gmtCreate;
    private String status;
    private String complainChannel;

    public String getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getStatus() {
        return status;
    }

    public String getComplainChannel() {
        return complainChannel;
    }
}
