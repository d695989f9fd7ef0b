/*
 * Read-only row of in-transit funds with the order, renter, shop, repayment date and amount.
 * payMoney is a string, so any total needs it parsed, with null and bad text handled.
 */
package com.zalritro.qxzsh.bean;

/** 在途资金明细 */
public class UnsettledDetailBean {
    private String orderNumber;
    private String userName;
    private String shopName;
    private String repaymentDate;
    private String payMoney;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getRepaymentDate() {
        return repaymentDate;
    }

    public String getPayMoney() {
        return payMoney;
    }
}
