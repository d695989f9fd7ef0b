/*
 * Read-only notice of a label, a value and a remark. With no setters, any absent field stays null.
 */
package com.zalritro.qxzsh.bean;

/** 首页通知 */
public class HomeMsgBean {
    private String label;
    private String value;
    private String remark;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }
}
