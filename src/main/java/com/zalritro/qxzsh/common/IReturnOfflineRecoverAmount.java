/*
 * Callback passing a result string and a message to a view.
 */
package com.zalritro.qxzsh.common;

public interface IReturnOfflineRecoverAmount {
    void returnOfflineRecoverAmount(String result,String message);
}
