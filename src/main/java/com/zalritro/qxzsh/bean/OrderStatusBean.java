/*
 * Label/value option with an inherited selected flag. It serves CommonSelectInterface through
 * getTitle and IPickerViewData through getPickerViewText, and both methods return label.
 */
package com.zalritro.qxzsh.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.zalritro.qxzsh.common.CommonSelectInterface;

/** 下拉选项（状态、门店、日期等） */
public class OrderStatusBean extends SelectBean implements CommonSelectInterface, IPickerViewData {
    private String label;
    private String value;

    /**
     * The no-arg constructor leaves label and value null, for instances that are filled after
     * creation.
     */
    public OrderStatusBean() {
    }

    public OrderStatusBean(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String getTitle() {
        return label;
    }

    /**
     * The picker text is the label as well, so setLabel changes what both interfaces show.
     */
    @Override
    public String getPickerViewText() {
        return label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
