/*
 * Read-only verification result: a passed code plus a failReason string, neither of which has a
 * setter.
 */
package com.zalritro.qxzsh.bean;

/** 支付宝实名校验结果 */
public class AliVerifyBean {
    /** T 通过 */
    private String passed;
    private String failReason;

    public String getPassed() {
        return passed;
    }

    public String getFailReason() {
        return failReason;
    }
}
