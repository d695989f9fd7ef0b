/*
 * Holds an order number, a pledge amount, and an extra charge's name and amount, all as text, plus
 * a list of selectable period values.
 */
package com.zalritro.qxzsh.bean;

import java.util.ArrayList;
import java.util.List;

public class SetAmountBean {
    /**
     * 订单编号
     */
    private String orderNumber;
    /**
     * 押金
     */
    private String cashPledge;
    /**
     * 需交额外费用
     */
    private String chargeName;
    /**
     * 额外费用数量
     */
    private String chargeAmount;
    /**
     * 可选期数列表
     */
    private List<String> rent;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCashPledge() {
        return cashPledge;
    }

    public void setCashPledge(String cashPledge) {
        this.cashPledge = cashPledge;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public List<String> getRent() {
        // A null list comes back as a fresh empty ArrayList, so callers can loop or take its size
        // without a null check. That list is not stored, so adding to it leaves the bean unchanged
        // and the next call returns another empty list.
        return rent == null ? new ArrayList<>() : rent;
    }

    public void setRent(List<String> rent) {
        this.rent = rent;
    }
}
