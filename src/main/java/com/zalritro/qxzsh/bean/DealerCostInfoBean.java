/*
 * Read-only withdrawal information. amount is a double, so values like 0.1 are not stored exactly
 * and need rounding for display. withdrawalExplain can be null if it was never filled.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

/** 商户提现信息 */
public class DealerCostInfoBean {
    /** 可提现金额 */
    private double amount;
    private String dealerName;
    private String dealerCertNo;
    private String bankName;
    private String bankMobile;
    private String alipayAcctNo;
    private List<String> withdrawalExplain;

    public double getAmount() {
        return amount;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDealerCertNo() {
        return dealerCertNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public String getAlipayAcctNo() {
        return alipayAcctNo;
    }

    public List<String> getWithdrawalExplain() {
        return withdrawalExplain;
    }
}
