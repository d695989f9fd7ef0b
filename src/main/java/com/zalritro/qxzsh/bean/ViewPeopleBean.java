/*
 * Holds one person record shared by the view, add and edit screens: ids, role, name, mobile,
 * account, password and linked shops. Each field has a getter and setter with no checks or
 * defaults, so every field stays null until it is set or filled from data.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

/** 人员信息（查看、新增、修改共用） */
public class ViewPeopleBean {
    private String peopleId;
    private String userId;
    private String roleId;
    private String roleName;
    private String userName;
    private String mobile;
    private String account;
    private String passWord;
    /**
     * Holds full shop entries of AddPeopleBean's nested type, not bare id strings, despite the
     * field name.
     */
    private List<AddPeopleBean.ShopRespListBean> shopIds;

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public List<AddPeopleBean.ShopRespListBean> getShopIds() {
        return shopIds;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getShopIds.
     */
    public void setShopIds(List<AddPeopleBean.ShopRespListBean> shopIds) {
        this.shopIds = shopIds;
    }
}
