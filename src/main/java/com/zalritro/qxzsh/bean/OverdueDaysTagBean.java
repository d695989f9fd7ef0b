/*
 * Holds one overdue-days tag through plain accessors: an id, a label, a description, a day range
 * from minOverdueDays to maxOverdueDays, a status flag and a fee kept as text. Nothing here checks
 * that the minimum is at most the maximum.
 */
package com.zalritro.qxzsh.bean;

public class OverdueDaysTagBean {
    /**
     * 逾期标签id
     */
    private int id;
    /**
     * 逾期标签
     */
    private String overdueDaysTag;
    /**
     * 逾期天数描述
     */
    private String overdueDaysDescrp;
    /**
     * 逾期天数范围，最小
     */
    private int minOverdueDays;
    /**
     * 逾期天数范围，最大
     */
    private int maxOverdueDays;

    /**
     * 状态
     */
    private Boolean status;

    /**
     * 费用
     */
    private String fee;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOverdueDaysTag() {
        return overdueDaysTag;
    }

    public void setOverdueDaysTag(String overdueDaysTag) {
        this.overdueDaysTag = overdueDaysTag;
    }

    public String getOverdueDaysDescrp() {
        return overdueDaysDescrp;
    }

    public void setOverdueDaysDescrp(String overdueDaysDescrp) {
        this.overdueDaysDescrp = overdueDaysDescrp;
    }

    /**
     * Primitive int, so an unset bound reads 0 and cannot be told apart from a real bound of 0.
     */
    public int getMinOverdueDays() {
        return minOverdueDays;
    }

    public void setMinOverdueDays(int minOverdueDays) {
        this.minOverdueDays = minOverdueDays;
    }

    public int getMaxOverdueDays() {
        return maxOverdueDays;
    }

    public void setMaxOverdueDays(int maxOverdueDays) {
        this.maxOverdueDays = maxOverdueDays;
    }

    /**
     * Boxed Boolean, so it can be null when unset; unboxing a null into a boolean condition throws
     * NullPointerException.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
