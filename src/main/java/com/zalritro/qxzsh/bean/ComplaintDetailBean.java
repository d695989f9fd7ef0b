/*
 * Read-only complaint record: eight strings with no setters. Because tradeAmount and gmtCreate are
 * also strings, parsing or formatting the amount and the time falls to callers. status is free
 * text, not a fixed set of values.
 */
package com.zalritro.qxzsh.bean;

/** 投诉详情 */
public class ComplaintDetailBean {
    private String complainEventId;
    private String orderNumber;
    private String userName;
    private String phoneNo;
    private String tradeAmount;
    private String gmtCreate;
    private String status;
    private String complainContent;

    public String getComplainEventId() {
        return complainEventId;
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

    public String getComplainContent() {
        return complainContent;
    }
}
