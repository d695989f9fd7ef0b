/*
 * Read-only label and value pair. Either getter returns null when that field was never filled.
 */
package com.zalritro.qxzsh.bean;

/** 标签/值 */
public class LabelValueBean {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
