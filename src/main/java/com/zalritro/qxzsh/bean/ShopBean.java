/*
 * Shop list row with the dealer id, name, type and status codes, a readable status name, the
 * principal's name and mobile, and a selected flag. shopType and shopStatus are raw string codes,
 * while shopStatusName is the text to show. Only selected can be changed, so a list can mark rows
 * without altering the loaded fields.
 */
package com.zalritro.qxzsh.bean;

/** 门店列表项 */
public class ShopBean {
    private String bcDealerId;
    private String shopName;
    /** franchisee 加盟店 */
    private String shopType;
    /** PASS 已通过 */
    private String shopStatus;
    private String shopStatusName;
    private String principalName;
    private String principalMobile;
    private boolean selected;

    public String getBcDealerId() {
        return bcDealerId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopType() {
        return shopType;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public String getShopStatusName() {
        return shopStatusName;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public String getPrincipalMobile() {
        return principalMobile;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
