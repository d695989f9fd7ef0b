/*
 * Base class for items that carry a selected flag. Subclasses such as OrderStatusBean inherit the
 * flag, which starts false.
 */
package com.zalritro.qxzsh.bean;

/** 可选中项 */
public class SelectBean {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
