/*
 * Logged-in user as kept on the device: the token, account, stored password form and merchant
 * status. It also holds two nested views of the account, reantableUserDto and userInfo. Of these,
 * only userInfo can be replaced, through setUserInfo.
 */
package com.zalritro.qxzsh.bean;

/** 登录用户（本地保存） */
public class User {
    /** 请求头 token */
    private String token = "";
    /** 登录账号（本地） */
    private String user;
    /** 加密后的密码（本地，记住密码时） */
    private String pwd;
    /** 商户入驻状态：COLLECT_ING、PASS_ING、NOT-PASS、FAIL、RATIFY_FAIL、PASS */
    private String status;
    /**
     * Account ids, the account type, and dealer and shop ids. dealerId and shopId are writable, so
     * they can be changed in place without a new object.
     */
    private ReantableUserDtoBean reantableUserDto;
    /**
     * Replaceable as a whole through setUserInfo, unlike reantableUserDto.
     */
    private UserInfoBean userInfo;

    /**
     * token starts as an empty string and has no setter. This getter therefore returns an empty
     * string rather than null unless the field is filled some other way.
     */
    public String getToken() {
        return token;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getStatus() {
        return status;
    }

    public ReantableUserDtoBean getReantableUserDto() {
        return reantableUserDto;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class ReantableUserDtoBean {
        private String id;
        private String userUuid;
        /** DEALER / SHOP */
        private String userType;
        private String dealerId;
        private String shopId;

        public String getId() {
            return id;
        }

        public String getUserUuid() {
            return userUuid;
        }

        public String getUserType() {
            return userType;
        }

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }
}
