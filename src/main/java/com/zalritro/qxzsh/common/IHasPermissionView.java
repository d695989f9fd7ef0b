/*
 * Callback reporting a permission check result with its message.
 */
package com.zalritro.qxzsh.common;

public interface IHasPermissionView {
    void returnHasPermission(String message,boolean hasPermission);
}
