/*
 * Supplementary item: a read-only codeName plus a value flag that setValue overwrites directly,
 * for example to toggle selection.
 */
package com.zalritro.qxzsh.bean;

/** 补充资料项 */
public class AdditionInfoBean {
    private String codeName;
    /** Y 选中，N 未选 */
    private String value;

    public String getCodeName() {
        return codeName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
