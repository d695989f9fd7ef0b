/*
 * Callback telling a view that a credit application succeeded.
 */
package com.zalritro.qxzsh.common;

public interface IApplyCreditView {
    void returnApplyCreditSuccess();
}
