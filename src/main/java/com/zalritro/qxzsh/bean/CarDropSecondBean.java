/*
 * Second-level dropdown entry. Unlike CarDropBean, its item type comes from the constructor, so
 * callers choose it per instance.
 */
package com.zalritro.qxzsh.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 下拉菜单二级项
 */
public class CarDropSecondBean implements MultiItemEntity {
    private int itemType;
    private String name;
    private String value;
    private boolean selected;

    /**
     * itemType has no setter and is fixed at construction. Passing 0 gives the same type value
     * that CarDropBean always returns.
     */
    public CarDropSecondBean(int itemType, String name, String value) {
        this.itemType = itemType;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
