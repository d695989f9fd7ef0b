/*
 * Shop option with label, value and misc from the loaded data. note and selected are the only
 * writable fields, so a row can be annotated or marked in place while label, value and misc stay
 * as loaded.
 */
package com.zalritro.qxzsh.bean;

/** 门店（收款码、门店下拉共用） */
public class ShopQrBean {
    private String label;
    private String value;
    /** 二维码内容 */
    private String misc;
    private String note;
    private boolean selected;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getMisc() {
        return misc;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
