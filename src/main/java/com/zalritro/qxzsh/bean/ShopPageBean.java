/*
 * Read-only pair of the next page code and the dealer id it applies to.
 */
package com.zalritro.qxzsh.bean;

/** 门店下一步页面 */
public class ShopPageBean {
    /** 下一步页面 */
    private String pageCode;
    private String bcDealerId;

    public String getPageCode() {
        return pageCode;
    }

    public String getBcDealerId() {
        return bcDealerId;
    }
}
