/*
 * Callbacks delivering a ConfirmNotifyBean with a message, and a message with a type string.
 */
package com.zalritro.qxzsh.common;

import com.zalritro.qxzsh.bean.ConfirmNotifyBean;

public interface IConfirmSureTyView {
    void returnConfirmNotify(ConfirmNotifyBean bean,String message);
    void returnConfirmSureTyFlag(String message,String type);
}
