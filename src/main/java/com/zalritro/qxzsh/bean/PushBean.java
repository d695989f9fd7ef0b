/*
 * Holds the extra data attached to a push message: a uuid, type, title, content and message id.
 * The class is Serializable, so an instance can be put into an Intent or a Bundle as a
 * Serializable extra. Only title, msg_content and msgId have setters.
 */
package com.zalritro.qxzsh.bean;

import java.io.Serializable;

/** 极光推送附加数据 */
public class PushBean implements Serializable {
    private String uuid;
    private String type;
    private String title;
    private String msg_content;
    private String msgId;

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
