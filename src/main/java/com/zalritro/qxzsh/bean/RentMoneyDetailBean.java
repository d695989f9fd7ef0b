/*
 * One period of a rent schedule: period, date, amount and status text, two button flags, a local
 * open flag and the withholding attempts for that period. Only open and payPeriods have setters.
 * open defaults to false, so every row starts collapsed until setOpen(true) is called. payMoney is
 * a string here, unlike the double used in RefundDetailBean.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

/** 租金计划 */
public class RentMoneyDetailBean {
    private String payPeriods;
    private String payDate;
    private String payMoney;
    private String payStatusDesc;
    /** 已还款按钮 */
    private boolean showRepayBtn;
    /** 手动划扣按钮 */
    private boolean showHandDeduBtn;
    /** 展开还款信息（本地） */
    private boolean open;
    /**
     * Withholding attempts for this period. The list may be null, and the getter hands out the
     * stored list, not a copy.
     */
    private List<WithholdDetailBean> withholdDetail;

    public String getPayPeriods() {
        return payPeriods;
    }

    public void setPayPeriods(String payPeriods) {
        this.payPeriods = payPeriods;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayStatusDesc() {
        return payStatusDesc;
    }

    public boolean isShowRepayBtn() {
        return showRepayBtn;
    }

    public boolean isShowHandDeduBtn() {
        return showHandDeduBtn;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public List<WithholdDetailBean> getWithholdDetail() {
        return withholdDetail;
    }

    /**
     * One withholding attempt with its date, status text, amount and apply type text, all strings.
     */
    public static class WithholdDetailBean {
        private String withholdDate;
        private String statusMisc;
        private String withholdAmount;
        private String applyTypeMisc;

        public String getWithholdDate() {
            return withholdDate;
        }

        public String getStatusMisc() {
            return statusMisc;
        }

        public String getWithholdAmount() {
            return withholdAmount;
        }

        public String getApplyTypeMisc() {
            return applyTypeMisc;
        }
    }
}
