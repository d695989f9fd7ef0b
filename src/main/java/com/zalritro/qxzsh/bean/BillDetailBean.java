/*
 * Bill line item extending CeilingBean. Besides its read-only display fields, it overrides
 * getFirstAlphabet so rows group by the month taken from date. date and type have setters, so
 * other code can rewrite them after the item is filled.
 */
package com.zalritro.qxzsh.bean;

/** 账单明细项 */
public class BillDetailBean extends CeilingBean {
    private String showLogo;
    private String orderNumber;
    /** 7 时不展示订单号与商品名 */
    private int flowType;
    private String periods;
    private String spuName;
    private String userName;
    private String amount;
    private String date;
    private String shopName;
    private String type;

    /** 悬浮标题为月份（date 的 MM 段），CeilingDecoration 在其后绘制“月” */
    @Override
    public String getFirstAlphabet() {
        // The substring(5, 7) slice assumes four characters before a separator at index 4. A null
        // date, or one shorter than 7 characters, yields null instead of throwing.
        return date == null || date.length() < 7 ? null : date.substring(5, 7);
    }

    public String getShowLogo() {
        return showLogo;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getFlowType() {
        return flowType;
    }

    public String getPeriods() {
        return periods;
    }

    public String getSpuName() {
        return spuName;
    }

    public String getUserName() {
        return userName;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    /**
     * Changing date also changes the grouping key, because getFirstAlphabet reads date on every
     * call.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getShopName() {
        return shopName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
