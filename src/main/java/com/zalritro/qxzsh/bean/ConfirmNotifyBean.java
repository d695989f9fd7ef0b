/*
 * Prompt data shown before confirming a lease. Only orderNumber can be set, so callers can attach
 * the order after the bean is filled, while the flag, title and content stay fixed.
 */
package com.zalritro.qxzsh.bean;

/** 确认租赁前提示 */
public class ConfirmNotifyBean {
    /** 是否需要确认弹框 */
    private boolean confirm;
    private String confirmTitle;
    private String confirmContent;
    private String orderNumber;

    public boolean isConfirm() {
        return confirm;
    }

    public String getConfirmTitle() {
        return confirmTitle;
    }

    public String getConfirmContent() {
        return confirmContent;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
