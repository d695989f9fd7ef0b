/*
 * Bundles a commission switch, a list of shop ids and a list of commission entries into one
 * object. Both lists start as empty ArrayLists, so the getters return a list ready for adding
 * unless a setter has replaced it, possibly with null.
 */
package com.zalritro.qxzsh.bean;

import java.util.ArrayList;
import java.util.List;

public class RequestCommissionBean {
    private boolean commissionSwitch;
    private List<String> shopIds = new ArrayList<>();
    private List<CommissionBean.CommissionListBean> commission = new ArrayList<>();

    public boolean isCommissionSwitch() {
        return commissionSwitch;
    }

    public void setCommissionSwitch(boolean commissionSwitch) {
        this.commissionSwitch = commissionSwitch;
    }

    public List<String> getShopIds() {
        return shopIds;
    }

    public void setShopIds(List<String> shopIds) {
        this.shopIds = shopIds;
    }

    public List<CommissionBean.CommissionListBean> getCommission() {
        return commission;
    }

    public void setCommission(List<CommissionBean.CommissionListBean> commission) {
        this.commission = commission;
    }
}
