/*
 * Commission settings: a switch and a list of type and rate pairs. The switch and list are
 * read-only, but each entry's type and rate can be edited in place. Because the getter returns the
 * stored list, those edits show in the same list other callers see.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

/** 门店佣金设置 */
public class CommissionBean {
    /** 是否收取佣金 */
    private boolean commissionSwitch;
    private List<CommissionListBean> commissionList;

    public boolean isCommissionSwitch() {
        return commissionSwitch;
    }

    public List<CommissionListBean> getCommissionList() {
        return commissionList;
    }

    public static class CommissionListBean {
        private String commissionType;
        /**
         * commissionRate is a String, and no numeric range is checked.
         */
        private String commissionRate;

        public String getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public String getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(String commissionRate) {
            this.commissionRate = commissionRate;
        }
    }
}
