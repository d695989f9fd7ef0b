/*
 * Holds a dealer id and a shop name. shopName has no setter, so only field-level means such as
 * reflection-based deserialisation can fill it.
 */
package com.zalritro.qxzsh.bean;

/** 新增套餐可选门店 */
public class AddMealShopListBean {
    private String dealerId;
    private String shopName;

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getShopName() {
        return shopName;
    }
}
