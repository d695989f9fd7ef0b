/*
 * Callback reporting a successful return-car request with its message.
 */
package com.zalritro.qxzsh.common;

public interface IReturnCarSuccess {
    void returnCarSuccess(String message);
}
