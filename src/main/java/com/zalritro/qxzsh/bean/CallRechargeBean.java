/*
 * Groups a remaining-calls count and a wallet balance, both held as text, with a list of
 * LsCallSetMealRespListBean items. Each item carries integer price, quantity and sort values and
 * two boolean flags, selected and checked. All accessors are plain reads and writes. The outer
 * list is stored by reference and starts as null.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

public class CallRechargeBean {

    private String remainingCalls;
    private String walletBalance;
    private List<LsCallSetMealRespListBean> lsCallSetMealRespList;

    public String getRemainingCalls() {
        return remainingCalls;
    }

    public void setRemainingCalls(String remainingCalls) {
        this.remainingCalls = remainingCalls;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public List<LsCallSetMealRespListBean> getLsCallSetMealRespList() {
        return lsCallSetMealRespList;
    }

    public void setLsCallSetMealRespList(List<LsCallSetMealRespListBean> lsCallSetMealRespList) {
        this.lsCallSetMealRespList = lsCallSetMealRespList;
    }

    /**
     * Declared static, so items can be created on their own without an enclosing CallRechargeBean
     * instance.
     */
    public static class LsCallSetMealRespListBean {

        private String callSetMealId;
        private String callSetMealName;
        private String description;
        /**
         * setMealPrice, callQuantity and sort are ints and default to 0 when unset. Because
         * walletBalance is a String, comparing a price against it needs the balance parsed first.
         */
        private int setMealPrice;
        private int callQuantity;
        private int sort;
        private String setMealUrl;
        /**
         * selected and checked are independent of each other and both start false. Setting a flag
         * on one item leaves every other item's flags unchanged, so any rule that ties items
         * together must be enforced by the code that sets them.
         */
        private boolean selected;
        private boolean checked;

        public String getCallSetMealId() {
            return callSetMealId;
        }

        public void setCallSetMealId(String callSetMealId) {
            this.callSetMealId = callSetMealId;
        }

        public String getCallSetMealName() {
            return callSetMealName;
        }

        public void setCallSetMealName(String callSetMealName) {
            this.callSetMealName = callSetMealName;
        }

        public int getSetMealPrice() {
            return setMealPrice;
        }

        public void setSetMealPrice(int setMealPrice) {
            this.setMealPrice = setMealPrice;
        }

        public int getCallQuantity() {
            return callQuantity;
        }

        public void setCallQuantity(int callQuantity) {
            this.callQuantity = callQuantity;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getSetMealUrl() {
            return setMealUrl;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setSetMealUrl(String setMealUrl) {
            this.setMealUrl = setMealUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
