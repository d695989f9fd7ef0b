/*
 * Describes one wallet transaction row, with every field a string. Only orderType can be set
 * through this class; the rest are read-only here once filled. Extending CeilingBean lets the row
 * supply a month key as its floating header.
 */
package com.zalritro.qxzsh.bean;

/** 钱包明细项 */
public class WalletDetailBean extends CeilingBean {
    private String showLogo;
    private String amount;
    private String createDate;
    private String orderNumber;
    /** 内部 / 外部 */
    private String orderType;
    private String flowType;
    private String rechargeUserName;
    private String userName;
    private String shopName;
    private String orderPeriods;
    private String mobile;

    /** 悬浮标题为月份（createDate 的 MM 段） */
    @Override
    public String getFirstAlphabet() {
        // For a createDate shaped yyyy-MM-dd, substring(5, 7) returns the two MM characters. A
        // null value, or one shorter than seven characters, gives null. The format itself is not
        // checked, so any longer string yields its sixth and seventh characters.
        return createDate == null || createDate.length() < 7 ? null : createDate.substring(5, 7);
    }

    public String getShowLogo() {
        return showLogo;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getRechargeUserName() {
        return rechargeUserName;
    }

    public String getUserName() {
        return userName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getOrderPeriods() {
        return orderPeriods;
    }

    public String getMobile() {
        return mobile;
    }
}
