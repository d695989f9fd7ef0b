/*
 * Request built up through setters from a user, a role id and name, and a list of PermBean
 * authorities. setAuthorityList stores the caller's list reference, so later edits to that list
 * also change this request.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

/** 保存角色权限请求 */
public class ConfirmRoleBean {
    private String userId;
    private String roleId;
    private String roleName;
    private List<PermBean> authorityList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public List<PermBean> getAuthorityList() {
        return authorityList;
    }

    public void setAuthorityList(List<PermBean> authorityList) {
        this.authorityList = authorityList;
    }
}
