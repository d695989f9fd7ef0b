/*
 * Holds one menu entry: id, code, display name, icon, badge count, and the status, tips text and
 * URL that govern a tap. Only num has a setter, so the badge count can be refreshed on a loaded
 * entry while every other field keeps its loaded value.
 */
package com.zalritro.qxzsh.bean;

/** 功能菜单 */
public class FunctionBean {
    private String id;
    private String code;
    private String menuName;
    private String icon;
    /** 角标数量 */
    private int num;
    /** tips 弹框，jump 跳转 */
    private String status;
    private String menuTips;
    private String menuUrl;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getIcon() {
        return icon;
    }

    public int getNum() {
        return num;
    }

    /**
     * The only mutator. num is a plain int, so an entry that is never given a count reports 0.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public String getStatus() {
        return status;
    }

    public String getMenuTips() {
        return menuTips;
    }

    public String getMenuUrl() {
        return menuUrl;
    }
}
