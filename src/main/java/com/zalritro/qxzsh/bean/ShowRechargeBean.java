/*
 * Pairs a recharge flag with a tips text; the flag is a primitive boolean that reads false until
 * set, while the tips text stays null until set.
 */
package com.zalritro.qxzsh.bean;

public class ShowRechargeBean {

    /**
     * recharge : true
     * showRechargeTips :
     */

    private String showRechargeTips;
    private boolean recharge;

    public String getShowRechargeTips() {
        return showRechargeTips;
    }

    public void setShowRechargeTips(String showRechargeTips) {
        this.showRechargeTips = showRechargeTips;
    }

    public boolean isRecharge() {
        return recharge;
    }

    public void setRecharge(boolean recharge) {
        this.recharge = recharge;
    }
}
