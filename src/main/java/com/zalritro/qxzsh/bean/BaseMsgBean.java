/*
 * Read-only wrapper pairing the int msgNumber with one PageDataBean page of MsgBean entries.
 */
package com.zalritro.qxzsh.bean;

/** 系统消息分页及未读数 */
public class BaseMsgBean {
    private int msgNumber;
    private PageDataBean<MsgBean> basePageResponse;

    public int getMsgNumber() {
        return msgNumber;
    }

    public PageDataBean<MsgBean> getBasePageResponse() {
        return basePageResponse;
    }
}
