/*
 * One settlement row: the order number, pay date and period are strings, while the amount and
 * insurance are doubles. An absent amount reads as 0.0. orderNumber and payPeriods have setters,
 * so they can be filled in code on a loaded row.
 */
package com.zalritro.qxzsh.bean;

/** 当期结清计划 */
public class RefundDetailBean {
    private String orderNumber;
    private String payDate;
    private String payPeriods;
    private double payMoney;
    private double insuranceAmount;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayPeriods() {
        return payPeriods;
    }

    public void setPayPeriods(String payPeriods) {
        this.payPeriods = payPeriods;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public double getInsuranceAmount() {
        return insuranceAmount;
    }
}
