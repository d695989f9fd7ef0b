/*
 * Read-only pair of user ID and access token; neither field has a setter.
 */
package com.zalritro.qxzsh.bean;

/** 支付宝授权用户信息 */
public class AliUserTokenBean {
    private String aliUserId;
    private String accessToken;

    public String getAliUserId() {
        return aliUserId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
