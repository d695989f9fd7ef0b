/*
 * Permission entry that doubles as a list row. type picks the row kind through getItemType, and
 * checked holds the selection as an int rather than a boolean. list holds child permissions of the
 * same class, and lookLevels holds a named scope. The type-only constructor builds rows with no
 * name, such as separators, while the no-arg constructor is for instances filled in later.
 */
package com.zalritro.qxzsh.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** 权限项 */
public class PermBean implements MultiItemEntity {
    private String name;
    /** 0 未选，1 选中 */
    private int checked;
    private LookLevelsBean lookLevels;
    private List<PermBean> list;
    /** 0 权限，1 子权限，2 分隔 */
    private int type;

    public PermBean() {
    }

    public PermBean(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChecked() {
        return checked;
    }

    /**
     * Any int is accepted. Nothing here limits checked to 0 or 1.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }

    public LookLevelsBean getLookLevels() {
        return lookLevels;
    }

    public List<PermBean> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Named view scope whose type is a string code. Both fields are writable.
     */
    public static class LookLevelsBean {
        private String name;
        /** ALL 所有，ONLY 仅自己 */
        private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
