/*
 * Overdue order row for selection lists. All descriptive fields are read-only; only selected can
 * change.
 */
package com.zalritro.qxzsh.bean;

/** 逾期订单 */
public class CollectionOverdueOrderBean {
    private String orderNumber;
    private String creationDate;
    private String userName;
    private String mobile;
    private String overdueDays;
    private String overdueAmount;
    /** 已委外 */
    private boolean outsourcingStatus;
    /**
     * selected is independent of outsourcingStatus. Nothing here stops an order with
     * outsourcingStatus true from being selected, so any such check belongs to the caller.
     */
    private boolean selected;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getCreationDate() {
        return creationDate;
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

    public String getOverdueAmount() {
        return overdueAmount;
    }

    public boolean isOutsourcingStatus() {
        return outsourcingStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
