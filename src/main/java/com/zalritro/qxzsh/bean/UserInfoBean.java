/*
 * User info holding a uuid, a role code and a list of refs, where each ref describes one dealer or
 * shop linked to the user. A ref carries its name and type code, location, and wallet, return
 * wallet and deposit amounts. It also carries flags for recharge, wallet detail, plan purchase,
 * commission and the deposit-free options, the VIP state and end date, manual deduction settings,
 * a hotline, a plan URL and the salesperson's contacts. Only handDedu can be written, so manual
 * deduction can be switched on the stored object.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

/** 用户信息 */
public class UserInfoBean {
    private String userUuid;
    /** DEALER / SHOP */
    private String role;
    /**
     * Linked dealers or shops. The list is null when absent and is returned by reference, so edits
     * made through the getter change this object.
     */
    private List<RefsBean> refs;

    public String getUserUuid() {
        return userUuid;
    }

    public String getRole() {
        return role;
    }

    public List<RefsBean> getRefs() {
        return refs;
    }

    public static class RefsBean {
        private String refId;
        private String name;
        /** direct_sale_store、franchisee、DEALER、SP */
        private String dealerAndShopType;
        /**
         * Coordinates are doubles, so a missing location reads as 0.0, 0.0 rather than null.
         */
        private double latitude;
        private double longitude;
        /**
         * Balances and the deposit are strings, so any arithmetic on them needs parsing, with null
         * handled.
         */
        private String walletBalance;
        private String returnWalletBalance;
        private String deposit;
        /** 显示充值 */
        private boolean rechargeButton;
        /** 钱包明细可见 */
        private boolean visible;
        /** 可购买套餐 */
        private boolean setMealVisibleButton;
        /**
         * Booleans default to false, so any switch absent from the data reads as off.
         */
        private boolean commissionSwitch;
        /** 芝麻免押开关 */
        private boolean aliDeposit;
        private boolean modifyAliDeposit;
        private String aliQuota;
        private String customerServiceHotline;
        private String setMealUrl;
        private boolean vip;
        /**
         * VIP end date as a string, read alongside vip.
         */
        private String endDated;
        /**
         * handDeduIsShow is a boolean while handDedu below is a string flag, so the two are tested
         * differently.
         */
        private boolean handDeduIsShow;
        /** Y 手动划扣开 */
        private String handDedu;
        private String saleName;
        private String saleMobile;

        public String getRefId() {
            return refId;
        }

        public String getName() {
            return name;
        }

        public String getDealerAndShopType() {
            return dealerAndShopType;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getWalletBalance() {
            return walletBalance;
        }

        public String getReturnWalletBalance() {
            return returnWalletBalance;
        }

        public String getDeposit() {
            return deposit;
        }

        public boolean isRechargeButton() {
            return rechargeButton;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isSetMealVisibleButton() {
            return setMealVisibleButton;
        }

        public boolean isCommissionSwitch() {
            return commissionSwitch;
        }

        public boolean isAliDeposit() {
            return aliDeposit;
        }

        public boolean isModifyAliDeposit() {
            return modifyAliDeposit;
        }

        public String getAliQuota() {
            return aliQuota;
        }

        public String getCustomerServiceHotline() {
            return customerServiceHotline;
        }

        public String getSetMealUrl() {
            return setMealUrl;
        }

        public boolean isVip() {
            return vip;
        }

        public String getEndDated() {
            return endDated;
        }

        public boolean isHandDeduIsShow() {
            return handDeduIsShow;
        }

        public String getHandDedu() {
            return handDedu;
        }

        /**
         * The only setter on a ref. It writes the string flag, so switching manual deduction means
         * storing the expected string value.
         */
        public void setHandDedu(String handDedu) {
            this.handDedu = handDedu;
        }

        public String getSaleName() {
            return saleName;
        }

        public String getSaleMobile() {
            return saleMobile;
        }
    }
}
