/*
 * Carries one SMS verification step. The phone, operation type and entered code have setters so
 * they can be filled in code, while seq has no setter and keeps its loaded value.
 */
package com.zalritro.qxzsh.bean;

/** 短信验证码 */
public class PhoneStateBean {
    /** 短信流水号 */
    private String seq;
    private String phone;
    private String operationType;
    private String verifyCode;

    public String getSeq() {
        return seq;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
