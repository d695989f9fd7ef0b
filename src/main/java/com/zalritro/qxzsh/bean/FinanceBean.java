/*
 * Holds a dealer's balance and earnings figures together with flags named for showing buttons. The
 * amounts are Strings, so they keep whatever text was set, and any arithmetic needs parsing first.
 * The flags come in two kinds: primitive booleans that default to false, and Strings that default
 * to null.
 */
package com.zalritro.qxzsh.bean;

public class FinanceBean {
    private String dealerId;
    /**
     * The balance is stored as a String, so comparing two of these with compareTo orders them as
     * text, and "9" sorts after "10".
     */
    private String accountBalance;
    private String cumulativeGrossIncome;
    private String yesterdayGrossEarnings;
    private String amountAvailableForWithdrawal;
    /**
     * This is a primitive boolean, so it defaults to false when never set, unlike the String flags
     * below, which default to null.
     */
    private boolean showSpeedWithdrawalBtn;
    private boolean showAutoRechargeBtn;
    /**
     * Unlike the two boolean flags, this flag is a String, so callers compare text rather than
     * test a boolean, and it is null when unset.
     */
    private String showAmtBtnFlag;
    private String showWalletDetailBtnFlag;

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getCumulativeGrossIncome() {
        return cumulativeGrossIncome;
    }

    public void setCumulativeGrossIncome(String cumulativeGrossIncome) {
        this.cumulativeGrossIncome = cumulativeGrossIncome;
    }

    public String getYesterdayGrossEarnings() {
        return yesterdayGrossEarnings;
    }

    public void setYesterdayGrossEarnings(String yesterdayGrossEarnings) {
        this.yesterdayGrossEarnings = yesterdayGrossEarnings;
    }

    public String getAmountAvailableForWithdrawal() {
        return amountAvailableForWithdrawal;
    }

    public void setAmountAvailableForWithdrawal(String amountAvailableForWithdrawal) {
        this.amountAvailableForWithdrawal = amountAvailableForWithdrawal;
    }

    /**
     * Uses the JavaBeans is- prefix for a primitive boolean getter, so the property name is
     * showSpeedWithdrawalBtn.
     */
    public boolean isShowSpeedWithdrawalBtn() {
        return showSpeedWithdrawalBtn;
    }

    public void setShowSpeedWithdrawalBtn(boolean showSpeedWithdrawalBtn) {
        this.showSpeedWithdrawalBtn = showSpeedWithdrawalBtn;
    }

    public boolean isShowAutoRechargeBtn() {
        return showAutoRechargeBtn;
    }

    public void setShowAutoRechargeBtn(boolean showAutoRechargeBtn) {
        this.showAutoRechargeBtn = showAutoRechargeBtn;
    }

    public String getShowAmtBtnFlag() {
        return showAmtBtnFlag;
    }

    public void setShowAmtBtnFlag(String showAmtBtnFlag) {
        this.showAmtBtnFlag = showAmtBtnFlag;
    }

    public String getShowWalletDetailBtnFlag() {
        return showWalletDetailBtnFlag;
    }

    public void setShowWalletDetailBtnFlag(String showWalletDetailBtnFlag) {
        this.showWalletDetailBtnFlag = showWalletDetailBtnFlag;
    }
}
