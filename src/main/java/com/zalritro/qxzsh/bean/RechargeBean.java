/*
 * Carries wallet recharge settings: a minimum recharge amount, a new-dealer flag, lines of
 * explanation text, and three option lists for packages, recharge types and purposes, each with
 * its own nested class. Every getter returns the stored value or list as it is, so lists are null
 * until set and edits through a returned list change this bean. Package entries extend SelectBean,
 * while type entries carry their own checked flag.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

public class RechargeBean {
    //最低充值金额
    private int minRechargeAmount;
    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean newDealer;
    private List<WalletRechargePackageDtoListBean> walletRechargePackageDtoList;
    private List<WalletRechargeTypeDtoListBean> walletRechargeTypeDtoList;
    /**
     * Lines kept in the order they were given, null until set.
     */
    private List<String> rechargeExplain;
    //充值用途集合walletRechargePurposeDtoList
    private List<WalletRechargePurposeDtoListBean> walletRechargePurposeDtoList;

    /**
     * The minimum is a whole-number int, while package amounts are strings, so comparing a package
     * or entered amount against it needs a parse first; it reads 0 until set.
     */
    public void setMinRechargeAmount(int minRechargeAmount) {
        this.minRechargeAmount = minRechargeAmount;
    }

    public int getMinRechargeAmount() {
        return minRechargeAmount;
    }

    public boolean isNewDealer() {
        return newDealer;
    }

    public void setNewDealer(boolean newDealer) {
        this.newDealer = newDealer;
    }

    public List<WalletRechargePackageDtoListBean> getWalletRechargePackageDtoList() {
        return walletRechargePackageDtoList;
    }

    public void setWalletRechargePackageDtoList(List<WalletRechargePackageDtoListBean> walletRechargePackageDtoList) {
        this.walletRechargePackageDtoList = walletRechargePackageDtoList;
    }

    public List<WalletRechargeTypeDtoListBean> getWalletRechargeTypeDtoList() {
        return walletRechargeTypeDtoList;
    }

    public void setWalletRechargeTypeDtoList(List<WalletRechargeTypeDtoListBean> walletRechargeTypeDtoList) {
        this.walletRechargeTypeDtoList = walletRechargeTypeDtoList;
    }

    public List<String> getRechargeExplain() {
        return rechargeExplain;
    }

    public void setRechargeExplain(List<String> rechargeExplain) {
        this.rechargeExplain = rechargeExplain;
    }

    public List<WalletRechargePurposeDtoListBean> getWalletRechargePurposeDtoList() {
        return walletRechargePurposeDtoList;
    }

    public void setWalletRechargePurposeDtoList(List<WalletRechargePurposeDtoListBean> walletRechargePurposeDtoList) {
        this.walletRechargePurposeDtoList = walletRechargePurposeDtoList;
    }

    /**
     * One recharge purpose with its note; support is a primitive boolean, so a purpose whose flag
     * was never set reads false.
     */
    public static class WalletRechargePurposeDtoListBean {
        private String purpose;
        private String purposeNote;
        private boolean support;

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getPurposeNote() {
            return purposeNote;
        }

        public void setPurposeNote(String purposeNote) {
            this.purposeNote = purposeNote;
        }

        public boolean isSupport() {
            return support;
        }

        public void setSupport(boolean support) {
            this.support = support;
        }
    }

    /**
     * One recharge type with its note, an image address and a checked flag. The flag lives on each
     * entry and nothing here ties the entries together, so several can be checked at once unless
     * callers clear the others.
     */
    public static class WalletRechargeTypeDtoListBean {
        private String rechargeType;
        private String rechargeTypeNote;
        private String imageUrl;
        private boolean checked;

        public String getRechargeType() {
            return rechargeType;
        }

        public void setRechargeType(String rechargeType) {
            this.rechargeType = rechargeType;
        }

        public String getRechargeTypeNote() {
            return rechargeTypeNote;
        }

        public void setRechargeTypeNote(String rechargeTypeNote) {
            this.rechargeTypeNote = rechargeTypeNote;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * One recharge package whose amounts and sort key are all strings; ordering by sort without
     * parsing compares text, so "10" comes before "9".
     */
    public static class WalletRechargePackageDtoListBean extends SelectBean {
        private String id;
        private String chargeAmount;
        private String handselAmount;
        private String sort;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChargeAmount() {
            return chargeAmount;
        }

        public void setChargeAmount(String chargeAmount) {
            this.chargeAmount = chargeAmount;
        }

        public String getHandselAmount() {
            return handselAmount;
        }

        public void setHandselAmount(String handselAmount) {
            this.handselAmount = handselAmount;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
