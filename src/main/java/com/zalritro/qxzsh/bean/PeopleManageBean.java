/*
 * Read-only staff row with an id, name and role name, plus the delFlag and updateFlag booleans,
 * which read false when absent.
 */
package com.zalritro.qxzsh.bean;

/** 人员列表项 */
public class PeopleManageBean {
    private String userId;
    private String userName;
    private String roleName;
    private boolean delFlag;
    private boolean updateFlag;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getRoleName() {
        return roleName;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public boolean isUpdateFlag() {
        return updateFlag;
    }
}
