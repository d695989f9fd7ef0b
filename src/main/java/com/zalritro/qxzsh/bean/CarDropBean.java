/*
 * First-level dropdown entry built from a name and value. It can be expanded into
 * CarDropSecondBean children through AbstractExpandableItem, and its selected flag starts false.
 */
package com.zalritro.qxzsh.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 下拉菜单一级项（itemType 0），可展开 CarDropSecondBean 子项
 */
public class CarDropBean extends AbstractExpandableItem<CarDropSecondBean> implements MultiItemEntity {
    private String name;
    private String value;
    private boolean selected;

    public CarDropBean(String name, String value) {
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
        // Always 0, so every instance reports the same item type whatever its content; children
        // give their own type.
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 places this item at the top of the expandable tree.
        return 0;
    }
}
