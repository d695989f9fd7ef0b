/*
 * Carries three text values, auditStatus, misc and processButton, each read and written directly
 * by its getter and setter, so a value that was never set reads as null.
 */
package com.zalritro.qxzsh.bean;

public class AuditResultBean {

    private String auditStatus;
    private String misc;
    private String processButton;

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getMisc() {
        return misc;
    }

    public void setMisc(String misc) {
        this.misc = misc;
    }

    public String getProcessButton() {
        return processButton;
    }

    public void setProcessButton(String processButton) {
        this.processButton = processButton;
    }
}
