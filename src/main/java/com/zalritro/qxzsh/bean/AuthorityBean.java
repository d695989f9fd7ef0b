/*
 * Read-only permission menu entry: menuId, name and num strings, none of which has a setter.
 */
package com.zalritro.qxzsh.bean;

/** 权限管理菜单项 */
public class AuthorityBean {
    private String menuId;
    private String name;
    private String num;

    public String getMenuId() {
        return menuId;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
