/*
 * System message row with a creation date, text, order status description and order number. Only
 * text has a setter, so its wording can be replaced while the other fields keep their loaded
 * values.
 */
package com.zalritro.qxzsh.bean;

/** 系统消息 */
public class MsgBean {
    private String creationDate;
    private String text;
    private String orderStatusDesc;
    private String orderNumber;

    public String getCreationDate() {
        return creationDate;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
