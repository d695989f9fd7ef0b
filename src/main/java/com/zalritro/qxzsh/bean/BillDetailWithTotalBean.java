/*
 * Combines a page of BillDetailBean entries, held in a PageDataBean, with summary amounts kept as
 * text: expenses, income, balance and the amount available for withdrawal. Each accessor stores or
 * returns its value as is, and the page object is shared by reference, not copied.
 */
package com.zalritro.qxzsh.bean;

public class BillDetailWithTotalBean {

    private String totalExpend;
    private String totalIncome;
    private PageDataBean<BillDetailBean> basePageResponse;
    private String accountBalance;
    /**
     * The totals are not computed from the page entries here. They hold whatever values were set,
     * so they need not match the rows in basePageResponse.
     */
    private String amountAvailableForWithdrawal;

    public String getTotalExpend() {
        return totalExpend;
    }

    public void setTotalExpend(String totalExpend) {
        this.totalExpend = totalExpend;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public PageDataBean<BillDetailBean> getBasePageResponse() {
        return basePageResponse;
    }

    public void setBasePageResponse(PageDataBean<BillDetailBean> basePageResponse) {
        this.basePageResponse = basePageResponse;
    }

    public String getAmountAvailableForWithdrawal() {
        return amountAvailableForWithdrawal;
    }

    public void setAmountAvailableForWithdrawal(String amountAvailableForWithdrawal) {
        this.amountAvailableForWithdrawal = amountAvailableForWithdrawal;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }
}
