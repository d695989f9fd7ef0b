/*
 * Read-only role with an id, a name and an updateFlag boolean that reads false when absent.
 */
package com.zalritro.qxzsh.bean;

/** 角色 */
public class RoleBean {
    private String roleId;
    private String roleName;
    private boolean updateFlag;

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public boolean isUpdateFlag() {
        return updateFlag;
    }
}
