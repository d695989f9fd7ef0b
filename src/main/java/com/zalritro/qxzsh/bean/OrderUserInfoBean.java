/*
 * Renter info as a two-level list built from one class. Group rows carry a title and a detail list
 * of child rows, and child rows carry a label and a value. getItemType returns type, so a
 * multi-type adapter picks each row's layout from it.
 */
package com.zalritro.qxzsh.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** 租客信息（分组及明细） */
public class OrderUserInfoBean implements MultiItemEntity {
    private String title;
    private String label;
    private String value;
    /** 0 分组标题，1 明细行 */
    private int type;
    private List<OrderUserInfoBean> detail;

    @Override
    public int getItemType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    /**
     * type is a plain int, so a row that is never given one defaults to 0, the group kind.
     */
    public void setType(int type) {
        this.type = type;
    }

    public List<OrderUserInfoBean> getDetail() {
        return detail;
    }
}
