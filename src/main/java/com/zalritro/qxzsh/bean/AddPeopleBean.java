/*
 * Holds the shop list and role list for adding a person. Both lists are exposed only through
 * getters, so they are set by field-level deserialisation and stay null when absent.
 */
package com.zalritro.qxzsh.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** 新增人员的可选门店与角色 */
public class AddPeopleBean {
    private List<ShopRespListBean> shopRespList;
    private List<RoleRespListBean> roleRespList;

    public List<ShopRespListBean> getShopRespList() {
        return shopRespList;
    }

    public List<RoleRespListBean> getRoleRespList() {
        return roleRespList;
    }

    public static class ShopRespListBean {
        private String shopName;
        /**
         * Selection state kept on the client and toggled through setSelected.
         */
        private boolean selected;

        public String getShopName() {
            return shopName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class RoleRespListBean implements IPickerViewData {
        private String roleId;
        private String roleName;

        /**
         * The picker shows roleName as the option text.
         */
        @Override
        public String getPickerViewText() {
            return roleName;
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
    }
}
