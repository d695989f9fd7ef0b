/*
 * Collection application row. applyType and status have setters, but their display strings
 * applyTypeStr and statusStr do not. Changing a code therefore leaves the matching text as it was
 * until the row is filled again.
 */
package com.zalritro.qxzsh.bean;

/** 外催/内催申请 */
public class CollectionApplyBean {
    private String id;
    private String orderNumber;
    private String userName;
    private String applyTime;
    private String applyType;
    private String applyTypeStr;
    /** 0 待处理 */
    private String status;
    private String statusStr;

    public String getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getApplyTypeStr() {
        return applyTypeStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }
}
