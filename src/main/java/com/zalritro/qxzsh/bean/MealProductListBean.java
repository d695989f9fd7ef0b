/*
 * Selectable product with an id and a display name. Only the name has a setter, so dealerSpuName
 * can be rewritten while spuId stays as loaded.
 */
package com.zalritro.qxzsh.bean;

/** 套餐可选商品 */
public class MealProductListBean {
    private String spuId;
    private String dealerSpuName;

    public String getSpuId() {
        return spuId;
    }

    public String getDealerSpuName() {
        return dealerSpuName;
    }

    public void setDealerSpuName(String dealerSpuName) {
        this.dealerSpuName = dealerSpuName;
    }
}
