/*
 * Read-only vehicle log row holding the creation date, the action description and the related
 * order number. All three are strings and are null when absent.
 */
package com.zalritro.qxzsh.bean;

/** 车辆日志 */
public class MotorLogBean {
    private String creationDate;
    private String actionDesc;
    private String orderNumber;

    public String getCreationDate() {
        return creationDate;
    }

    public String getActionDesc() {
        return actionDesc;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
